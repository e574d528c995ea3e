/*
 * Snaps a pager one item per fling and, before snapping, tells the listener the direction relative
 * to the previous target, then the new target.
 */
package com.daltato.workandaccount.widget.calendar.looper

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class LooperPagerSnapHelper(private val listener: SnapListener) : PagerSnapHelper() {

    /**
     * Starts at 0, so the first fling is compared against position 0.
     */
    private var lastPosition = 0

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // A target equal to the last one counts as NOTHING.
        listener.onDirectionChanged(if (lastPosition < target) {
            SnapDirection.RIGHT
        } else if (lastPosition > target) {
            SnapDirection.LEFT
        } else {
            SnapDirection.NOTHING
        })
        lastPosition = target
        listener.onSnapped(target)
        return target
    }

    enum class SnapDirection {
        NOTHING,
        LEFT,
        RIGHT,
    }

    interface SnapListener {
        fun onSnapped(position: Int)
        fun onDirectionChanged(direction: SnapDirection)
    };
}
