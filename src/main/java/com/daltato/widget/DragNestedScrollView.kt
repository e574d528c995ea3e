/*
 * Scroll view with an elastic pull at its edges. When scrolled to the top with drag-down enabled,
 * or to the bottom with drag-up enabled, a move gesture shifts the whole view by a third of the
 * finger's travel instead of scrolling. On release the view animates back to zero. startDragY
 * anchors each pull, and 0 means no pull has started; release, cancel and reset all clear it. The
 * view must be inflated with exactly one child, whose height marks the bottom edge.
 */
package com.daltato.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.daltato.widget.utils.DensityUtils
import kotlin.math.abs

class DragNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val dragRate = 3

    private lateinit var innerView: View

    private var startDragY = 0f

    private var maxDragY = 150

    private var isEnableDragDown = true

    private var isEnableDragUp = false

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflation fails unless there is exactly one child, because innerView's measured height
        // defines the bottom edge.
        if (childCount != 1) {
            throw Exception("DragNestedScrollView 有且仅能有一个child")
        }
        innerView = getChildAt(0)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {

        // 当前实例是否处于偏移状态
        var isOffsetAnim = translationY != 0f

        if (ev!!.action == MotionEvent.ACTION_MOVE) {
            val viewScrollY = scrollY
            if (viewScrollY <= 0) {

                if (isEnableDragDown) {
                    // ACTION_DOWN is not tracked, so the first move at the edge sets the anchor.
                    if (startDragY == 0f) {
                        startDragY = ev.rawY
                    }

                    if (ev.rawY - startDragY >= 0) {
                        // Example: a finger 90px below the anchor gives a 30px translation.
                        val offset = (ev.rawY - startDragY) / dragRate

                        // At or past maxDragY (150px by default) the translation stays where it
                        // was, but the move is still consumed.
                        if (abs(offset) < maxDragY) {
                            translationY = offset
                        }
                        return true
                    }
                    // The finger went back above the anchor, so the pull ends and the event falls
                    // through to normal scrolling.
                    startDragY = 0f
                    translationY = 0f
                }

            } else {
                val viewHeight = viewScrollY + height
                // The bottom is reached once scrollY plus the view's height meets the child's
                // measured height.
                if (viewHeight >= innerView.measuredHeight) {
                    if (isEnableDragUp) {
                        if (startDragY == 0f) {
                            startDragY = ev.rawY
                        }


                        if (ev.rawY - startDragY <= 0) {
                            val offset = (ev.rawY - startDragY) / dragRate

                            if (abs(offset) < maxDragY) {
                                translationY = offset
                            }
                            return true
                        }

                        startDragY = 0f
                        translationY = 0f
                    }

                }
            }
        } else if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            // isOffsetAnim was read before this event was handled, so only a view that was
            // actually pulled animates back.
            if (isOffsetAnim) {
                animate().translationY(0f).start()
            }

            startDragY = 0f
        }


        return super.onTouchEvent(ev)
    }

    /**
     * 设置启用上下滑动
     */
    public fun setEnableDrag(enableDragDown: Boolean = true, enableDragUp: Boolean = false) {
        this.isEnableDragDown = enableDragDown
        this.isEnableDragUp = enableDragUp
    }

    /**
     * 复位偏移，并设置是否可下拉
     */
    fun reset(enableDragDown: Boolean) {
        startDragY = 0f
        translationY = 0f
        isEnableDragDown = enableDragDown
    }

    /**
     * 设置最大滑动距离(dp)
     */
    public fun setMaxDragOffsetDp(offsetDp: Float) {
        this.maxDragY = DensityUtils.dp2px(context, offsetDp).toInt()
    }

    /**
     * 设置最大滑动距离(px)
     */
    public fun setMaxDragOffsetPx(offsetPx: Int) {
        this.maxDragY = offsetPx
    }
}
