/*
 * Keeps one child view per adapter item inside a ViewFlipper and rebuilds them all whenever the
 * adapter is set or its data changes. It reports the shown index to the listener.
 */
package com.daltato.widget.textbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.daltato.widget.textbanner.listener.OnBannerChangedListener

/** Shows one line of its adapter at a time; while auto-playing it moves to the next every 3 s. */
class TextBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    private var adapter: BaseAdapter<*>? = null
    private var listener: OnBannerChangedListener? = null

    init {
        // The interval in ms that startFlipping waits between flips.
        flipInterval = 3000
    }

    fun setAdapter(adapter: BaseAdapter<*>) {
        this.adapter = adapter
        // setData on the adapter calls back here, so the children are rebuilt and the banner
        // starts again from the first line.
        adapter.onDataChanged = { fill() }
        fill()
    }

    fun setOnBannerChangedListener(listener: OnBannerChangedListener) {
        this.listener = listener
    }

    fun startAutoPlay() = startFlipping()

    fun stopAutoPlay() = stopFlipping()

    override fun showNext() {
        // ViewFlipper's automatic flipping goes through showNext, so each auto-play step also
        // reaches the listener.
        super.showNext()
        listener?.onChanged(displayedChild)
    }

    private fun fill() {
        removeAllViews()
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            addView(adapter.onCreateView(this).also { adapter.onBindViewData(it, i) })
        }
        // Only a non-empty list reports index 0, and a listener set after setAdapter misses this
        // first report.
        if (adapter.getCount() > 0) listener?.onChanged(0)
    }
}
