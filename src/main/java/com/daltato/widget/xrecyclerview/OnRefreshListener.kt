/*
 * Called by XRecyclerView when the user pulls down to refresh.
 */
package com.daltato.widget.xrecyclerview

/**
 * Describe : 下拉刷新
 */
interface OnRefreshListener {
    fun onRefresh(xRecyclerView: XRecyclerView)
}
