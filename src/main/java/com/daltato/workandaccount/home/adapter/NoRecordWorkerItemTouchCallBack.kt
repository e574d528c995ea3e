/*
 * Handles left swipes on list rows through ItemTouchHelper. While the finger is within the width
 * of the row's second child, the row's content is scrolled to reveal that child and the llRest
 * background changes colour with the distance. Past that width the standard translation takes
 * over, shifted by the same width, and clearView resets the scroll afterwards. A finished swipe is
 * passed to the SwipeListener set through setListener.
 */
package com.daltato.workandaccount.home.adapter

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.daltato.scafold.utils.DimensionUtils
import com.daltato.workandaccount.R
import kotlin.math.abs

/**
 * 侧滑回调
 */
class NoRecordWorkerItemTouchCallBack : ItemTouchHelper.Callback() {

    /**
     * Stays null until setListener is called, and swipes then reach no handler.
     */
    private var listener: SwipeListener? = null

    /**
     * Returns the declared layout width of the item's second child, so that child needs a fixed
     * pixel width; rows of view type 1 and rows without a second child return 0.
     */
    fun getActionWidth(viewHolder: ViewHolder): Int {
        val swipeLayout = viewHolder.itemView as ViewGroup
        if (viewHolder.itemViewType == 1){
            return 0
        }
        var width = 0
        if (swipeLayout.getChildAt(1) != null) {
            val rightView = swipeLayout.getChildAt(1)
            val layoutParam = rightView.layoutParams
            width = layoutParam.width
        }
        return width
    }

    fun setListener(listener: SwipeListener) {
        this.listener = listener
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // onChildDraw moves the content with scrollTo, which the base clearView does not undo, so
        // the scroll is reset here to stop a recycled row from showing up half open.
        viewHolder.itemView.scrollX = 0
    }

    //只支持侧滑，拖拽不处理
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // Returns true without moving any adapter data.
        return true
    }

    override fun getSwipeThreshold(viewHolder: ViewHolder): Float {
        // A swipe counts as done once the row has moved 0.2 of its width, which is the fraction
        // ItemTouchHelper compares against.
        return 0.2f
    }

    //只支持向左滑,
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
        // View type 1 gets no flags, so those rows can be neither swiped nor dragged.
        return if (viewHolder.itemViewType == 1){
            0
        }else{
            val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlag = ItemTouchHelper.LEFT
            makeMovementFlags(dragFlag, swipeFlag)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val background = viewHolder.itemView.findViewById<LinearLayout>(R.id.llRest)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                // Inside the action width the content is scrolled in place of the whole view being
                // translated; past 93.75 (converted by DimensionUtils.toPx) llRest turns
                // colorPrimary, and below that it is grey.
                if (abs(dX) <= getActionWidth(viewHolder)) {
                    viewHolder.itemView.scrollTo((-dX).toInt(), 0)
                    if (abs(dX) > DimensionUtils.toPx(viewHolder.itemView.context, 93.75F)){
                        background.setBackgroundColor(ContextCompat.getColor(recyclerView.context, R.color.colorPrimary))
                    }else{
                        background.setBackgroundColor(Color.parseColor("#BCBCBC"))
                    }
                } else {
                    // The passed dX is moved back by the action width so translation starts only
                    // once the revealed area is used up: with a width of 300 and dX -400, the base
                    // class gets -100.
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX + getActionWidth(viewHolder),
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            } else {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        when(direction) {
            // adapterPosition is read at swipe time and may be RecyclerView.NO_POSITION if the row
            // is already leaving the adapter.
            ItemTouchHelper.LEFT -> { listener?.onSwipeDelete(viewHolder.adapterPosition) }
            ItemTouchHelper.RIGHT -> { listener?.onSwipeSetting() }
            else -> {}
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }
}
