/*
 * Adds item decorations to a RecyclerView: a divider under each list item, and grid spacing worked
 * out from each item's column and row. Both decorations subclass UniversalItemDecoration, which
 * asks for a DecorationResult for each adapter position. When the adapter is either
 * BaseQuickAdapter type, positions outside the data range (headers, and anything after the data)
 * get no decoration and data indexes are offset by the header count. Any other adapter uses raw
 * positions against itemCount. The grid helpers all go through addGridDividerFull, which reads
 * span count and orientation from the layout manager once, at the time of the call.
 */
package com.tallerix.common.widget.recyclerview

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tallerix.common.util.UniversalItemDecoration
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter

/**
 * 添加分隔线
 */
fun RecyclerView.addDivider(
    @Px dividerSize: Int,
    @ColorInt dividerColor: Int,
    showFirst: Boolean,
    showLast: Boolean
) {
    addItemDecoration(object :
        UniversalItemDecoration() {
        override fun getItemDecoration(position: Int, spanIndex: Int?): DecorationResult? {
            // The adapter is read on each call rather than captured, so an adapter set later is
            // picked up.
            val adapts = this@addDivider.adapter
                if (adapts is BaseQuickAdapter<*, *>) {
                    val headerCount = adapts.headerLayoutCount
                    // With 2 headers and 12 data items, positions 2 to 13 are decorated, while 0,
                    // 1 and 14 onward return null.
                    if (position >= headerCount && position<adapts.data.size+headerCount) {
                        val size = adapts.data.size
                        val style = DecorationStyle()
                        style.setColor(dividerColor)
                        // The top line goes only above the first data item, which is at position
                        // headerCount.
                        if (showFirst && position==headerCount) {
                            style.setTop(dividerSize)
                        }
                        // size:12 0..11
                        style.setBottom(dividerSize)
                        // With showLast false, the last data item (position 13 in the example
                        // above) loses its bottom line, so no divider trails the list.
                        if (!showLast && position==size+headerCount-1 ) {
                            style.setBottom(0)
                        }
                        return style
                    }
                   return null
                } else {
                    // This follows the same rules as the branch above, for the other library's
                    // adapter type.
                    if (this@addDivider.adapter is com.chad.library.adapter.base.BaseQuickAdapter<*, *>) {
                        val headerCount = (this@addDivider.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).headerLayoutCount
                        val adapters = this@addDivider.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
                        if (position >= headerCount && position<adapters.data.size+headerCount) {
                            val size = adapters.data.size
                            val style = DecorationStyle()
                            style.setColor(dividerColor)
                            if (showFirst && position==headerCount) {
                                style.setTop(dividerSize)
                            }
                            // size:12 0..11
                            style.setBottom(dividerSize)
                            if (!showLast && position==size+headerCount-1 ) {
                                style.setBottom(0)
                            }
                            return style
                        }
                        return null
                    }
                    // For plain adapters, first and last are judged by raw position and itemCount.
                    // With no adapter, itemCount counts as 0, so the last-item test compares
                    // against -1 and never matches.
                    val style = DecorationStyle()
                    style.setColor(dividerColor)
                    if (showFirst && position == 0) {
                        style.setTop(dividerSize)
                    }
                    style.setBottom(dividerSize)
                    if (!showLast && position == (this@addDivider.adapter?.itemCount ?: 0) - 1) {
                        style.setBottom(0)
                    }
                    return style
                }
        }
    })
}

/**
 * 添加grid分割线
 * @param spacing 分割线间距
 * @param dividerColor 分割线颜色，为null时无分割线颜色
 */
fun RecyclerView.addGridDivider(@Px spacing: Int, @ColorInt dividerColor: Int?) {
    // The same spacing is used for edges, gaps and the last row's bottom.
    this.addGridDividerFull(dividerColor, spacing, spacing, spacing, spacing, spacing)
}

/**
 * 添加grid带外边框距离的分割线
 * @param spacing 分割线间距
 * @param dividerColor 分割线颜色，为null时无分割线颜色
 * @param borderSpace 外边框距离
 */
fun RecyclerView.addGridDividerSpaced(
    @Px spacing: Int,
    @ColorInt dividerColor: Int?,
    @Px borderSpace: Int
) {
    // Column edges, the first row's top and the last row's bottom use borderSpace, while the gaps
    // between items use spacing.
    this.addGridDividerFull(dividerColor, spacing, spacing, borderSpace, borderSpace, borderSpace)
}

/**
 * 添加grid分割线，可单独设置每项的边距
 * @param color 分割线颜色，为null时无分割线颜色
 * @param bottomSpacing item的底部间距
 * @param rowSpacing item的右侧间距，最后一列的item除外
 * @param columnSpacing 第一列的左侧间距和最后一列的右侧间距
 * @param topSpacing 第一行的顶部间距
 * @param lastRowBottomSpacing 最后一行的底部间距，为null时不设置
 */
