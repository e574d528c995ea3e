/*
 * Draws a column of section letters and turns touches on it into one of them; the letters are A to
 * Z plus #, or only the tags found in the data. A touch or drag shows the letter in the optional
 * hint view and scrolls the layout manager so that the first item with that tag is on top. Any
 * other action hides the hint. Both the data setter and the mode setter recompute the letters and
 * redraw, so they can be called in either order.
 */
package com.daltato.workandaccount.widget.indexlib.IndexBar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltato.workandaccount.widget.index.entity.PinyinIndexEntity
import com.daltato.workandaccount.widget.index.sort.DefaultIndexProcessor
import com.daltato.workandaccount.widget.indexlib.suspension.ISuspensionInterface

/**
 * The letter bar beside an indexed list. Touching a letter shows it in the hint view and scrolls
 * the list to the first item of that section.
 */
class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val allIndexes = ('A'..'Z').map { it.toString() } + "#"
    private var indexes: List<String> = allIndexes
    private var sourceData: List<ISuspensionInterface> = emptyList()
    private var needRealIndex = false
    private var hintTextView: TextView? = null
    private var layoutManager: LinearLayoutManager? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 11f, context.resources.displayMetrics
        )
    }

    fun setHintTextView(textView: TextView?): IndexBar {
        hintTextView = textView
        return this
    }

    fun setPressedShowTextView(textView: TextView?): IndexBar = setHintTextView(textView)

    /** true: only the letters the data has; false: the whole alphabet. */
    fun setRealIndex(needRealIndex: Boolean): IndexBar {
        this.needRealIndex = needRealIndex
        updateIndexes()
        return this
    }

    fun setNeedRealIndex(needRealIndex: Boolean): IndexBar = setRealIndex(needRealIndex)

    fun setLayoutManager(layoutManager: LinearLayoutManager?): IndexBar {
        this.layoutManager = layoutManager
        return this
    }

    /** Like the library's bar: pinyin entities are sorted (in place) by pinyin and tagged with their initial first. */
    fun setSourceData(data: List<ISuspensionInterface>?): IndexBar {
        // all() checks every item before the cast, so a list that holds any other type keeps its
        // given order.
        @Suppress("UNCHECKED_CAST")
        if (data != null && data.all { it is PinyinIndexEntity }) DefaultIndexProcessor().sortEntities(data as List<PinyinIndexEntity>)
        sourceData = data ?: emptyList()
        updateIndexes()
        return this
    }

    fun setSourceDatas(data: List<ISuspensionInterface>?): IndexBar = setSourceData(data)

    private fun updateIndexes() {
        indexes = if (needRealIndex) {
            // Tags keep the order in which they first appear, and null tags add no letter: tags B,
            // B, D, null give the letters B and D.
            sourceData.mapNotNull { it.getSuspensionTag() }.distinct()
        } else {
            allIndexes
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexes.isEmpty()) return
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / indexes.size
        // Ascent is negative, so this baseline puts the middle of the text at the middle of its
        // slice.
        val baseline = (itemHeight - paint.descent() - paint.ascent()) / 2
        indexes.forEachIndexed { i, index ->
            canvas.drawText(index, width / 2f, paddingTop + itemHeight * i + baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexes.isEmpty()) return super.onTouchEvent(event)
        val itemHeight = (height - paddingTop - paddingBottom).toFloat() / indexes.size
        // Uses the same slicing as onDraw, so a touch hits the letter drawn under it. coerceIn
        // pins a drag past either end to the first or last letter. With 20 px slices and no top
        // padding, y = 45 gives index 2.
        val i = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, indexes.size - 1)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = indexes[i]
                hintTextView?.apply {
                    text = index
                    visibility = VISIBLE
                }
                // A letter with no matching item, which can happen in full-alphabet mode, shows
                // the hint without scrolling.
                val position = sourceData.indexOfFirst { it.getSuspensionTag() == index }
                if (position >= 0) layoutManager?.scrollToPositionWithOffset(position, 0)
            }
            else -> hintTextView?.visibility = GONE
        }
        // Claiming the gesture keeps the move and up events that follow coming to this view.
        return true
    }
}
