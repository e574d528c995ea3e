/*
 * Checks that SingleColumnPickView lists each submitted item and that a tap on a row reports the
 * new and the previous pick through onPicked and updates currentPickedEntity. The adapter is
 * driven by hand, creating and binding a single holder, so no layout pass is needed.
 */
package com.daltato.widget

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.work.ListPickData
import com.daltato.widget.work.SingleColumnPickView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleColumnPickViewTest {

    /**
     * A minimal ListPickData in which every item reports the same parent id "0".
     */
    class Item(private val id: String, private val name: String) : ListPickData {
        override fun entityId() = id
        override fun entityName() = name
        override fun entityPid() = "0"
    }

    @Test
    fun bindsItemsAndReportsTaps() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SingleColumnPickView(activity)
        val first = Item("1", "木工")
        val second = Item("2", "钢筋工")
        var picked: Pair<ListPickData, ListPickData>? = null
        // The callback's first argument is the previous pick and its second is the new one; the
        // pair stores them swapped, so picked.first is the tapped item.
        view.onPicked = { last, p -> picked = p to last }
        // first is passed as the current pick, so a tap on second must report first as the pick it
        // replaced.
        view.submitData(listOf(first, second), first)

        val rv = view.pickView
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<SingleColumnPickView.SingleColumnViewHolder>
        assertEquals(2, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        // Position 1 binds the second item, 钢筋工.
        adapter.onBindViewHolder(holder, 1)
        assertEquals("钢筋工", holder.tvPick.text.toString())

        holder.clContent.performClick()
        assertEquals(second, picked!!.first)
        assertEquals(first, picked!!.second)
        assertEquals(second, view.currentPickedEntity)
    }
}
