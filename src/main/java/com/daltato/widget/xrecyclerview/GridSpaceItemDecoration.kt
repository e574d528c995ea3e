/*
 * Gives each grid item left and right offsets so every column loses the same width, and adds a top
 * gap to every item after the first row.
 */
package com.daltato.widget.xrecyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Describe : 网格间距：同一行各列平分列间距，第一行以下每行顶部留行间距
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With 3 columns and 30 px spacing, the left/right offsets are 0/20 for column 0, 10/10
        // for column 1 and 20/0 for column 2. Each item gives up 20 px, and each gap between
        // columns totals 30.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        // The first row is taken as positions below spanCount, which assumes each item spans one
        // column.
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
