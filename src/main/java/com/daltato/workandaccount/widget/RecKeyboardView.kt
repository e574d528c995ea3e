/*
 * Builds, entirely in code, an on-screen pad for entering a number of hours up to 10 with one
 * decimal place: a top bar with the value display, a "小时" unit label and a close arrow, above a
 * panel with a five-item left column and a 4-column key grid. Keys edit strBuilder, the pending
 * value, and then mirror it into countTV. A TextWatcher on countTV reports each change to the
 * listener, the confirm key passes the checked value to onConfirm, and the arrow calls onClose.
 * All views are built once, from init, with sizes taken from the screen width.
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
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.daltato.utils.VibrateUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.widget.calendar.density.DensityUtil
import java.util.Locale

class RecKeyboardView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Stays null until setKeyBordChangeListener is called; every call site uses ?. so events are
     * dropped until then.
     */
    private var keyboardListener: KeyBordChangeListener? = null

    //输入框文字大小
    private val countTextSize = 28f
    /**
     * Size in sp for keys, left items and the unit label, as TextView.textSize takes it.
     */
    private val keyTextSize = 16f
    /**
     * Each view is created on first use and then reused, so the builders add the same instances
     * and can run only once, since a view that already has a parent cannot be added again.
     */
    private val tvCountLazy by lazy { TextView(this.context) }
    private val ivCloseLazy by lazy { ImageView(this.context) }
    private val leftContainerLazy by lazy { LinearLayout(this.context) }
    private val gridKeysContainerLazy by lazy { GridLayout(this.context) }
    /**
     * Holds the value being typed as raw characters, such as "2." before a digit follows; handlers
     * edit it first, then copy it into countTV.
     */
    private val strBuilderLazy by lazy { StringBuilder() }
    private val inputHistory = mutableListOf<String>()
    /**
     * Amount the two side keys add or subtract; it is parsed with toFloat on each press, so it
     * must stay a number string.
     */
    private var presetValue: String = "0"
    private var pendingInput: String = ""
    private val countTV get() = tvCountLazy
    private val leftContainer get() = leftContainerLazy
    private val gridKeysContainer get() = gridKeysContainerLazy
    private val strBuilder get() = strBuilderLazy

    /**
     * Pixel sizes set in init and read only while the views are built, so changing them later
     * resizes nothing.
     */
    var keyWidth = 0
    var keyHeight = 0
    var keyboardHeight = 0
    var topBarHeight = 0

    /**
     * The displayed text, which accepted key presses keep equal to strBuilder.
     */
    val nowInput: String
        get() = countTV.text.toString()


    /**
     * Appends the digit tentatively to test the result against 10, always removes it, then checks
     * the existing text. Example: "9" then "5" gives 95 and is refused; "2." then "5" gives 2.5
     * and passes; "2.5" then "3" passes the range test but is refused because a value with a point
     * is already three characters long.
     */
    private fun checkInput(input: String): Boolean {
        try {
            if (strBuilder.append(input).toString().toFloat() > 10) {
                strBuilder.deleteCharAt(strBuilder.length - 1)
                Toast.makeText(context, "最大值不能超过10.0", Toast.LENGTH_SHORT).show()
                return false
            } else {
                strBuilder.deleteCharAt(strBuilder.length - 1)
            }
        } catch (e: Exception) {
            strBuilder.deleteCharAt(strBuilder.length - 1)
        }
        // The point key writes "0." into an empty value, so this only guards values that got a
        // leading point another way.
        if (strBuilder.startsWith(".")) {
            return false
        }
        if (strBuilder.contains(".") && strBuilder.length >= 3) {
            Toast.makeText(context, "最多只能输入一位小数", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
    /**
     * Makes the value parseable before arithmetic or confirmation: "." becomes "0" and "3."
     * becomes "3"; an empty value or a lone "0" is left as it is.
     */
    private fun normalizeDecimal() {
        if (strBuilder.startsWith(".")) {
            strBuilder.clear()
            strBuilder.append("0")
        } else if (strBuilder.length > 1 && strBuilder.endsWith(".")) {
            strBuilder.deleteCharAt(strBuilder.length - 1)
        }
    }

    private fun createKeyboardPanel(c: Context, height: Int, keyWidth: Int, keyHeight: Int): View {
        val panel = LinearLayout(c)
        panel.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)

        // 左侧按钮容器
        panel.addView(leftContainer, LayoutParams(keyWidth, LayoutParams.MATCH_PARENT))
        leftContainer.orientation = VERTICAL
        leftContainer.setBackgroundResource(R.drawable.waa_shape_keyboard_normal)
        leftContainer.dividerDrawable =
            ContextCompat.getDrawable(
                c,
                R.drawable.workandaccount_shape_vertical_divider_1dp_gray
            )
        leftContainer.setDividerPadding(DensityUtil.dp2px(c, 17f))
        // Five items share the panel height, so a height of 600 gives items 120 tall.
        for (i in 0 until 5) {
            val item = TextView(c)
            item.text = "--"
            item.setTextColor(ContextCompat.getColor(c, R.color.colorBlack33))
            item.textSize = keyTextSize
            item.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            item.gravity = Gravity.CENTER
            // Items start as "--" and are tagged kb_left_1 to kb_left_5 so they can be found by
            // tag and relabelled.
            item.tag = "kb_left_${i + 1}"
            // Replaces the whole value with the item's label without going through checkInput.
            item.setOnClickListener {
                val text = item.text
                countTV.text = text
                strBuilder.clear()
                strBuilder.append(text)
            }
            leftContainer.addView(item, LayoutParams(LayoutParams.MATCH_PARENT, height / 5))
        }

        //添加九宫格按钮
        panel.addView(gridKeysContainer, LayoutParams(keyWidth * 4, LayoutParams.MATCH_PARENT))
        // Children are placed in add order and key 11 takes rows 2-3 of the last column, so the
        // rows read 1 2 3 and key 3, then 4 5 6 and key 7, then 7 8 9 with confirm beside, then
        // point, 0 and delete.
        gridKeysContainer.columnCount = 4
        gridKeysContainer.rowCount = 4
        // Grid map: 0-2 type 1-3, 4-6 type 4-6, 8-10 type 7-9. 3 and 7 add or subtract
        // presetValue. 11 confirms, 12 is the point, 13 is zero and 14 deletes.
        for (i in 0 until 15) {
            val item = createKeyView(c, i)
            val lp = GridLayout.LayoutParams()
            lp.setGravity(Gravity.FILL)
            lp.width = keyWidth
            if (i == 11) {
                //确定按钮
                lp.height = keyHeight * 2
                lp.rowSpec = GridLayout.spec(2, 2)
            } else {
                lp.height = keyHeight
            }
            gridKeysContainer.addView(item, lp)
            item.setOnClickListener {
                // Vibrates on every press, including presses that are then refused.
                VibrateUtils.vibrate(context)
                when (i) {
                    0, 1, 2 -> {
                        // Keys 0-2 type i+1, keys 4-6 type i and keys 8-10 type i-1; each digit
                        // must pass checkInput before it is appended.
                        val number = (i + 1).toString()
                        if (checkInput(number)) {
                            strBuilder.append(i + 1)
                            countTV.text = strBuilder.toString()
                        }
                    }
                    3 -> {
                        // 手工（设置做的时间）
                        normalizeDecimal()
                        // An empty value counts as 0. The sum is kept only at or below 10 and is
                        // formatted with Locale.US so the point stays a '.' that toFloat reads
                        // back; with presetValue "0", "2." becomes "2" and then "2.0".
                        val inputValue =
                            if (strBuilder.isEmpty()) 0f else strBuilder.toString()
                                .toFloat()
                        if (presetValue.toFloat() + inputValue <= 10f) {
                            val value = String.format(
                                Locale.US,
                                "%.1f",
                                inputValue + presetValue.toFloat()
                            )
                            countTV.text = value
                            strBuilder.clear()
                            strBuilder.append(value)
                        } else {
                            Toast.makeText(c, "最大值不能超过10.0", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                    4, 5, 6 -> {
                        if (checkInput("$i")) {
                            strBuilder.append(i)
                            countTV.text = strBuilder.toString()
                        }
                    }
                    7 -> {
                        //手工（减少做的时间）
                        normalizeDecimal()
                        val inputValue =
                            if (strBuilder.isEmpty()) 0f else strBuilder.toString()
                                .toFloat()
                        // The difference is formatted before the sign test, and any result at or
                        // below zero becomes "0"; with presetValue "0", "3" becomes "3.0".
                        val value = String.format(
                            Locale.US,
                            "%.1f",
                            inputValue - presetValue.toFloat()
                        )
                        if (value.toFloat() <= 0) {
                            countTV.text = "0"
                            strBuilder.clear()
                            strBuilder.append("0")
                        } else {
                            countTV.text = value
                            strBuilder.clear()
                            strBuilder.append(value)
                        }
                    }
                    8, 9, 10 -> {
                        val number = (i - 1).toString()
                        if (checkInput(number)) {
                            strBuilder.append(i - 1)
                            countTV.text = strBuilder.toString()
                        }
                    }
                    11 -> {
                        // Empty values and zero forms such as "0", "0." or "0.0" are refused;
                        // otherwise a trailing point is dropped first, so "3." is sent as "3".
                        val inputValue = strBuilder.toString()
                        if (inputValue.isEmpty()) {
                            Toast.makeText(c, "请输入工时", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else if (strBuilder.toString() == "0" || strBuilder.toString() == "0." || inputValue.toFloatOrNull() == 0f) {
                            Toast.makeText(c, "工时不能为0", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        } else {
                            normalizeDecimal()
                            countTV.text = strBuilder.toString()
                            keyboardListener?.onConfirm(strBuilder.toString())
                        }
                    }
                    12 -> {
                        // .
                        if (strBuilder.indexOf(".") < 0) {
                            if (strBuilder.isEmpty()) {
                                strBuilder.append("0.")
                            } else {
                                strBuilder.append(".")
                            }
                            countTV.text = strBuilder.toString()
                        }
                    }
                    13 -> {
                        // A value starting with 0 takes no further 0, which blocks "00" and also
                        // "0.0", while "10" and "1.0" can still be typed.
                        if (checkInput("0")) {
                            if (strBuilder.startsWith("0")) return@setOnClickListener
                            // 以0开头时不能再输入0
                            strBuilder.append("0")
                            countTV.text = strBuilder.toString()
                        }
                    }
                    14 -> {
                        // Delete does nothing on an empty value; emptying the value clears countTV
                        // so its hint shows again.
                        if (strBuilder.isNotEmpty()) {
                            strBuilder.deleteCharAt(strBuilder.length - 1)
                            countTV.text = strBuilder.toString()
                            if (strBuilder.isEmpty()) {
                                countTV.text = ""
                            }
                        }
                    }
                    else -> {

                    }
                }
            }
        }
        return panel
    }

    /**
     * The value display fills one key width at the left, the unit label starts just after it, and
     * the close arrow takes one key width at the right.
     */
    private fun createTopBar(c: Context, topBarHeight: Int, keyWidth: Int): View {
        val topBar = RelativeLayout(c)
        topBar.layoutParams = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, topBarHeight)
        topBar.setBackgroundColor(Color.WHITE)

        //上方输入框
        countTV.text = ""
        countTV.hint = "请输入"
        countTV.setHintTextColor(Color.parseColor("#808080"))
        countTV.setTextColor(Color.parseColor("#FFBC43"))
        countTV.textSize = countTextSize
        countTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        countTV.gravity = Gravity.CENTER
        countTV.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every change to countTV, including digits, side-key results, left-item
            // labels and deletions.
            override fun afterTextChanged(s: Editable?) {
                keyboardListener?.onTextChanged(s.toString())
            }

        })
        val countParams = RelativeLayout.LayoutParams(keyWidth, LayoutParams.MATCH_PARENT)
        countParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        countParams.addRule(RelativeLayout.CENTER_VERTICAL)
        topBar.addView(countTV, countParams)

        val unitTV = TextView(c)
        unitTV.setTextColor(ContextCompat.getColor(c, R.color.colorBlack33))
        unitTV.text = "小时"
        unitTV.textSize = keyTextSize
        unitTV.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        unitTV.includeFontPadding = false
        // Tagged so the unit text can be found by tag and changed.
        unitTV.tag = "kb_top_unit"
        val unitParams =
            RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        unitParams.addRule(RelativeLayout.CENTER_VERTICAL)
        unitParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        unitParams.marginStart = keyWidth
        topBar.addView(unitTV, unitParams)


        // 关闭按钮
        ivClose.setImageResource(R.mipmap.waa_ic_arrow_down)
        ivClose.scaleType = ImageView.ScaleType.CENTER
        val closeParams = RelativeLayout.LayoutParams(keyWidth, LayoutParams.MATCH_PARENT)
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL)
        topBar.addView(ivClose, closeParams)
        ivClose.setOnClickListener {
            keyboardListener?.onClose()
        }
        return topBar
    }

    /**
     * A getter with no backing field, so createTopBar can use it although it is declared further
     * down.
     */
    private val ivClose get() = ivCloseLazy

    @SuppressLint("SetTextI18n")
    private fun createKeyView(context: Context, index: Int): View {
        if (index == 14) {
            val iv = ImageView(context)
            iv.setBackgroundResource(R.drawable.waa_selector_shape_keyboard)
            iv.setImageResource(R.mipmap.waa_ic_keyboard_del)
            iv.scaleType = ImageView.ScaleType.CENTER
            return iv
        } else {
            val tv = TextView(context)
            tv.setText(R.string.default_text)
            tv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack33))
            tv.setBackgroundResource(R.drawable.waa_selector_shape_keyboard)
            tv.textSize = keyTextSize
            tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tv.gravity = Gravity.CENTER
            when (index) {
                0, 1, 2 -> tv.text = (index + 1).toString()
                3 -> {
                    tv.text = "--"
                    tv.tag = "kb_right_1"
                }
                7 -> {
                    tv.text = "--"
                    tv.tag = "kb_right_2"
                }
                11 -> {
                    tv.setTextColor(Color.WHITE)
                    tv.setBackgroundResource(R.drawable.waa_shape_keyboard_confirm)
                    tv.text = "确\n定"
                }
                12 -> tv.text = "·"
                13 -> tv.text = "0"
                4, 5, 6 -> tv.text = "$index"
                8, 9, 10 -> tv.text = (index - 1).toString()
            }
            return tv
        }
    }

    fun setKeyBordChangeListener(lis: KeyBordChangeListener) {
        keyboardListener = lis
    }

    /**
     * onTextChanged carries each displayed value, onConfirm the checked final value, and onClose a
     * tap on the arrow.
     */
    interface KeyBordChangeListener {
        fun onClose()
        fun onConfirm(count: String)
        fun onTextChanged(count: String)
    }

    /**
     * Placed after every property so the sizes and lazy views are initialised before building; any
     * earlier, those fields would still be unset here. With a null context nothing is added.
     */
    init {
        if (context != null) {
            // One left column plus four grid columns share the screen width, so a 1080-pixel
            // screen gives keys 216 pixels wide. Keys are 20 dp shorter than they are wide, and
            // the grid is four keys tall.
            keyWidth = DensityUtil.screenWidth(context) / 5
            keyHeight = keyWidth - DensityUtil.dp2px(context, 20f)
            keyboardHeight = keyHeight * 4
            topBarHeight = DensityUtil.dp2px(context, 44f)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, (topBarHeight + keyboardHeight))
            orientation = VERTICAL
            // 顶部工具栏
            addView(createTopBar(context, topBarHeight, keyWidth))
            // 键盘内容
            addView(createKeyboardPanel(context, keyboardHeight, keyWidth, keyHeight))

        }
    }
}
