/*
 * FrameLayout that measures itself square. The adjust_std attribute, read once at construction,
 * selects whether the width spec or the height spec is passed for both dimensions.
 */
package com.daltato.widget.grid

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.daltato.widget.R

/**
 * Describe : 正方形的FrameLayout
 */
class SquareFrameLayout : FrameLayout {

    private var adjustStd = 0

    constructor(context: Context) : super(context)

    /**
     * Chains to the three-argument constructor so the attribute gets read.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With the one-argument constructor adjustStd stays 0.
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout)
        // Defaults to 0 when the attribute is absent, giving a width-based square.
        adjustStd = a.getInt(R.styleable.SquareFrameLayout_adjust_std, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 0: side follows width, 1: side follows height, otherwise normal measuring
        when (adjustStd) {
            // For example, a width spec of exactly 300px measures the layout as 300×300, whatever
            // the height spec says.
            0 -> super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            1 -> super.onMeasure(heightMeasureSpec, heightMeasureSpec)
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
