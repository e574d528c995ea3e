/*
 * Uses a reversed vertical LinearLayoutManager, so position 0 sits at the bottom and later items
 * stack above it.
 */
package com.daltato.widget.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Describe : 倒序绘制的 XRecyclerView：条目从底部开始排列
 */
class ReverseXRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : XRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Only the default manager changes here, and anchorAdapter given an explicit manager does not
     * use it.
     */
    override fun defaultLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, true).apply { stackFromEnd = false }
}