fun RecyclerView.addGridDividerFull(
    @ColorInt color: Int?,
    @Px bottomSpacing: Int,
    @Px rowSpacing: Int,
    @Px columnSpacing: Int,
    @Px topSpacing: Int,
    @Px lastRowBottomSpacing: Int?
) {
    var spanCount = 0
    var orientation = 1
    var isStaggeredGridLayoutManager = false
    val layoutManager: RecyclerView.LayoutManager? = layoutManager
    // Any other layout manager, or none, throws TypeCastException, so call this after setting the
    // layout manager. The span count is captured here, and a later change to it is not seen.
    when (layoutManager) {
        is GridLayoutManager -> {
            spanCount = layoutManager.spanCount
            orientation = layoutManager.orientation
        }
        is StaggeredGridLayoutManager -> {
            spanCount = layoutManager.spanCount
            orientation = layoutManager.orientation
            isStaggeredGridLayoutManager = true
        }
        else -> throw TypeCastException("LayoutManager isn't GridLayoutManager or StaggeredGridLayoutManager==null")
    }
    this.addItemDecoration(object : UniversalItemDecoration() {

        override fun getItemDecoration(position: Int, spanIndex: Int?): DecorationResult? {
            val adapts = this@addGridDividerFull.adapter
            if (adapts is BaseQuickAdapter<*, *>) {
                val headerCount = adapts.headerLayoutCount
                if (position >= headerCount && position<adapts.data.size+headerCount) {
                    // The data index and data size are passed, so headers do not shift the
                    // first-row and last-row tests.
                    return buildDecoration(position - headerCount, spanIndex,adapts.data.size)
                }
                return null
            }
            if (this@addGridDividerFull.adapter is com.chad.library.adapter.base.BaseQuickAdapter<*, *>) {
                val headerCount = (this@addGridDividerFull.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).headerLayoutCount
                val adapters = this@addGridDividerFull.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
                if (position >= headerCount && position<adapters.data.size+headerCount) {
                    return buildDecoration(position - headerCount, spanIndex,adapters.data.size)
                }
                return null
            }
           return  buildDecoration(position, spanIndex,this@addGridDividerFull.adapter?.getItemCount()?:0)
        }
        fun buildDecoration(position: Int, spanIndex: Int?,totalCount:Int): DecorationStyle {
            val style = DecorationStyle()
            if (null != color) {
                style.setColor(color)
            }

            // A spanIndex from the decoration is used when supplied. Otherwise the column is taken
            // from the position, which assumes each item takes one span.
            val index = spanIndex ?: position
            // Horizontal grids get only the color, with no spacing set.
            if (orientation == GridLayoutManager.VERTICAL) {
                // With spanCount 3, indexes 0, 3 and 6 get columnSpacing on the left and
                // rowSpacing on the right, 2, 5 and 8 get columnSpacing on the right, and 1, 4 and
                // 7 get rowSpacing on the right. With spanCount 1 this first branch always
                // matches.
                if (index % spanCount == 0) {
                    style.setLeft(columnSpacing)
                    style.setRight(rowSpacing)
                } else if ((index + 1) % spanCount == 0) {
                    style.setRight(columnSpacing)
                } else {
                    style.setRight(rowSpacing)
                }
                if (!isStaggeredGridLayoutManager) {
                    // The row count is rounded up: 10 items in 3 columns gives 3 with remainder 1,
                    // so 4 rows.
                    var layoutCount = totalCount
                    val remain = layoutCount % spanCount
                    layoutCount /= spanCount
                    if (remain != 0) {
                        layoutCount++
                    }
                    when {
                        //第一行
                        position < spanCount -> {
                            // A grid with only one row takes this branch, so its bottom is
                            // bottomSpacing, not lastRowBottomSpacing.
                            style.setTop(topSpacing)
                            style.setBottom(bottomSpacing)
                        }
                        // 如果是最后一行
                        position / spanCount + 1 == layoutCount -> {
                            // With 10 items in 3 columns, only position 9 gives 9 / 3 + 1 = 4 and
                            // is treated as the last row. When lastRowBottomSpacing is null, its
                            // bottom is left unset.
                            if (lastRowBottomSpacing != null) {
                                style.setBottom(lastRowBottomSpacing)
                            }
                        }
                        else -> style.setBottom(bottomSpacing)
                    }
                } else {
                    //瀑布流只需要处理第一行顶部间距和其他行的底部间距
                    //第一行
                    if (position < spanCount) {
                        style.setTop(topSpacing)
                    }
                    // Staggered grids have no row count here, so every item, the last row
                    // included, gets bottomSpacing, and lastRowBottomSpacing is unused.
                    style.setBottom(bottomSpacing)
                }
            }
            return style
        }
    })
}
