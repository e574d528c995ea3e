/*
 * Wraps a RecyclerView in a SmartRefreshLayout inside a FrameLayout and forwards list calls to
 * them. Refresh and load-more stay off until their listener is set; each listener receives this
 * view, and the caller ends the spinner with the matching finish call. setEmptyView and emptyView
 * go through rv.adapter, so they only act after anchorAdapter has set a BaseQuickAdapter.
 */
package com.daltato.widget.xrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Describe : 带下拉刷新与上拉加载更多的列表（SmartRefreshLayout 包一个 RecyclerView）
 *
 * 设置了对应监听后才开启刷新 / 加载更多；空布局交给 BaseQuickAdapter。
 */
open class XRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val refreshLayout: SmartRefreshLayout = SmartRefreshLayout(context)
    val rv: RecyclerView = RecyclerView(context)

    val adapter: RecyclerView.Adapter<*>?
        get() = rv.adapter

    /** 空布局（setEmptyView 之后才有） */
    val emptyView: View?
        get() = (adapter as? BaseQuickAdapter<*, *>)?.emptyLayout

    init {
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        refreshLayout.setRefreshHeader(MaterialHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Both gestures start disabled, and setOnRefreshListener and setOnLoadMoreListener turn
        // them on.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        // The RecyclerView is the refresh layout's child, so the pull gestures act on it.
        refreshLayout.addView(rv, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Subclasses override this to change the manager that anchorAdapter uses when it is given
     * none.
     */
    protected open fun defaultLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    @JvmOverloads
    fun anchorAdapter(adapter: BaseQuickAdapter<*, *>, layoutManager: RecyclerView.LayoutManager = defaultLayoutManager()) {
        rv.layoutManager = layoutManager
        rv.adapter = adapter
    }

    fun setEmptyView(@LayoutRes layoutResId: Int) {
        (adapter as? BaseQuickAdapter<*, *>)?.setEmptyView(LayoutInflater.from(context).inflate(layoutResId, rv, false))
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener { listener.onRefresh(this) }
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener { listener.onLoadMore(this) }
    }

    fun setOnRefreshAndLoadMoreListener(listener: OnRefreshAndLoadMoreListener) {
        // Each cast picks one of the two interfaces, so the same listener enables both gestures.
        setOnRefreshListener(listener as OnRefreshListener)
        setOnLoadMoreListener(listener as OnLoadMoreListener)
    }

    fun finishRefresh() {
        refreshLayout.finishRefresh()
    }

    fun finishLoadMore() {
        refreshLayout.finishLoadMore()
    }

    fun finishRefreshAndLoadMore() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /** 没有更多数据：加载更多显示到底 */
    fun setNoMoreData() {
        // Load-more stays in the no-more state until resetNoMoreData clears it.
        refreshLayout.setNoMoreData(true)
    }

    fun resetNoMoreData() {
        refreshLayout.setNoMoreData(false)
    }

    fun rvScrollTop() {
        rv.scrollToPosition(0)
    }

    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        rv.addItemDecoration(decor)
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        rv.addOnScrollListener(listener)
    }
}
