/*
 * Builds a numeric entry panel for a work amount: a top section with the typed value and its unit,
 * minus and plus step buttons and five quick-pick buttons, above a 4×4 keypad. Each key edits
 * strBuilder, which holds the value being typed, and then copies it into countView, whose text
 * watcher reports every change to the KeyBordChangeListener. acceptsInput checks each digit
 * against maxInput and a one-decimal limit, and normalizeDecimal trims a dangling point before a
 * value is stepped or confirmed. bindData must run after construction to fill the quick picks,
 * step size and unit, and to restore the last saved input; the tagged views it looks up exist only
 * when a non-null context was passed.
 */
package com.daltato.workandaccount.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.utils.ToastUtils2
import com.daltato.utils.VibrateUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import java.util.Locale

/**
 * @name RecKeyboardView2
 */
class RecKeyboardView2(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Sizes are applied through TextView.textSize, so they are in scaled pixels; countTextSize is
     * shared by the value and its unit label.
     */
    private val countTextSize = 26f
    private val keyTextSize = 17f
    private val labelTextSize = 15f

    /**
     * Shows the current value; after each key its text is set equal to strBuilder, and an empty
     * text leaves the hint visible.
     */
    private val countView: TextView by lazy {
        TextView(context)
    }
    private val keysContainer: GridLayout by lazy {
        GridLayout(context)
    }
    /**
     * Holds the value being typed; every check and callback reads it, and countView only mirrors
     * it.
     */
    private val strBuilder: StringBuilder by lazy {
        StringBuilder()
    }

    // 快速选择项
    private var leftLabels: List<String> = ArrayList()
    /**
     * Step size for the plus and minus buttons; it must parse as a float because both click
     * handlers call toFloat on it, and it stays "0" until bindData sets it.
     */
    private var rightValue = "0"
    private var unit = ""

    /**
     * Upper bound enforced by acceptsInput and the plus button; a value exactly equal to it is
     * accepted.
     */
    val maxInput = 100f

    /**
     * Appended to the preference key key_last_kb_input in bindData to choose which saved value is
     * restored; this class only reads that key.
     */
    private var inputIndex = 0 // 跟键盘关联

    private var listener: KeyBordChangeListener? = null

    /**
     * Reads the displayed text rather than strBuilder; the hint "0" is not part of it, so it is
     * empty when nothing has been entered.
     */
    val nowInput: String
        get() = countView.text.toString()

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These sizes are set in init and are declared above it because Kotlin runs property
     * initializers and init blocks in source order; if they sat below init, their "= 0" would
     * overwrite the computed values.
     */
    var keyWidth = 0
    var keyHeight = 0
    var keyboardHeight = 0
    var topBarHeight = 0
    var opeViewWidth = 0
    var opeViewHeight = 0

    var marginDp11 = 0
    var marginDp7 = 0
    var marginDp4 = 0

    /**
     * Computes every size first because createTopPanel and createKeypad read these fields, then
     * adds the top panel before the keypad so the vertical layout stacks it above. With a null
     * context nothing is built and all sizes stay 0.
     */
    init {
        context?.also {
            val screenWidthPixels = DensityUtil.screenWidth(it)

            // Four keys span the screen width, e.g. 1080 px gives a keyWidth of 270.
            keyWidth = screenWidthPixels / 4
            keyHeight = DensityUtil.dp(it, 55f)
            // Four key rows, matching the grid's rowCount of 4.
            keyboardHeight = keyHeight * 4
            topBarHeight = DensityUtil.dp(it, 214f)
            // The 50 subtracted equals five quick-key start margins of 7 plus the quick row's 4
            // and 11 side margins, so the five quick keys and their margins fill the width up to
            // rounding; the minus and plus buttons reuse this width.
            opeViewWidth = (screenWidthPixels - DensityUtil.dp(it, 50f)) / 5
            opeViewHeight = DensityUtil.dp(it, 50f)

            marginDp11 = DensityUtil.dp(it, 11f)
            marginDp7 = DensityUtil.dp(it, 7f)
            marginDp4 = DensityUtil.dp(it, 4f)

            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, topBarHeight + keyboardHeight)
            orientation = VERTICAL
            addView(
                createTopPanel(it)
            )
            addView(createKeypad(it, keyboardHeight, keyWidth, keyHeight))
        }
    }

    /**
     * 判断是否可以输入
     */
    private fun acceptsInput(input: String): Boolean {
        // Temporarily appends the input only to test the bound, and every branch removes that
        // character again, so strBuilder is left unchanged and the caller appends on true.
        // Example: "9" then "5" parses to 95 and passes; "10" then "1" gives 101, which is over
        // 100, so a toast shows and false is returned. If parsing throws, the character is still
        // removed and the checks below decide.
        try {
            if (strBuilder.append(input).toString().toFloat() > maxInput) {
                strBuilder.deleteCharAt(strBuilder.length - 1)

                ToastUtils2(context).showWithDuration("最大值不能超过$maxInput")
                return false
            } else {
                strBuilder.deleteCharAt(strBuilder.length - 1)
            }
        } catch (e: Exception) {
            strBuilder.deleteCharAt(strBuilder.length - 1)
        }

        // These checks run on the text as it was before the new character, so they decide whether
        // anything may be appended at all.
        if (strBuilder.startsWith(".")) {
            // 第一个为小数点
            return false
        }

        // 输入过小数点
        if (strBuilder.contains(".")) {
            // decimal runs from the point to the end, so "2." gives "." (length 1) and one more
            // digit is allowed, while "2.5" gives ".5" (length 2) and any further key is refused.
            val decimal = strBuilder.substring(strBuilder.indexOf("."), strBuilder.length)
            if (decimal.length >= 2) {
                // 限制最多1位小数
                ToastUtils2(context).showWithDuration("最多只能输入一位小数")
                return false
            }
        }
        return true
    }

    /**
     * 0.这种情况，自动转成整数
     */
    private fun normalizeDecimal() {
        // Called before confirming and before stepping so that toFloat and the zero checks see a
        // plain number: a leading point turns the whole value into "0", and a trailing point is
        // dropped, e.g. "5." becomes "5" and "0." becomes "0".
        if (strBuilder.startsWith(".")) {
            strBuilder.clear()
            strBuilder.append("0")
        } else if (strBuilder.length > 1 && strBuilder.endsWith(".")) {
            strBuilder.deleteCharAt(strBuilder.length - 1)
        }
    }

    /**
     * 创建键盘
     *
     */
    private fun createKeypad(
        context: Context,
        keyboardHeight: Int,
        keyWidth: Int,
        keyHeight: Int
    ): View {
        // Wraps the grid in a white strip of keyboardHeight; the grid itself is exactly four keys
        // wide.
        val linearlayout = LinearLayout(context)
        linearlayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            keyboardHeight
        )
        linearlayout.setBackgroundColor(Color.WHITE)

        // keysContainer is a single lazy instance, so createKeypad may run only once per view; a
        // second call would try to add a view that already has a parent, which Android rejects
        // with an exception.
        keysContainer.apply {
            linearlayout.addView(
                this,
                LinearLayout.LayoutParams(
                    keyWidth * 4,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            columnCount = 4
            rowCount = 4

        }

        // 按照先左右，后上下添加按键
        for (i in 0..12) {
            // Keys fill the grid in order: row 0 holds 1, 2, 3 and delete; row 1 holds 4, 5, 6 and
            // confirm, which spans rows 1–3 of the last column; row 2 holds 7, 8, 9 in the three
            // free columns; row 3 holds 0 across two columns, then the point. The same index picks
            // the label in createKey and the action below, so all three must change together.
            val keyView = createKey(context, i)

            keysContainer.addView(keyView, GridLayout.LayoutParams().apply {
                this.setGravity(119)
                this.width = keyWidth
                // Confirm gets three key heights to fill its row span, and the 0 key gets double
                // width to fill its column span.
                when (i) {
                    7 -> {
                        this.height = keyHeight * 3
                        this.rowSpec = GridLayout.spec(1, 3)
                    }
                    11 -> {
                        this.width = keyWidth * 2
                        this.columnSpec = GridLayout.spec(0, 2)
                    }
                    else -> {
                        this.height = keyHeight
                    }
                }
            })

            keyView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Every key vibrates first, even when it then changes nothing.
                    VibrateUtils.vibrate(this@RecKeyboardView2.context)
                    when (i) {
                        0, 1, 2 -> {
                            // Indices 0–2 map to digits 1–3 (i + 1), indices 4–6 to themselves,
                            // and indices 8–10 to 7–9 (i − 1), matching the labels from createKey.
                            val newKey = i + 1
                            if (acceptsInput(newKey.toString())) {
                                strBuilder.append(newKey)
                                countView.text = strBuilder.toString()
                            }
                        }
                        3 -> {
                            // Delete does nothing on empty input; removing the last character
                            // leaves countView empty, so the hint shows.
                            if (strBuilder.isNotEmpty()) {
                                strBuilder.deleteCharAt(strBuilder.length - 1)
                                countView.text = strBuilder.toString()
                                if (strBuilder.isEmpty()) {
                                    countView.text = ""
                                }
                            }
                        }
                        4, 5, 6 -> {
                            if (acceptsInput(i.toString())) {
                                strBuilder.append(i)
                                countView.text = strBuilder.toString()
                            }
                        }
                        // Confirm refuses an empty value and the zero forms "0", "0." and "0.0";
                        // anything else is normalized, displayed and passed to onValueConfirmed,
                        // e.g. "7." is sent as "7".
                        7 -> {
                            // 确定
                            if (strBuilder.toString().isEmpty()) {
                                ToastUtils2(context).showWithDuration("请输入工天")
                                return
                            } else if ((strBuilder.toString() == "0" || strBuilder.toString() == "0." || strBuilder.toString() == "0.0")) {
                                ToastUtils2(context).showWithDuration("工时不能为0")
                                return
                            }
                            normalizeDecimal()
                            countView.text = strBuilder.toString()
                            listener?.onValueConfirmed(strBuilder.toString())
                        }
                        8, 9, 10 -> {
                            val newKey = i - 1
                            if (acceptsInput(newKey.toString())) {
                                strBuilder.append(newKey)
                                countView.text = strBuilder.toString()
                            }
                        }
                        11 -> {
                            // The 0 key blocks a second zero after a lone "0" and a third zero in
                            // a row. acceptsInput is evaluated first, so its toast can appear even
                            // when a later condition blocks the key. E.g. "10" becomes "100",
                            // which equals maxInput and is accepted.
                            if (acceptsInput("0") && !strBuilder.endsWith("00") && strBuilder.toString() != "0") {
                                strBuilder.append("0")
                                countView.text = strBuilder.toString()
                            }
                        }
                        12 -> {
                            // The point does not go through acceptsInput; it is refused only when
                            // a point is already present, and on empty input it becomes "0." so
                            // this key never starts the value with a point.
                            if (strBuilder.indexOf(".") >= 0) {
                                return
                            } else if (strBuilder.isEmpty()) {
                                strBuilder.append("0.")
                            } else {
                                strBuilder.append(".")
                            }
                            countView.text = strBuilder.toString()
                        }

                    }
                }
            })
        }
        return linearlayout
    }

    /**
     * 创建顶部层：工时输入、加减按钮、快速选择
     */
    private fun createTopPanel(context: Context): View {
        // 整个区块用LinearLayout宽满屏，纵向排列
        val topPanelLayout = LinearLayout(context).apply {
            // Height is fixed at topBarHeight, the same amount init adds to keyboardHeight for the
            // whole view.
            layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, topBarHeight)
            orientation = VERTICAL
            setBackgroundColor(Color.WHITE)
        }

        val titleTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#808080"))
            text = "请输入工天数"
            textSize = labelTextSize
            includeFontPadding = false
        } // 使用LayoutParams添加控件和位置及外间距
        val textLayoutParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_START)
            setMargins(
                marginDp11,
                DensityUtil.dp(context, 15f),
                0,
                DensityUtil.dp(context, 14f)
            )
        }
        topPanelLayout.addView(titleTextView, textLayoutParams)

        // row1 is a RelativeLayout so the value and unit sit at the start while the minus and plus
        // buttons align to the end.
        val row1 = RelativeLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        topPanelLayout.addView(row1)
        // 左边工时输入框
        countView.apply {
            // Starts empty so the hint "0" shows until a key press or bindData sets text.
            text = ""
            hint = "0"
            gravity = Gravity.CENTER_VERTICAL
            setHintTextColor(Color.parseColor("#808080"))
            setTextColor(Color.parseColor("#FFBC43"))
            textSize = countTextSize
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            // Every assignment to countView.text fires afterTextChanged, so the listener's
            // onTextChanged is called for key presses, the plus and minus buttons, quick picks
            // and bindData alike.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    listener?.onTextChanged(s.toString())
                }
            })
        }

        // The value column is one key wide and starts 11 in from the edge.
        val rowLayoutParams = RelativeLayout.LayoutParams(keyWidth, LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginStart = marginDp11
        }
        row1.addView(countView, rowLayoutParams)

        // 工时单位
        val countTextView = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorBlack33))
            text = "小时"
            textSize = countTextSize
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            includeFontPadding = false
            // The tag kb_top_unit lets bindData replace the default "小时" with its unit argument.
            tag = "kb_top_unit"
        } // 使用LayoutParams添加控件和位置及外间距
        val unitParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_START)
            // A start margin of keyWidth places the unit to the right of the value column.
            marginStart = keyWidth
        }
        row1.addView(countTextView, unitParams)

        // 快速选择-增
        val tvAddRight = TextView(context).apply {
            setText(R.string.default_text)
            setTextColor(ContextCompat.getColor(context, R.color.colorBlack33))
            setBackgroundResource(R.drawable.waa_selector_shape_keyboard)
            textSize = labelTextSize
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER

            // The tag kb_right_2 marks the plus button; bindData labels it "+ " followed by
            // rightValue.
            tag = "kb_right_2"
            setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    VibrateUtils.vibrate(this@RecKeyboardView2.context)
                    // 0.这种情况，自动转成整数
                    normalizeDecimal()

                    // Empty input counts as 0, so pressing plus first yields rightValue itself.
                    val value = if (strBuilder.isEmpty()) {
                        0f
                    } else strBuilder.toString().toFloat()

                    // The sum is checked against maxInput before the value is replaced; on
                    // overflow only a toast is shown and the method returns.
                    if (rightValue.toFloat() + value > maxInput) {
                        ToastUtils2(context).showWithDuration("最大值不能超过$maxInput")
                        return
                    }

                    // Formats with one decimal under Locale.ROOT, so the separator is always "."
                    // and the text parses back with toFloat, e.g. 3 + 0.5 gives "3.5" and 2 + 1
                    // gives "3.0"; countView and strBuilder receive the same string.
                    countView.text = String.format(Locale.ROOT, "%.1f", rightValue.toFloat() + value)
                    strBuilder.clear()
                    strBuilder.append(String.format(Locale.ROOT, "%.1f", rightValue.toFloat() + value))
                }
            })
        }
        val rowLayoutParams2 = RelativeLayout.LayoutParams(opeViewWidth, opeViewHeight).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
            marginEnd = marginDp11
        }
        row1.addView(tvAddRight, rowLayoutParams2)

        // 快速选择-减
        val tvSubRight = TextView(context).apply {
            setText(R.string.default_text)
            setTextColor(ContextCompat.getColor(context, R.color.colorBlack33))
            setBackgroundResource(R.drawable.waa_selector_shape_keyboard)
            textSize = labelTextSize
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            gravity = Gravity.CENTER
            // The tag kb_right_1 marks the minus button, which bindData labels "- " followed by
            // rightValue.
            tag = "kb_right_1"

            setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    VibrateUtils.vibrate(this@RecKeyboardView2.context)
                    // 0.这种情况，自动转成整数
                    normalizeDecimal()

                    val value = if (strBuilder.isEmpty()) {
                        0f
                    } else strBuilder.toString().toFloat()

                    // The difference is rounded to one decimal before the sign test, and any
                    // result at or below 0 is clamped to "0": 0.3 − 0.5 gives "-0.2" and becomes
                    // "0", while 1 − 0.5 gives "0.5".
                    val newValue = String.format(Locale.ROOT, "%.1f", value - rightValue.toFloat())
                    if (newValue.toFloat() <= 0) {
                        countView.text = "0"
                        strBuilder.clear()
                        strBuilder.append("0")
                    } else {
                        countView.text = newValue
                        strBuilder.clear()
                        strBuilder.append(newValue)
                    }
                }
            })
        }
        val rowLayoutParams4 = RelativeLayout.LayoutParams(opeViewWidth, opeViewHeight).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
            addRule(RelativeLayout.CENTER_VERTICAL)
            // An end margin of two 11 gaps plus one button width places minus just left of plus,
            // with an 11 gap between them.
            marginEnd = marginDp11 * 2 + opeViewWidth
        }
        row1.addView(tvSubRight, rowLayoutParams4)

        // 中横线
        val lineView = View(context).apply {
            setBackgroundColor(Color.parseColor("#E5E5E5"))
        }
        topPanelLayout.addView(
            lineView,
            RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                DensityUtil.dp(context, 1f)
            ).apply {
                setMargins(
                    DensityUtil.dp(context, 11f),
                    DensityUtil.dp(context, 9f),
                    DensityUtil.dp(context, 11f),
                    0
                )
            }
        )

        // 选择时长
        val selectDurationTextView = TextView(context).apply {
            setTextColor(Color.parseColor("#808080"))
            text = "快速选择"
            textSize = labelTextSize
            includeFontPadding = false
        }
        topPanelLayout.addView(selectDurationTextView, RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_START)
            setMargins(
                marginDp11,
                DensityUtil.dp(context, 12f),
                0,
                0
            )
        })

        // 快速选择
        LinearLayout(context).also { layout ->
            topPanelLayout.addView(
                layout,
                LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    opeViewHeight
                ).apply {
                    setMargins(
                        marginDp4,
                        DensityUtil.dp(context, 15f),
                        marginDp11,
                        DensityUtil.dp(context, 15f)
                    )
                })
            layout.orientation = HORIZONTAL
            // Five quick keys show "--" until bindData fills them; bindData finds them by the tags
            // kb_left_1 to kb_left_5, so this count and bindData's loop of five must match.
            for (i in 1..5) {
                val quickKey = TextView(context).apply {

                    text = "--"
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    setBackgroundResource(R.drawable.waa_shape_keyboard_blue)
                    textSize = labelTextSize
                    gravity = Gravity.CENTER

                    tag = "kb_left_$i"

                    setOnClickListener(object : OnClickListener {
                        override fun onClick(v: View) {
                            VibrateUtils.vibrate(this@RecKeyboardView2.context)
                            // Uses the label minus its last character as the value, so labels
                            // passed to bindData must end with exactly one extra character after
                            // the number, e.g. "8" followed by one trailing character becomes "8".
                            val newTime = this@apply.text.subSequence(0, this@apply.text.length - 1).toString()
                            countView.text = newTime
                            // The value replaces strBuilder and is confirmed without going through
                            // acceptsInput or the confirm key's empty and zero checks.
                            strBuilder.clear()
                            strBuilder.append(newTime)
                            // 点击之后直接回调确认
                            listener?.onValueConfirmed(strBuilder.toString())
                        }
                    })
                }
                layout.addView(quickKey,
                    LinearLayout.LayoutParams(opeViewWidth, opeViewHeight).apply {
                        setMargins(marginDp7, 0, 0, 0)
                    })
            }
        }

        return topPanelLayout
    }

    @SuppressLint("SetTextI18n")
    private fun createKey(context: Context, i: Int): View {
        // Index 3 is the delete key and the only image key, so it has no text; every other index
        // gets a TextView whose label matches the digit mapping in createKeypad's click handler.
        if (i == 3) {
            val iv = ImageView(context)
            iv.setBackgroundResource(R.drawable.waa_selector_shape_keyboard)
            iv.setImageResource(R.mipmap.waa_ic_keyboard_del)
            iv.scaleType = ImageView.ScaleType.CENTER
            return iv
        }

        val textView = TextView(context)
        textView.setText(R.string.default_text)
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33))
        textView.setBackgroundResource(R.drawable.waa_selector_shape_keyboard)
        textView.textSize = keyTextSize
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textView.gravity = Gravity.CENTER
        when (i) {
            0, 1, 2 -> textView.text = (i + 1).toString()
            4, 5, 6 -> textView.text = i.toString()
            // The confirm key stacks its two characters with a newline to suit its tall,
            // one-column shape.
            7 -> {
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(R.drawable.waa_shape_keyboard_confirm2)
                textView.text = "确\n定"
            }
            8, 9, 10 -> textView.text = (i - 1).toString()
            11 -> textView.text = "0"
            // The point key displays a middle dot, but its click handler appends ".".
            12 -> textView.text = "·"
        }
        return textView
    }

    /**
     * leftLs needs at least five entries, one per quick key, because the loop indexes 0 to 4;
     * rightNum must parse as a float for the plus and minus buttons.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(leftLs: List<String>, rightNum: String, unit: String, inputIndex: Int) {
        this.leftLabels = leftLs
        this.rightValue = rightNum
        this.unit = unit

        this.inputIndex = inputIndex

        for (i in 0..4) {
            // findViewWithTag searches this view's own hierarchy, and i + 1 matches the 1-based
            // tags kb_left_1 to kb_left_5 set in createTopPanel.
            val leftView = findViewWithTag<TextView>("kb_left_${i + 1}")
            leftView.text = leftLs[i]
        }

        // kb_right_1 is the minus button and kb_right_2 is the plus button.
        findViewWithTag<TextView>("kb_right_1").text = "- $rightNum"
        findViewWithTag<TextView>("kb_right_2").text = "+ $rightNum"

        findViewWithTag<TextView>("kb_top_unit").text = unit

        // 上一次输入的值
        val lastInput = WorkAndAccountConfigStore.getPreferences().getString("key_last_kb_input$inputIndex", "")
        // Setting the restored value on countView fires onTextChanged through the text watcher; a
        // null or empty value leaves strBuilder as it is.
        countView.text = lastInput
        if (!lastInput.isNullOrEmpty()) {
            strBuilder.append(lastInput)
        }
    }

    /**
     * Only one listener is held; each call replaces the previous one, and until the first call
     * both callbacks are skipped.
     */
    fun setKeyBordChangeListener(lis: KeyBordChangeListener) {
        this.listener = lis
    }

    /**
     * onTextChanged fires on every change to the displayed value, including the restore in
     * bindData; onValueConfirmed fires only from the confirm key, which normalizes the value
     * first, and from the quick keys.
     */
    interface KeyBordChangeListener {

        fun onTextChanged(value: String)

        fun onValueConfirmed(value: String)

    }
}
