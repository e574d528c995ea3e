/*
 * A full-size overlay holding a centred indeterminate spinner over a clear background that takes
 * all touches.
 */
package com.daltato.scafold.baseui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Full-size loading overlay: a centred spinner over a clear background that swallows touches.
 */
class LoadingView(context: Context?) : FrameLayout(context!!) {

    private val progress = ProgressBar(context).apply {
        isIndeterminate = true
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.TRANSPARENT)
        // Being clickable makes the overlay consume the touches that would otherwise reach the
        // views beneath it.
        isClickable = true
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts hidden; startLoading and stopLoading only switch the spinner, so whoever adds the
        // overlay must also show it.
        visibility = View.GONE
    }

    fun startLoading() {
        progress.visibility = View.VISIBLE
    }

    fun stopLoading() {
        progress.visibility = View.GONE
    }
}
