package com.daltato.widget.xrecyclerview

/**
 * Describe : 下拉刷新与上拉加载更多
 */
interface OnRefreshAndLoadMoreListener : OnRefreshListener, OnLoadMoreListener
