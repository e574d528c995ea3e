/*
 * A LinearLayoutManager that can block scrolling per direction; both flags are private and start
 * false, so as shown it reports no scrolling either way.
 */
package com.base.widget.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 控制是否可以滑动
 */
class ScrollControlLinerLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var isVerticalScrollEnabled = false
    private var isHorizontalScrollEnabled = false

    override fun canScrollHorizontally(): Boolean {
        return if (!isHorizontalScrollEnabled) false else super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return if (!isVerticalScrollEnabled) false else super.canScrollVertically()
    }
}
