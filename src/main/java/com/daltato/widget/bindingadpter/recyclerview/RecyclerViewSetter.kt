/*
 * Helper functions that set up a plain RecyclerView and pass data, refresh, divider and selection
 * changes on to whatever adapter it holds at the time. The data helpers act only when that adapter
 * is a BaseQuickAdapter. The selection helpers act only when it implements ISelectListener, and
 * any other adapter is passed over with no error. innerSetAdapter installs the adapter, so the
 * other helpers have an effect only after a matching adapter has been set. The XRecyclerView
 * binding adapters call these helpers on the wrapper's inner rv.
 */
package com.daltato.widget.bindingadpter.recyclerview

import android.view.View

import androidx.annotation.ColorInt
import androidx.core.view.get
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.widget.select.ISelectListener
import com.daltato.widget.utils.DensityUtils
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup

/**
 * 直接给RecyclerView设置Adapter与布局管理器
 */
fun innerSetAdapter(
    rv: RecyclerView,
    inAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    layoutType: Int?,
    data: List<*>?,
    spanCount: Int?,
    reverseRender: Boolean = false,
    gridSpanSizeLookup: GridSpanSizeLookup?
) {
    // Data is pushed only into a BaseQuickAdapter; with any other adapter a non-null data list is
    // ignored.
    val isNewAdapter = inAdapter is BaseQuickAdapter<*, *>
    if (isNewAdapter && data != null) {
        (inAdapter as BaseQuickAdapter<*,*>).setList(data)
    }

    // 0: 纵向列表, 1: 横向列表, 2: 网格, 4: 流式布局, 其他: 纵向列表
    val layoutManager = when (layoutType) {
        // A null layoutType, 3 or any unlisted value falls through to the vertical list in the
        // else branch.
        0 -> LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        1 -> LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
        // The grid uses 3 columns when spanCount is null, so spanCount has an effect only when
        // layoutType is 2.
        2 -> GridLayoutManager(rv.context, spanCount ?: 3)
        4 -> FlexboxLayoutManager(rv.context)
        else -> LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
    }
    // GridLayoutManager extends LinearLayoutManager, so reversal applies to the vertical,
    // horizontal and grid layouts, while a FlexboxLayoutManager is left unchanged.
    if (reverseRender) {
        (layoutManager as? LinearLayoutManager)?.apply {
            // Both flags are set together, so position 0 is laid out at the far end and the list
            // fills from that end.
            stackFromEnd = true
            reverseLayout = true
        }
    }
    // A BaseQuickAdapter gets the lookup directly. Otherwise the lookup is wrapped into the
    // manager's own SpanSizeLookup, which happens only when the manager is a GridLayoutManager
    // (layoutType 2).
    if (gridSpanSizeLookup != null) {
        if (isNewAdapter) {
            val nAdapter = inAdapter as BaseQuickAdapter<*, *>
            nAdapter.setGridSpanSizeLookup(gridSpanSizeLookup)
        } else {
            (layoutManager as? GridLayoutManager)?.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        // Delegates with the captured grid manager and a fixed 0 as the second
                        // argument, so only the position varies between calls.
                        override fun getSpanSize(position: Int): Int {
                            return gridSpanSizeLookup.getSpanSize(
                                    layoutManager as GridLayoutManager,
                                    0,
                                    position
                            )
                        }
                    }
        }
    }
    rv.run {
        // The layout manager is assigned before the adapter, so the adapter attaches to a view
        // whose layout is already configured.
        this.layoutManager = layoutManager
        overScrollMode = View.OVER_SCROLL_NEVER
        (itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        adapter = inAdapter
    }
}

/**
 * 设置布局管理器
 * @param rv RecyclerView
 * @param layoutManager 布局管理器
 */
fun innerSetLayoutManager(rv: RecyclerView, layoutManager: RecyclerView.LayoutManager) {
    rv.layoutManager = layoutManager
}

fun innerAddData(rv: RecyclerView, data: Nothing) {
    val adapter = rv.adapter
    if (adapter is BaseQuickAdapter<*,*>) {
        adapter.addData(data)
    }
}

