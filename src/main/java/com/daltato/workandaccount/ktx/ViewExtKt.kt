package com.daltato.workandaccount.ktx

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Unlike hide(), the view keeps its layout space.
 */
fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setDebounceClickListener(click: (View) -> Unit) {
    setOnClickListener(DebounceClickListener(click = click))
}
