/*
 * LinearLayoutCompat that is always measured square: the width spec is passed as the height spec
 * too, so its height follows its width.
 */
package com.daltato.widget.grid

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * Describe : 正方形的 LinearLayoutCompat
 */
class SquareLinearLayout : LinearLayoutCompat {

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

    /**
     * Unlike SquareFrameLayout, it reads no attribute, so every constructor gives the same
     * width-based square.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

}
