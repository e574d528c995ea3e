/*
 * Gives each adapter position the margins and fill colour that a subclass returns, and uses that
 * one answer for both the reserved space and the paint. Layout and drawing each ask
 * getItemDecoration again, so it should give the same answer for a position every time. Only a
 * DecorationStyle has any effect; any other result leaves the item plain.
 */
package com.tallerix.common.util

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 按位置给每个 item 设边距，边距区域涂上颜色；子类用 [getItemDecoration] 给出每个位置的样式，null 为无。
 */
abstract class UniversalItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * spanIndex is the item's column in a grid or staggered grid, and null under any other layout
     * manager.
     */
    abstract fun getItemDecoration(position: Int, spanIndex: Int?): DecorationResult?

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val style = decorationOf(view, parent) as? DecorationStyle ?: return
        outRect.set(style.left, style.top, style.right, style.bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val style = decorationOf(child, parent) as? DecorationStyle ?: continue
            paint.color = style.color
            val l = child.left.toFloat(); val t = child.top.toFloat(); val r = child.right.toFloat(); val b = child.bottom.toFloat()
            // The top and bottom strips span the widened width, corners included; the side strips
            // cover only the child's height. A child from 0 to 100 with left and right margins of
            // 8 gets strips from -8 to 108.
            c.drawRect(l - style.left, t - style.top, r + style.right, t, paint)
            c.drawRect(l - style.left, b, r + style.right, b + style.bottom, paint)
            c.drawRect(l - style.left, t, l, b, paint)
            c.drawRect(r, t, r + style.right, b, paint)
        }
    }

    private fun decorationOf(view: View, parent: RecyclerView): DecorationResult? {
        val position = parent.getChildAdapterPosition(view)
        // A child without an adapter position gets no offset and no paint.
        if (position == RecyclerView.NO_POSITION) return null
        val spanIndex = when (val lp = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> lp.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
            else -> null
        }
        return getItemDecoration(position, spanIndex)
    }

    open class DecorationResult

    class DecorationStyle : DecorationResult() {
        @JvmField var color = Color.TRANSPARENT
        @JvmField var left = 0
        @JvmField var top = 0
        @JvmField var right = 0
        @JvmField var bottom = 0
        fun setColor(color: Int) { this.color = color }
        fun setLeft(left: Int) { this.left = left }
        fun setTop(top: Int) { this.top = top }
        fun setRight(right: Int) { this.right = right }
        fun setBottom(bottom: Int) { this.bottom = bottom }
    }
}
