/*
 * Measures itself with the width spec for both dimensions, so its height follows its width and it
 * stays square.
 */
package com.base.widget.grid

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 宽高相等的<code>ConstraintLayout</code>
 */
class SquareConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    /**
     * Passing the width spec as the height spec makes, for example, an exact 120px width produce
     * an exact 120px height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
