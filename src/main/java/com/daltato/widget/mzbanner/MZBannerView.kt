/*
 * Stacks a ViewPager and a row of indicator dots in a FrameLayout. setPages builds a pager adapter
 * over the stored list and one dot per item, and the page-change listener recolours the dots.
 * start and pause post and remove a main-thread runnable that moves the pager forward, and page
 * clicks go to whichever listener is set at click time.
 */
package com.daltato.widget.mzbanner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.daltato.widget.mzbanner.holder.HolderCreator
import com.daltato.widget.mzbanner.holder.MZViewHolder
import com.daltato.widget.utils.DensityUtils

/**
 * 轮播 banner：setPages 设置数据与页面，start 后每 3 秒翻一页，点击页面回调 BannerPageClickListener
 */
class MZBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface BannerPageClickListener {
        fun onPageClick(view: View, position: Int)
    }

    val viewPager = CustomViewPager(context)
    private val indicator = LinearLayout(context)
    /**
     * A main-looper handler, so the loop runnable always moves the pager on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pageClickListener: BannerPageClickListener? = null
    private var data: List<Any?> = emptyList()
    private var running = false
    private val loop = object : Runnable {
        override fun run() {
            // With fewer than two pages there is nothing to flip, so the runnable ends without
            // posting itself again.
            if (!running || data.size < 2) return
            // Wraps from the last page to the first: with 3 pages, item 2 becomes (2 + 1) % 3 = 0.
            viewPager.currentItem = (viewPager.currentItem + 1) % data.size
            // The runnable reposts itself, so one start gives a tick every DELAY ms until pause
            // removes it.
            handler.postDelayed(this, DELAY)
        }
    }

    init {
        // The pager is added first, so the indicator added after it draws on top, along the bottom
        // edge.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        indicator.gravity = Gravity.CENTER
        addView(indicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markIndicator(position)
        })
    }

    fun <T> setPages(pages: List<T>?, creator: HolderCreator<out MZViewHolder<*>>) {
        data = pages ?: emptyList()
        // Each call replaces the adapter, so the pages are rebuilt from the new data.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = data.size
            // instantiateItem returns the page view itself, so identity is the match.
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                @Suppress("UNCHECKED_CAST")
                val holder = creator.createViewHolder() as MZViewHolder<Any?>
                val view = holder.createView(container.context)
                holder.onBind(container.context, position, data[position])
                // The listener is read only when a page is clicked, so setBannerPageClickListener
                // works before or after setPages.
                view.setOnClickListener { pageClickListener?.onPageClick(it, position) }
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        indicator.removeAllViews()
        // Each dot is 6 dp square, with half a dot of space on each side and a full dot below it.
        val size = DensityUtils.dp2px(context, 6f)
        for (i in data.indices) {
            indicator.addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            }, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, size) })
        }
        // The first dot is marked here because ViewPager does not call onPageSelected for the
        // initial page.
        markIndicator(0)
    }

    private fun markIndicator(position: Int) {
        // The selected dot is opaque white, and the others are white at 0x80 alpha, about half.
        for (i in 0 until indicator.childCount) {
            (indicator.getChildAt(i).background as GradientDrawable).setColor(if (i == position) 0xFFFFFFFF.toInt() else 0x80FFFFFF.toInt())
        }
    }

    fun setBannerPageClickListener(listener: BannerPageClickListener?) {
        pageClickListener = listener
    }

    fun setIndicatorVisible(visible: Boolean) {
        indicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun start() {
        // This guard stops a second start from posting a second loop, which would double the
        // speed.
        if (running) return
        running = true
        handler.postDelayed(loop, DELAY)
    }

    fun pause() {
        running = false
        // Clearing running and removing the pending callback together stop the loop.
        handler.removeCallbacks(loop)
    }

    companion object {
        private const val DELAY = 3000L
    }
}
