/*
 * Visibility helpers that act on one view or on a vararg list, skipping null views. Also a click
 * helper that ignores repeat clicks within 500 ms, and a simulated tap that dispatches a down
 * event and then an up event at given coordinates.
 */
package com.daltato.widget.extend

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Describe : View的扩展
 */

/**
 * 显示View。
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * 批量显示View。
 */
fun visibleList(vararg views: View?) {
    views.forEach {
        it?.visibility = View.VISIBLE
    }
}

/**
 * 隐藏View。
 */
fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * 批量隐藏View。
 */
fun invisibleList(vararg views: View?) {
    views.forEach {
        it?.visibility = View.INVISIBLE
    }
}

/**
 * 使View消失。
 */
fun View?.gone() {
    this?.visibility = View.GONE
}

/**
 * 使ViewList消失。
 */
fun goneList(vararg views: View?) {
    views.forEach {
        it?.visibility = View.GONE
    }
}

/** The same with the view as argument: gone(view), visible(view). */
@JvmName("goneView")
fun gone(view: View?) = view.gone()

/**
 * JvmName is needed because this function and View?.visible() would both compile to a static
 * method taking a View. The same clash applies to gone.
 */
@JvmName("visibleView")
fun visible(view: View?) = view.visible()

/** A view and others together: view.visibleList(other), view.goneList(other). */
fun View?.visibleList(vararg views: View?) {
    // Sets the receiver first, then each vararg view.
    this?.visibility = View.VISIBLE
    views.forEach { it?.visibility = View.VISIBLE }
}

fun View?.goneList(vararg views: View?) {
    this?.visibility = View.GONE
    views.forEach { it?.visibility = View.GONE }
}

/**
 * View批量点击方法。
 */
fun viewClicks(onNext: ((View) -> Unit)? = null, vararg views: View?) {
    // Each view gets its own listener, so throttling is per view.
    views.forEach {
        it?.onClick(onNext)
    }
}

/**
 * View点击方法。
 */
fun View?.onClick(onNext: ((View) -> Unit)? = null) {
    // Each call makes a fresh listener with its own timestamp, replacing any earlier listener.
    val time = object : View.OnClickListener {
        private var last = 0L
        override fun onClick(v: View) {
            // last starts at 0, so the first click passes. For clicks at t, t+300 and t+600, the
            // second is dropped and the third passes, since 600 > 500.
            if (abs(System.currentTimeMillis() - last) > 500) {
                onNext?.invoke(v)
                last = System.currentTimeMillis()
            }
        }

    }
    this?.setOnClickListener(time)
}

/**
 * 模拟点击
 */
fun View?.simulateTouchEvent(x: Float, y: Float) {
    if (this == null) {
        return
    }

    val downTime = SystemClock.uptimeMillis()
    // The event time is stamped 100 ms after the down time, but the event is dispatched at once.
    val eventTime = SystemClock.uptimeMillis() + 100
    val downEvent = MotionEvent.obtain(
        downTime, eventTime, MotionEvent.ACTION_DOWN,
        x, y, 0
    )
    dispatchTouchEvent(downEvent)

    // The up event is stamped 1000 ms later. No real wait happens, since both events are
    // dispatched immediately.
    val swipeTime = 1000L
    val upEvent = MotionEvent.obtain(
        downTime + swipeTime, eventTime + swipeTime, MotionEvent.ACTION_UP,
        x, y, 0
    )
    dispatchTouchEvent(upEvent)
}
