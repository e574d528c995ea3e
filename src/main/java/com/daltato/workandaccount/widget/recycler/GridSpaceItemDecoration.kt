/*
 * Item decoration for a grid with mSpanCount columns. Each item gets a left and right inset from
 * its column, so every column loses the same total width. Every row after the first gets a top
 * gap.
 */
package com.daltato.workandaccount.widget.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * <pre>
 * 描述　　: grid布局按传入值设置列间距和行间距
 * </pre>
 */
class GridSpaceItemDecoration(private val mSpanCount: Int, private val mRowSpacing: Int, private val mColumnSpacing: Int) :
    RecyclerView.ItemDecoration() {

    private val TAG = "GridSpaceItemDecoration"
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position

        val column = position % mSpanCount // item column
        // With 3 columns and spacing 30, the left/right insets are 0/20, 10/10 and 20/0. Each item
        // loses 20, and each gap between neighbours totals 30.
        outRect.left = column * mColumnSpacing / mSpanCount // 左边界动态赋值
        outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount // 右边界动态赋值
        // Positions below mSpanCount form the first row and get no top offset.
        if (position >= mSpanCount) {
            // 顶部除第一排外设置行间距
            outRect.top = mRowSpacing
        }
    }
}
