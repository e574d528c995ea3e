/*
 * Checks how BaseQuickAdapter counts positions when it has a header, an empty view, or a holder
 * class declared inner. Each test loads a String list into a small adapter that writes each item
 * into android.R.id.text1 of the platform's one-line list layout. The tests that look rows up by
 * adapter position first measure and lay out the RecyclerView at 480x800, so that row holders
 * exist to be found.
 */
package com.daltato.widget.xrecyclerview.adpter

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseQuickAdapterTest {

    /**
     * Binds each string into the single TextView of simple_list_item_1.
     */
    private class TextAdapter : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    /**
     * Without a measure and layout pass the RecyclerView attaches no rows, and
     * findViewHolderForAdapterPosition would find nothing.
     */
    private fun layout(rv: RecyclerView) {
        rv.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        rv.layout(0, 0, 480, 800)
    }

    @Test
    fun bindsItemsBelowHeaderAndReportsDataPositionOnTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rv)
        val adapter = TextAdapter()
        adapter.addHeaderView(TextView(activity))
        adapter.setList(listOf("甲", "乙"))
        var tapped = -1
        adapter.setOnItemClickListener { _, _, position -> tapped = position }
        rv.adapter = adapter
        layout(rv)

        // One header plus two items gives 3 adapter positions.
        assertEquals(3, adapter.itemCount)
        // The header takes position 0, so adapter position 2 holds the second item, 乙.
        val row = rv.findViewHolderForAdapterPosition(2)!!.itemView as TextView
        assertEquals("乙", row.text.toString())
        row.performClick()
        // The listener gets the position in the data list rather than the adapter position: 2
        // minus the one header gives 1.
        assertEquals(1, tapped)
    }

    @Test
    fun emptyListShowsOnlyTheEmptyView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val adapter = TextAdapter()
        adapter.addHeaderView(TextView(activity))
        adapter.setEmptyView(TextView(activity))
        rv.adapter = adapter

        // With no data only the empty view is counted; the header is added but does not count
        // while the list is empty.
        assertEquals(1, adapter.itemCount)
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0))
        adapter.addData("甲")
        // After one item is added, the header and that item make 2, and the empty view is no
        // longer counted.
        assertEquals(2, adapter.itemCount)
        assertEquals(1, adapter.headerLayoutCount)
    }

    private class InnerHolderAdapter : BaseQuickAdapter<String, InnerHolderAdapter.RowHolder>(android.R.layout.simple_list_item_1) {
        /**
         * The holder type is an inner class of the adapter; the test checks that the adapter still
         * creates it and binds rows into it.
         */
        inner class RowHolder(view: View) : BaseViewHolder(view)

        override fun convert(holder: RowHolder, item: String) {
            holder.setText(android.R.id.text1, item)
        }
    }

    @Test
    fun anInnerHolderClassBindsItsRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rv)
        rv.adapter = InnerHolderAdapter().apply { setList(listOf("甲")) }
        layout(rv)

        assertEquals("甲", (rv.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
    }
}
