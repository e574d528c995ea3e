/*
 * Data-binding adapters for RecyclerView. Most pass their bound value, together with the view, to
 * inner helper functions that handle data, selection, the layout manager, empty-view status and
 * decorations. The divider adapters convert dp gaps to pixels and parse colour strings before
 * calling the divider extensions. setAdapter also scrolls to a start position once an adapter is
 * attached.
 */
package com.daltato.widget.bindingadpter.recyclerview

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallerix.common.widget.recyclerview.addDivider
import com.tallerix.common.widget.recyclerview.addGridDivider
import com.tallerix.common.widget.recyclerview.addGridDividerSpaced
import com.daltato.widget.utils.DensityUtils
import com.daltato.widget.xrecyclerview.adpter.listener.GridSpanSizeLookup

/**
 * 刷新数据
 */
@BindingAdapter("newData")
fun RecyclerView.setNewData(data: List<Any>?) {

    innerSetNewData(this, data)
}

/**
 * 增量数据
 */
@BindingAdapter("addData")
fun RecyclerView.addData(data: List<Any>?) {

    innerAddData(this, data)
}

/**
 * 清除所有数据
 */
@BindingAdapter("cleanData")
fun RecyclerView.cleanData(data: Boolean?) {

    innerCleanData(this, data)
}


/**
 * 清除某一项数据
 */
@BindingAdapter("delData")
fun RecyclerView.delData(pos: Int) {

    innerDelData(this, pos)
}

/**
 * 刷新数据
 */
@BindingAdapter("notify")
fun RecyclerView.notify(pos: Int?) {

    innerNotify(this, pos)
}

/**
 * 不要选中
 */
@BindingAdapter("noSelect")
fun RecyclerView.setNoSelect(pos: Int?) {

    innerNotSelect(this, pos)
}

/**
 * 设置单选
 */
@BindingAdapter("singleSelect")
fun RecyclerView.setSelect(pos: Int) {

    innerSetSelect(this, pos)
}

/**
 * 取消全部选中
 */
@BindingAdapter("cancelAllSelect")
fun RecyclerView.cancelAllSelect(cancel: Boolean?) {

    innerCancelAll(this, cancel)
}

/**
 * 设置LayoutManager
 */
@BindingAdapter(
    value = ["layoutManager"],
    requireAll = false
)
fun RecyclerView.setLayoutManager(layoutManager: RecyclerView.LayoutManager) {

    innerSetLayoutManager(this, layoutManager)
}

/**
 * Uses the same loadStatus attribute name as the View adapter for IEmptyView, but sends the value
 * through innerSetEmptyViewStatus.
 */
@BindingAdapter("loadStatus")
fun RecyclerView.setLoadStatus(loadStatus: Int?) {

    innerSetEmptyViewStatus(this, loadStatus)
}

@BindingAdapter(
    value = ["adapter", "layoutType", "defaultData", "spanCount", "reverseRender","gridSpanSizeLookup","initPos"],
    requireAll = false
)
fun RecyclerView.setAdapter(
    inAdapter: RecyclerView.Adapter<*>,
    layoutType: Int?,
    data: List<Any>?,
    spanCount: Int = 3,
    reverseRender:Boolean = false,
    gridSpanSizeLookup: GridSpanSizeLookup?,
    initPos:Int?
) {

    innerSetAdapter(this,inAdapter,layoutType,data,spanCount,reverseRender,gridSpanSizeLookup)

    // Scrolling runs only when an adapter is attached and initPos is bound. A negative initPos
    // scrolls to the top, and any exception from scrolling is swallowed so binding carries on.
    if (this.adapter != null && initPos != null) {
        try {
            when {
                initPos < 0 -> {
                    layoutManager?.scrollToPosition(0)
                }

                else -> layoutManager?.scrollToPosition(initPos)
            }
        } catch (e: Exception) {
        }

    }
}

/**
 * With requireAll left at its default of true, this adapter runs only when both the size and the
 * colour are bound.
 */
@BindingAdapter(
    value = ["itemDecorationSize", "itemDecorationColor"]
)
fun RecyclerView.addItemDecoration(margin: Float?, @ColorInt color: Int) {
    innerAddItemDecoration(this, margin, color)
}

@BindingAdapter("itemDecoration")
fun RecyclerView.addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
    // The decoration is added as given; each time the value is bound again, another one is added
    // rather than replacing the previous one.
    this.addItemDecoration(itemDecoration)
}

@BindingAdapter(
    value = ["gap", "gapColor", "inclusiveStart", "inclusiveEnd"],
    requireAll = false
)
fun RecyclerView.divider(
    @Dimension(unit = Dimension.DP)
    gap: Int?,
    gapColor: String?,
    inclusiveStart: Boolean = false,
    inclusiveEnd: Boolean = false
) {
    // A null gap becomes 0 px and a null colour falls back to the default hex string;
    // Color.parseColor throws IllegalArgumentException on a malformed string.
    addDivider(
        DensityUtils.dp2px(this.context, gap ?: 0), Color.parseColor(gapColor ?: "#F5F4F7"), inclusiveStart,
        inclusiveEnd
    )
}

@BindingAdapter(
    value = ["gridGap", "gapColor", "withoutBorder"],
    requireAll = false
)
fun RecyclerView.gridDivider(
    @Dimension(unit = Dimension.DP)
    gridGap: Int?,
    gapColor: String?,
    withoutBorder: Boolean = false
) {
    val gap = DensityUtils.dp2px(this.context, gridGap ?: 0)
    // withoutBorder selects addGridDividerSpaced with a trailing 0, otherwise addGridDivider; both
    // get the same pixel gap and colour.
    if (withoutBorder) {
        addGridDividerSpaced(gap, Color.parseColor(gapColor ?: "#F5F4F7"),0)
    } else {
        addGridDivider(gap, Color.parseColor(gapColor ?: "#F5F4F7"))
    }
}
