/*
 * A NestedScrollView that, when scrolled to the top (or to the bottom if enabled), lets the finger
 * pull the whole view with resistance and springs it back on release. It needs exactly one child,
 * captured after inflation for the bottom check. The drag offset divides the finger travel by
 * dragResistance and is capped by maxDragOffsetPx. Built-in overscroll is turned off so only this
 * translation shows.
 */
package com.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 自定义的Dragable滚动View
 * 在滚动到底部和顶部的时候响应惯性拖拽
 */
class DragNestedScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    private lateinit var innerView: View

    private var maxDragOffsetPx = 150
    private var enableDown = true
    private var enableUp = false

    private val dragResistance = 3

    private var dragStartY = 0f

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // innerView's measured height is used to detect the bottom edge, so any other child count
        // throws.
        innerView = if (childCount == 1) {
            getChildAt(0)
        } else {
            throw Exception("DragNestedScrollView 有且仅能有一个child")
        }
    }

    fun setEnableDrag(enableDown : Boolean = true, enableUp : Boolean = false){
        this.enableDown = enableDown
        this.enableUp = enableUp
    }

    fun setMaxDragOffsetPx(px: Int) {
        maxDragOffsetPx = px
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev!!.action) {
            MotionEvent.ACTION_MOVE -> {
                when {
                    scrollY <= 0 -> {

                        if(!enableDown){
                            return super.onTouchEvent(ev)
                        }

                        // A dragStartY of 0 means "not anchored"; the first move at an edge
                        // records where the drag starts.
                        if (dragStartY == 0f) {
                            dragStartY = ev.rawY
                        }
                        if (ev.rawY - dragStartY >= 0) {
                            // Example: 300px of finger travel gives an offset of 100. At 450px the
                            // offset is 150, which is not below the default cap, so the view keeps
                            // its last smaller translation.
                            val offset = (ev.rawY - dragStartY) / dragResistance
                            if (abs(offset) < maxDragOffsetPx) {
                                translationY = offset
                            }
                            // Returning true consumes the move, so the content does not scroll
                            // while being pulled.
                            return true
                        }else{
                            // Once the finger passes back above the anchor, the drag is reset and
                            // the move falls through to normal scrolling.
                            dragStartY = 0f
                            translationY = 0f
                        }

                    }
                    // At the bottom when the visible area reaches the end of the child. Here the
                    // drag is allowed only upward.
                    scrollY + height >= innerView.measuredHeight -> {
                        if(!enableUp){
                            return super.onTouchEvent(ev)
                        }

                        if (dragStartY == 0f) {
                            dragStartY = ev.rawY
                        }
                        if (ev.rawY - dragStartY <= 0) {
                            val offset = (ev.rawY - dragStartY) / dragResistance
                            if (abs(offset) < maxDragOffsetPx) {
                                translationY = offset
                            }
                            return true
                        }else{
                            dragStartY = 0f
                            translationY = 0f
                        }
                    }
                    else -> {
                    }
                }
            }

            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                if (translationY != 0f) {
                        // Animates back to rest on release or cancel.
                        animate().translationY(0f).start()
                }
                // Clearing the anchor lets the next gesture start a fresh drag.
                dragStartY = 0f
            }

            else -> {}
        }
        // Events not consumed above still reach normal NestedScrollView handling.
        return super.onTouchEvent(ev)
    }

}
