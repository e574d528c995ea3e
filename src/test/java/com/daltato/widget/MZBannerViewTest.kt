/*
 * Feeds two strings into MZBannerView through a holder, then checks the adapter's page count, the
 * text bound into a page and the position reported when that page is tapped.
 */
package com.daltato.widget

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.daltato.widget.mzbanner.MZBannerView
import com.daltato.widget.mzbanner.holder.MZViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MZBannerViewTest {

    class TextHolder : MZViewHolder<String> {
        /**
         * Set in createView, so calling onBind before createView would throw on this lateinit.
         */
        private lateinit var tv: TextView
        override fun createView(context: Context): View = TextView(context).also { tv = it }
        override fun onBind(context: Context, position: Int, data: String) {
            tv.text = data
        }
    }

    @Test
    fun bindsPagesAndReportsTaps() {
        val banner = MZBannerView(RuntimeEnvironment.getApplication())
        // -1 is never a page position, so any report changes it.
        var tapped = -1
        banner.setBannerPageClickListener { _, position -> tapped = position }
        banner.setPages(listOf("一", "二")) { TextHolder() }

        val adapter = banner.viewPager.adapter!!
        // The count equals the two pages given.
        assertEquals(2, adapter.count)
        // A throwaway FrameLayout serves as the container, and the page comes back as the TextView
        // made by createView.
        val page = adapter.instantiateItem(FrameLayout(banner.context), 1) as TextView
        assertEquals("二", page.text.toString())
        // The click on the page view itself is what reaches the listener with its position.
        page.performClick()
        assertEquals(1, tapped)
    }
}
