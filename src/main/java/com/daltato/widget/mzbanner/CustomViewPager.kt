/*
 * A ViewPager whose paging can be switched off and whose height can follow its tallest child. When
 * scrolling is off, both touch interception and touch handling return false, so swipes are left
 * unhandled. Exceptions thrown by the base touch code are printed and also reported as unhandled.
 * The two flags are set through setScanScroll and setHeightWrap, and they are read on the next
 * touch event or measure pass.
 */
package com.daltato.widget.mzbanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    /**
     * viewpager 是否可以滚动
     */
    private var isCanScroll = true
    /**
     * 是否随着内容变换高度
     */
    private var isHeightWrap = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return if (isCanScroll) {
                super.onInterceptTouchEvent(ev)
            } else false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var relustheightMeasureSpec = heightMeasureSpec
        // With height wrapping on, each child is measured at the given width with an unbounded
        // height. The largest measured height becomes an exact height spec: children 120 and 200
        // px tall give an exact 200, and no children gives an exact 0.
        if (isHeightWrap) {
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val h = child.measuredHeight
                if (h > height) height = h
            }
            relustheightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, relustheightMeasureSpec)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return if (isCanScroll) {
                super.onTouchEvent(ev)
            } else false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun setHeightWrap(heightWrap: Boolean) {
        isHeightWrap = heightWrap
    }

    /**
     * 设置viewPager是否可以滚动
     */
    fun setScanScroll(isCanScroll: Boolean) {
        this.isCanScroll = isCanScroll
    }
}
