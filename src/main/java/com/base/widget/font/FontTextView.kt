/*
 * A TextView whose typeface is set to the default bold face once it is constructed.
 */
package com.base.widget.font

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 数字字体的 TextView（个人中心的数目）：粗体显示。
 */
class FontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Runs after the superclass has applied the XML attributes, so a typeface or textStyle set in
     * the layout is replaced. A later setTypeface call still changes it.
     */
    init {
        typeface = Typeface.DEFAULT_BOLD
    }
}
