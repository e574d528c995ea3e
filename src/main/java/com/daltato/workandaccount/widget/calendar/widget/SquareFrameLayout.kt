/*
 * Makes the frame square by handing its width spec to FrameLayout for both dimensions.
 */
package com.daltato.workandaccount.widget.calendar.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * @Description: 宽高一致的FrameLayout，高度按宽度测量
 */
internal class SquareFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * The height spec is dropped, so any height limit set by the parent is ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

}
