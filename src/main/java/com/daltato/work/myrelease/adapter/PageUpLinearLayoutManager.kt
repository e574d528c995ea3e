/*
 * A vertical LinearLayoutManager that smooth-scrolls its RecyclerView up by one row every 3
 * seconds, then scrolls back to the start after a full pass. A Handler made at construction runs
 * the loop; detaching from a window cancels it and attaching reposts it.
 */
package com.daltato.work.myrelease.adapter

import android.content.Context
import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 定时向上滚动一个item的布局管理器
 */
class PageUpLinearLayoutManager(
    context: Context?,
    private var recyclerView: RecyclerView?
) : LinearLayoutManager(context) {
    private var handler: Handler? = null
    private val delay = 3000L
    private var scrolledDistance = 0 //已经滚动的距离
    private var itemHeight = 0 //每行的高
    private var scrollOffset = 0 //y轴偏移量
    private var totalLength = 0 //总长度

    //定时滚动任务
    private val scrollRunnable: Runnable = object : Runnable {
        override fun run() {
            if (itemCount != 0) {
                // Row height is measured once, from the first laid-out child; until a child exists
                // it stays 0 and each tick scrolls by 0.
                if (childCount != 0 && itemHeight == 0) {
                    val firstChild = getChildAt(0)
                    itemHeight = firstChild?.height ?: 0
                }
                /**
                 * 每次滑动一个item的高度
                 */
                scrollOffset = itemHeight
                scrolledDistance += scrollOffset
                totalLength = itemHeight * itemCount
                //一页滑动结束，回到起点继续滑动
                if (totalLength - scrolledDistance <= 0) {
                    scrollOffset = 0 - totalLength
                    scrolledDistance = 0
                }
                //平滑滚动
                recyclerView!!.smoothScrollBy(0, scrollOffset)
            }
            handler?.postDelayed(this, delay)
        }
    }
    private fun startScrolling() {
        // Handler() uses the constructing thread's Looper, so build this manager on a thread that
        // has one.
        handler = Handler()
        handler?.postDelayed(scrollRunnable, delay)
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        handler?.removeCallbacks(scrollRunnable)
        handler?.postDelayed(scrollRunnable, delay)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        handler?.removeCallbacks(scrollRunnable)
    }

    init {
        startScrolling()
    }
}
