/*
 * Lets rows of a RecyclerView be swiped left to uncover a delete area, which is the row's second
 * child and whose width is read from that child's layout params. Rows of view type 1092 or 1 get
 * no movement flags, so they cannot be swiped. While a left swipe stays within the delete width,
 * onChildDraw scrolls the item's content instead of translating it. clearView then resets that
 * scroll. A completed left swipe reports the row's adapter position to the listener set through
 * setSwipeListener.
 */
package com.daltato.workandaccount.business.billFlow.adapter

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.daltato.scafold.utils.DimensionUtils
import com.daltato.utils.LogUtils
import com.daltato.workandaccount.R
import kotlin.math.abs

class BillFlowItemTouchCallBack : ItemTouchHelper.Callback() {

    /**
     * 删除按钮的宽度，1092 与 1 类型的条目没有删除按钮
     */
    fun getDeleteWidth(viewHolder: RecyclerView.ViewHolder): Int {
        // Assumes the item view is a ViewGroup whose child at index 1 is the delete area; the
        // width comes from its layout params, not from a measured size.
        val parentLayout = viewHolder.itemView as ViewGroup
        return if (viewHolder.itemViewType == 1092 || viewHolder.itemViewType == 1 || parentLayout.getChildAt(1) == null) {
            0
        } else {
            val childAt = parentLayout.getChildAt(1)
            childAt.layoutParams.width
        }
    }

    /**
     * Stays null until setSwipeListener is called, so swipes finished earlier reach no one.
     */
    private var listener: BillFlowItemListener? = null
    fun setSwipeListener(listener: BillFlowItemListener) {
        this.listener = listener
    }

    /**
     * 是否支持长按拖动
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false //不需要进行拖动操作
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Returning 0 makes ItemTouchHelper ignore these rows entirely; other rows may be swiped
        // left only, and their up/down drag flag has no effect while long-press drag is off.
        return if (viewHolder.itemViewType == 1092
            || viewHolder.itemViewType == 1
        ) {
            0
        } else makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT
        )
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // onChildDraw moves the content with scrollTo, which the base class does not undo, so
        // without this reset a recycled row would reappear half-scrolled.
        viewHolder.itemView.scrollX = 0
    }

    @SuppressLint("ResourceAsColor")
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        LogUtils.logObject("viewHolder.itemViewType : " + viewHolder.itemViewType)
        val ll_delete = viewHolder.itemView.findViewById<LinearLayout>(R.id.llDelete)
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            if (dX < 0) {
                // Example with a delete width of 300px: dX -200 scrolls the content 200px; dX -350
                // falls to the else branch, which keeps the last scroll and lets the base class
                // translate by the extra -50.
                if (abs(dX) <= getDeleteWidth(viewHolder)) { //按钮露出情况
                    viewHolder.itemView.scrollTo(-dX.toInt(), 0) //滑动
                    // The background switches from the second colour to the first once more than
                    // 93.75dp of the row has been uncovered.
                    if (abs(dX) > DimensionUtils.dpToPx(viewHolder.itemView.context, 93.75f)) {
                        ll_delete.setBackgroundColor(Color.parseColor("#FF3A31"))
                    } else {
                        ll_delete.setBackgroundColor(Color.parseColor("#BCBCBC"))
                    }
                } else { //手指滑动太快
                    super.onChildDraw(
                        c,
                        recyclerView,
                        viewHolder,
                        dX + getDeleteWidth(viewHolder),
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                }
            } else {
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        } else {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Every move is accepted but no adapter data changes here.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (direction == ItemTouchHelper.LEFT) {
            // Only a left swipe can reach this callback, because getMovementFlags grants no other
            // swipe direction.
            listener?.onItemSelected(viewHolder.adapterPosition)
        } else if (direction == ItemTouchHelper.RIGHT) {
            listener?.onCancel()
        }
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A swipe counts as done once the row has moved 20% of its width.
        return 0.2f
    }
}