/**
 * Passes the status to the first child of the adapter's empty layout. Nothing happens if the
 * adapter isn't a BaseQuickAdapter or has no empty layout. The core-ktx get(0) throws if that
 * layout has no children.
 */
fun innerSetEmptyViewStatus(rv: RecyclerView, loadStatus: Int?) {
    val adapter = rv.adapter
    if (adapter is BaseQuickAdapter<*,*>) {
        val headZero = adapter.emptyLayout?.get(0)
        if (headZero != null) {
            headZero.setLoadStatus(loadStatus)
        }
    }
}

fun innerAddScrollListener(rv: RecyclerView, listener: RecyclerView.OnScrollListener) {
    rv.addOnScrollListener(listener)
}

/**
 * Clears only when clear is exactly true; null or false leave the items in place.
 */
fun innerCleanData(rv: RecyclerView, clear: Boolean?) {
    if (clear == true) {
        val adapter = rv.adapter
        if (adapter is BaseQuickAdapter<*, *>) {
            adapter.setList(null)
        }
    }
}

/**
 * -1 is taken to mean no position and is skipped; any other value goes straight to removeAt.
 */
fun innerDelData(rv: RecyclerView, pon: Int) {
    val adapter = rv.adapter
    if (adapter is BaseQuickAdapter<*, *> && pon != -1) {
        adapter.removeAt(pon)
    }
}

/**
 * null does nothing, -1 redraws every row, and any other value redraws only that position.
 */
fun innerNotify(rv: RecyclerView, pos: Int?) {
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

/**
 * Builds a horizontal divider whose thickness is size converted from dp to px, also drawn after
 * the last item. A null size becomes 0 and a null color becomes 0. Each call adds one more
 * decoration.
 */
fun innerAddItemDecoration(rv: RecyclerView, size: Float?, @ColorInt color: Int?) {
    val builder = HorizontalDividerItemDecoration.Builder(rv.context)
    rv.addItemDecoration(
            builder.size(
                    DensityUtils.dp2px(rv.context, size ?: 0f)
            )
                    .showLastDivider()
                    .color(color ?: 0)
                    .build()
    )
}

/**
 * A null list is ignored, while an empty list is still passed to addData.
 */
fun innerAddData(rv: RecyclerView, data: List<*>?) {
    if (data == null) return
    val adapter = rv.adapter
    if (adapter is BaseQuickAdapter<*,*>) {
        adapter.addData(data)
    }
}

/**
 * A null list keeps the current items; an empty list replaces them with nothing.
 */
fun innerSetNewData(rv: RecyclerView, data: List<*>?) {
    if (data == null) return
    val adapter = rv.adapter
    if (adapter is BaseQuickAdapter<*,*>) {
        adapter.setList(data)
    }
}

/**
 * pos must be below itemCount. For example, with 5 items pos 4 is applied and pos 5 is ignored.
 * After the selection changes, every row is redrawn.
 */
fun innerSetSelect(rv: RecyclerView, pos: Int) {
    val adapter = rv.adapter
    if (adapter is ISelectListener && adapter.itemCount > pos) {
        adapter.setSelectOut(pos)
        adapter.notifyDataSetChanged()
    }
}

/**
 * A null position is ignored; otherwise the same itemCount check as innerSetSelect applies before
 * the whole list is redrawn.
 */
fun innerNotSelect(rv: RecyclerView, pos: Int?) {
    if (pos == null) return
    val adapter = rv.adapter
    if (adapter is ISelectListener && adapter.itemCount > pos) {
        adapter.setNotSelectOut(pos)
        adapter.notifyDataSetChanged()
    }
}

/**
 * Acts only when cancel is exactly true and the adapter implements ISelectListener, then redraws
 * every row.
 */
fun innerCancelAll(rv: RecyclerView, cancel: Boolean?) {
    val adapter = rv.adapter
    if (cancel == true && adapter is ISelectListener) {
        adapter.cancelAllOut()
        adapter.notifyDataSetChanged()
    }
}
