/*
 * Reserves a header strip above each item that opens a new tag and paints those strips beneath the
 * items. It also paints the first visible item's header pinned over the list. Every check looks up
 * the list held here by layout position, so the list must stay in the adapter's order. setData
 * only swaps the reference and triggers no redraw or layout by itself.
 */
package com.daltato.workandaccount.widget.indexlib.suspension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a section header above the first item of each tag, and keeps the current section's
 * header pinned at the top of the list.
 */
class SuspensionDecoration(context: Context, data: List<ISuspensionInterface>?) :
    RecyclerView.ItemDecoration() {

    private var data: List<ISuspensionInterface>? = data
    /**
     * One height serves both the reserved offset and the painted strip, which keeps them aligned.
     */
    private val titleHeight = dp(context, 30f)
    private val paddingStart = dp(context, 15f)
    private val bgPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics
        )
    }
    private val bounds = Rect()

    fun setData(data: List<ISuspensionInterface>?): SuspensionDecoration {
        this.data = data
        return this
    }

    private fun tagAt(position: Int): String? = data?.getOrNull(position)?.getSuspensionTag()

    /**
     * A header opens where an item shows one, has a non-empty tag, and is either first or differs
     * from the previous tag. Tags A, A, B give headers at positions 0 and 2. Positions out of
     * range give none.
     */
    private fun startsSection(position: Int): Boolean {
        val item = data?.getOrNull(position) ?: return false
        if (!item.isShowSuspension() || item.getSuspensionTag().isNullOrEmpty()) return false
        return position == 0 || item.getSuspensionTag() != tagAt(position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        outRect.set(0, if (startsSection(position)) titleHeight else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            if (startsSection(position)) {
                // The strip fills the gap that getItemOffsets reserved, just above the child's top
                // margin.
                val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
                drawTitle(c, parent, bottom - titleHeight, bottom, tagAt(position) ?: "")
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        // With no visible item the first position is NO_POSITION (-1), getOrNull returns null, and
        // nothing is pinned.
        val item = data?.getOrNull(first) ?: return
        if (!item.isShowSuspension()) return
        val tag = item.getSuspensionTag()
        if (tag.isNullOrEmpty()) return
        var top = 0
        // The pinned header is pushed up by the next section's header.
        val child = parent.findViewHolderForLayoutPosition(first)?.itemView
        // When the next item opens another tag, the pinned strip rides up with the first item's
        // bottom: titleHeight 90 and bottom 40 give top -50, which leaves 40 px showing.
        if (child != null && tag != tagAt(first + 1) && child.bottom < titleHeight) {
            top = child.bottom - titleHeight
        }
        drawTitle(c, parent, top, top + titleHeight, tag)
    }

    private fun drawTitle(c: Canvas, parent: RecyclerView, top: Int, bottom: Int, tag: String) {
        c.drawRect(
            parent.paddingLeft.toFloat(), top.toFloat(),
            (parent.width - parent.paddingRight).toFloat(), bottom.toFloat(), bgPaint
        )
        textPaint.getTextBounds(tag, 0, tag.length, bounds)
        // The baseline sits half the spare height above the strip's bottom: a 90 px strip with 30
        // px text gives 30 px.
        c.drawText(
            tag, (parent.paddingLeft + paddingStart).toFloat(),
            (bottom - (titleHeight - bounds.height()) / 2).toFloat(), textPaint
        )
    }

    private fun dp(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()
}
