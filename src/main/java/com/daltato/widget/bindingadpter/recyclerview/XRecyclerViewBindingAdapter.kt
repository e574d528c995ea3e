/*
 * Data-binding adapters that let XML attributes drive an XRecyclerView: its adapter and layout,
 * new, added, removed or cleared data, the no-more-data state, finishing refresh and load-more,
 * selection, dividers, scrolling and the refresh and load-more callbacks. Most setters pass the
 * work to this package's helper functions on the wrapper's inner rv. Layout setup goes to
 * anchorAdapter, and paging state is set on the wrapper itself. Attributes declared with
 * requireAll = false can be bound one at a time, and any attribute that isn't bound arrives as
 * null.
 */
package com.daltato.widget.bindingadpter.recyclerview

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.daltato.widget.xrecyclerview.OnLoadMoreListener
import com.daltato.widget.xrecyclerview.OnRefreshListener
import com.daltato.widget.xrecyclerview.XRecyclerView
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter

/**
 * 给带刷新与加载功能的XRecyclerView设置Adapter与布局管理器
 */
@BindingAdapter(value = ["adapter", "layoutType", "defaultData", "spanCount", "reverseRender"], requireAll = false)
fun setAdapter(
    rv: XRecyclerView,
    inAdapter: BaseQuickAdapter<*,*>,
    layoutType: Int?,
    defaultData:  MutableList<*>? = null,
    spanCount: Int?,
    reverseRender: Boolean? = false
) {
    // Default data is loaded before the layout manager is built, and only when defaultData is
    // non-null.
    if (defaultData != null) {
        inAdapter.setList(defaultData)
    }
    // 0: 纵向列表, 1: 横向列表, 2: 网格, 4: 流式布局, 其他: 纵向列表
    val layoutManager = when (layoutType) {
        0 -> LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        1 -> LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        // When spanCount is null the grid falls back to 3 columns; layoutType 3, null or any
        // unlisted value gives a vertical list.
        2 -> GridLayoutManager(rv.context, spanCount ?: 3)
        4 -> FlexboxLayoutManager(rv.context)
        else -> LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
    }
    // Only reverseLayout is set, unlike innerSetAdapter which also sets stackFromEnd. No span-size
    // lookup is taken here. Grid managers are reversed too because they extend
    // LinearLayoutManager.
    if (reverseRender == true) {
        (layoutManager as? LinearLayoutManager)?.apply { reverseLayout = true }
    }
    // The wrapper receives the adapter and the layout manager together in one call.
    rv.anchorAdapter(inAdapter, layoutManager)
}

@BindingAdapter("newData")
fun setNewData(rv: XRecyclerView, data: MutableList<*>?) {
    // An empty or null page marks that there is no more data, and otherwise that mark is cleared.
    // The list is then replaced, but innerSetNewData ignores null, so a null page keeps the old
    // items.
    if (data == null || data.isEmpty()) {
        rv.setNoMoreData()
    } else {
        rv.resetNoMoreData()
    }
    innerSetNewData(rv.rv, data)
}

@BindingAdapter("addData")
fun addData(rv: XRecyclerView, data: MutableList<*>?) {
    // An empty or null page only sets the no-more-data state and appends nothing.
    when {
        data == null || data.isEmpty() -> rv.setNoMoreData()
        else -> innerAddData(rv.rv, data)
    }
}

@BindingAdapter("delData")
fun delData(rv: XRecyclerView, pos: Int) {
    innerDelData(rv.rv, pos)
}

@BindingAdapter("cleanData")
fun cleanData(rv: XRecyclerView, clear: Boolean?) {
    if (clear == true) {
        // The adapter is read from the wrapper itself rather than from rv.rv, which the other data
        // setters use.
        val adapter = rv.adapter
        if (adapter is BaseQuickAdapter<*, *>) {
            adapter.setList(null)
        }
    }
}

@BindingAdapter("notify")
fun notify(rv: XRecyclerView, pos: Int?) {
    // null does nothing, -1 redraws all rows and any other value redraws that row, using the
    // wrapper's adapter.
    if (pos == null) return
    val adapter = rv.adapter
    if (adapter is BaseQuickAdapter<*, *>) {
        if (pos == -1) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemChanged(pos)
        }
    }
}

@BindingAdapter(value = ["itemDecorationSize", "itemDecorationColor"], requireAll = false)
fun addItemDecoration(rv: XRecyclerView, margin: Float?, @ColorInt color: Int?) {
    innerAddItemDecoration(rv.rv, margin, color)
}

@BindingAdapter("itemDecoration")
fun addItemDecoration(rv: XRecyclerView, itemDecoration: RecyclerView.ItemDecoration) {
    // This decoration is added to the wrapper, while the size and color variant adds its divider
    // to the inner rv.
    rv.addItemDecoration(itemDecoration)
}

@BindingAdapter("loadStatus")
fun setLoadStatus(rv: XRecyclerView, loadStatus: Int?) {
    // Status 2 ends both refresh and load-more. Every status, 2 included, is then passed on to the
    // empty view.
    if (loadStatus == 2) {
        rv.finishRefreshAndLoadMore()
    }
    innerSetEmptyViewStatus(rv.rv, loadStatus)
}

@BindingAdapter("scrollTop")
fun scrollTop(rv: XRecyclerView, top: Boolean) {
    // false does nothing, so only a true value scrolls the list to the top.
    if (top) rv.rvScrollTop()
}

@BindingAdapter(value = ["scroll_listener"], requireAll = false)
fun addScrollListener(rv: XRecyclerView, listener: RecyclerView.OnScrollListener) {
    innerAddScrollListener(rv.rv, listener)
}

@BindingAdapter("singleSelect")
fun setSelect(rv: XRecyclerView, pos: Int) {
    // pos is a non-null Int here, so the binding must always supply a value.
    innerSetSelect(rv.rv, pos)
}

@BindingAdapter("noSelect")
fun setNoSelect(rv: XRecyclerView, pos: Int?) {
    innerNotSelect(rv.rv, pos)
}

@BindingAdapter("cancelAllSelect")
fun cancelAllSelect(rv: XRecyclerView, cancel: Boolean?) {
    innerCancelAll(rv.rv, cancel)
}

@BindingAdapter("onLoadMore")
fun setOnLoadMoreListener(rv: XRecyclerView, listUiFuc: IListUiFuc<*>) {
    // The listener ignores its XRecyclerView argument and only calls loadMore on the bound object.
    rv.setOnLoadMoreListener(object : OnLoadMoreListener {
        override fun onLoadMore(xRecyclerView: XRecyclerView) {
            listUiFuc.loadMore()
        }
    })
}

@BindingAdapter("onRefresh")
fun setOnRefreshListener(rv: XRecyclerView, listUiFuc: IListUiFuc<*>) {
    // The listener ignores its XRecyclerView argument and only calls refresh on the bound object.
    rv.setOnRefreshListener(object : OnRefreshListener {
        override fun onRefresh(xRecyclerView: XRecyclerView) {
            listUiFuc.refresh()
        }
    })
}

@BindingAdapter("onScroll")
fun setOnScrollListener(rv: XRecyclerView, scroll:RecyclerView.OnScrollListener) {
    // This listener goes to the wrapper, while addScrollListener attaches its listener to the
    // inner rv.
    rv.addOnScrollListener(scroll)
}
