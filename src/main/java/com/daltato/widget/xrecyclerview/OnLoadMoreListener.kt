/*
 * Called by XRecyclerView when the user pulls up to load more.
 */
package com.daltato.widget.xrecyclerview

/**
 * Describe : 上拉加载更多
 */
interface OnLoadMoreListener {
    fun onLoadMore(xRecyclerView: XRecyclerView)
}
