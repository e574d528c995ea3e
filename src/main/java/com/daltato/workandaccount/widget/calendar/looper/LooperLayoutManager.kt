package com.daltato.workandaccount.widget.calendar.looper

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LooperLayoutManager protected constructor(

) : LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * While false, reaching either end stops the scroll instead of wrapping round.
     */
    private var looping = false

    /**
     * core method for fill horizontal views with looping support
     * @param dx the scroll offset
     * @param recycler recycler
     * @param state RecyclerView State
     */
    private fun fillHorizontal(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var dx = dx
        Log.e("Looper", "dx = $dx")
        // Positive dx moves toward later positions. Zero or negative dx takes the head branch.
        if (dx > 0) {
            // 2. get the last view and position and is the last position ?

            // get last view, if last view does not exist, return 0
            val lastView = getChildAt(childCount - 1) ?: return 0
            // get last position
            val lastPosition = getPosition(lastView)
            // without looping, never scroll the last item past the right edge
            if (!looping && lastPosition == itemCount - 1 && lastView.right - width < dx) {
                dx = maxOf(lastView.right - width, 0)
            }
            // if the last view's right part smaller then the RecycleView's width, we should re-add at the tail
            if (lastView.right < width) {
                // if the last position is the last item, we should add views at the head
                var canAdd = false
                var addView: View? = null
                // Wrapping to position 0 is only possible when looping is on.
                if (lastPosition == itemCount - 1) {
                    // start looping if needed
                    if (looping) {
                        addView = recycler.getViewForPosition(0)
                        canAdd = true
                    } else {
                        // no looping, stop scrolling
                        dx = 0
                    }
                } else {
                    addView = recycler.getViewForPosition(lastPosition + 1)
                    canAdd = true
                }
                // Stopped at an end without looping: dx is now 0, so the scroll is refused.
                if (!canAdd) {
                    // can not add more view
                    return dx
                }

                // add view
                addView(addView)
                // The view must be measured before its decorated size can be read.
                measureChildWithMargins(addView!!, 0, 0)
                val width = getDecoratedMeasuredWidth(addView)
                val height = getDecoratedMeasuredHeight(addView)
                // Placed flush against the right edge of the current last view, with its top at 0.
                // Only one view is added per call, even if the gap is wider than it.
                layoutDecorated(addView, lastView.right, 0, lastView.right + width, height)
            }
        } else {
            // 2. get first view and position and is the first position ?

            // 2.1 get first view, if first view does not exist, return 0
            val firstView = getChildAt(0) ?: return 0
            // 2.2 get first position
            val firstPosition = getPosition(firstView)
            // without looping, never scroll the first item past the left edge
            if (!looping && firstPosition == 0 && firstView.left - dx > 0) {
                dx = minOf(firstView.left, 0)
            }
            // Only fills when the left edge shows a gap (left >= 0).
            if (firstView.left >= 0) {
                // if the first view's left part bigger then 0, we should re-add at the head
                // 2.2.1 if the first position is head, we should add at tail
                var canAdd = false
                var addView: View? = null
                // 2.2.2 if not the first position, add the prev position
                if (firstPosition == 0) {
                    // 2.2.1.x start looping or not
                    if (looping) {
                        addView = recycler.getViewForPosition(itemCount - 1)
                        canAdd = true
                    } else {
                        // 2.2.1.y no looping, stop scrolling
                        dx = 0
                    }
                } else {
                    // 2.2.2.1 just add prev view
                    addView = recycler.getViewForPosition(firstPosition - 1)
                    canAdd = true
                }
                if (!canAdd) {
                    // can not add more view
                    return dx
                }
                // Index 0 keeps the child order the same as the screen order, so getChildAt(0)
                // stays the leftmost view.
                addView(addView, 0)
                measureChildWithMargins(addView!!, 0, 0)
                val width = getDecoratedMeasuredWidth(addView)
                val height = getDecoratedMeasuredHeight(addView)
                // Placed so its right edge touches the old first view's left edge.
                layoutDecorated(addView, firstView.left - width, 0, firstView.left, height)
            }
        }
        return dx
    }

    /**
     * Children wrap their content. The size comes from measureChildWithMargins when each view is
     * added.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {

        // 3. offset all children views
        val offset = fillHorizontal(dx, recycler, state)
        // Returning 0 tells RecyclerView nothing was consumed, which ends the drag or fling at the
        // edge.
        if (offset == 0){
            return 0
        }
        // Content moves opposite to dx: a positive dx shifts the views left.
        offsetChildrenHorizontal(-offset)
        return offset;
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun canScrollVertically(): Boolean {
        return false
    }

}
