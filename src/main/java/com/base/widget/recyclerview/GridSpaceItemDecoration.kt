/*
 * Adds spacing around grid items: each item's column comes from its adapter position and decides
 * how the column spacing is split between its left and right insets, and items after the first row
 * get the row spacing on top.
 */
package com.base.widget.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration (
    /**
     * 每一行item个数
     */
    private val mSpanCount: Int,
    /**
     * 行间距
     */
    private val mRowSpacing: Int,
    /**
     * 列间距
     */
    private val mColumnSpacing: Int
) : RecyclerView.ItemDecoration(){
    private val tag = "GridSpaceItemDecoration"

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position =parent.getChildAdapterPosition(view)
        val row = position % mSpanCount//列
        /**
         * 因为每个Item的宽度在SpanCount为n的情况下,实际占用的宽度为
         * 父类宽度-(n-1)*间距,所以每Item占用的宽度为父类宽度-(n-1)*间距/n
         * 正常布局会导致:
         * 如果第一个item在最左边,则相邻另一边被空出了一个间距
         * 第二个item的左右被空出(n-1)*间距/n
         * 由此推理:
         * 第m个item左边空出的间距应为 m*间距/n
         * 则除去左间距剩为宽度应和其它map一样为:父类宽度-(n-1)*间距/n
         * 右边剩余为父类宽度- [父类宽度-(n-1)*间距/n] -左边剩余
         * 化简得 (n-1-m) *间距/n
         */
        outRect.left = row * mColumnSpacing / mSpanCount
        // Example with 3 spans and spacing 30: columns 0, 1 and 2 get left/right 0/20, 10/10 and
        // 20/0, so every item gives up 20 and every gap between columns totals 30; integer
        // division can drop a unit when spacing is not divisible by the span count.
        outRect.right = mColumnSpacing - (row + 1) * mColumnSpacing / mSpanCount
        /**
         * 如果position>=mSpanCount,则说明不是第一行,需要加上行间距
         */
        if(position >= mSpanCount){
            outRect.top = mRowSpacing
        }

    }

}
