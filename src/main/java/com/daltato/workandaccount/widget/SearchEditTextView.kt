/*
 * A horizontal compound view that inflates an input field and a clear icon, applying hint text and
 * hint color from XML attributes. A TextWatcher forwards each finished edit to an optional
 * listener and shows the icon only while text is present. Tapping the visible icon empties the
 * field, which sends the watcher round again and hides the icon.
 */
package com.daltato.workandaccount.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.daltato.workandaccount.R
import com.daltato.workandaccount.ktx.addFilter

/**
 * @description 搜索输入框 - 带清除按钮的输入控件
 * 使用 EditText + 清除图标，输入非空时显示清除按钮
 */
class SearchEditTextView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved lazily; both are first accessed in init after inflate, which must come first.
     */
    private val edInput by lazy { findViewById<ClickGetFocusEditText>(R.id.edInput) }
    private val ivClean by lazy { findViewById<ImageView>(R.id.ivClean) }
    private var onTextChangeListener: OnTextChangedListener? = null

    /**
     * Returns the field's live Editable, not a copy.
     */
    val text: Editable?
        get() = edInput.text

    init {
        // Attributes are read and recycled before inflating; missing values give an empty hint and
        // gray hint color.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.SearchEditTextView)
        val hint = typedArray?.getString(R.styleable.SearchEditTextView_hint).orEmpty()
        val hintTextColor = typedArray?.getColor(R.styleable.SearchEditTextView_hintTextColor, Color.GRAY) ?: Color.GRAY
        typedArray?.recycle()
        orientation = HORIZONTAL
        inflate(context, R.layout.layout_search_edit_text_view, this)
        // INVISIBLE keeps the icon's space in the layout while it is hidden.
        ivClean.visibility = View.INVISIBLE
        edInput.hint = hint
        edInput.setHintTextColor(hintTextColor)
        edInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The listener fires for every change, including clearing by the icon, before the
                // icon's visibility is updated.
                onTextChangeListener?.onTextChanged(s)
                ivClean.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // The visibility check ignores taps on the hidden icon.
        ivClean.setOnClickListener { view ->
            if (view.visibility == View.VISIBLE) {
                edInput.setText("")
            }
        }
    }

    fun setOnInputFocusChangeListener(listener: OnFocusChangeListener) {
        edInput.onFocusChangeListener = listener
    }

    fun setOnTextChangeListener(textChangeListener: OnTextChangedListener) {
        this.onTextChangeListener = textChangeListener
    }

    fun addInputFilter(filter: InputFilter) {
        edInput.addFilter(filter)
    }

    fun resetInput() {
        // Only focuses the field and shows the keyboard; the text is left as it is.
        edInput.focusAndShowKeyboard()
    }

    /** 输入变化回调 */
    interface OnTextChangedListener {
        fun onTextChanged(s: Editable?)
    }
}
