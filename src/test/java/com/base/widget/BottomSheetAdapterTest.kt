/*
 * Opens the list bottom sheet through the static showBottomSheet helper with two rows, and lays
 * out its RecyclerView by hand. It then taps the second row and checks that the callback gets
 * index 1 and the sheet has closed.
 */
package com.base.widget

import androidx.recyclerview.widget.RecyclerView
import com.base.http.R
import com.base.util.dialog.HostActivity
import com.daltato.scafold.MvvmBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The list sheet (ShowWorkAddressActivity's map chooser) shows its items; a tap closes it and reports the row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class BottomSheetAdapterTest {

    @Test
    fun tapReportsTheRowAndCloses() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var picked = -1
        // The helper returns the shown sheet, and the lambda receives the tapped row's index.
        val sheet = BottomSheetAdapter.showBottomSheet(activity, arrayListOf("高德地图", "百度地图")) { picked = it }
        ShadowLooper.idleMainLooper()
        val list = sheet.findViewById<RecyclerView>(R.id.list)!!
        // Measuring and laying out the list at 400 by 800 gives both rows view holders.
        // findViewHolderForAdapterPosition returns null for rows never laid out.
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        assertEquals(2, list.adapter!!.itemCount)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1, picked)
        // The tap both reports and dismisses, with no looper idle between the click and this
        // check.
        assertFalse(sheet.isShowing)
    }
}
