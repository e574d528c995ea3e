/*
 * Visibility and click extensions for View, plus aliases and JvmName top-level forms for Java
 * callers.
 */
package com.daltato.workandaccount.ktx

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Unlike hide, the view keeps its layout space.
 */
fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Each call installs a new DebounceClickListener, replacing any earlier click listener and
 * restarting the 500 ms window.
 */
fun View.setDebounceClickListener(click: (View) -> Unit) {
    setOnClickListener(DebounceClickListener(click = click))
}

@JvmName("showView") fun show(view: View) = view.show()
@JvmName("hideView") fun hide(view: View) = view.hide()
fun View.visible() = show()
fun View.invisible() = inVisible()
fun View.makeInvisible() = inVisible()
fun View.gone() = hide()
fun View.setDebounceClick(click: (View) -> Unit) = setDebounceClickListener(click)

/**
 * The view swallows every touch, so a SeekBar used as a display can't be dragged.
 */
@android.annotation.SuppressLint("ClickableViewAccessibility")
fun View.disableTouch() {
    setOnTouchListener { _, _ -> true }
}
