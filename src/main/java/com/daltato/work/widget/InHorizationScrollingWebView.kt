/*
 * A touch down asks the parent not to intercept, so the page gets horizontal drags first. When a
 * horizontal scroll hits the page's edge (clampedX), interception is allowed again, so the
 * following drag can move the parent container.
 */
package com.daltato.work.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * 放在可横向滑动的容器（ViewPager）里的 WebView：按下时先由网页处理横向滑动，滑到左右边缘后再交还给父容器。
 */
class InHorizationScrollingWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (clampedX) {
            parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
