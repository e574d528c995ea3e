/*
 * Opens the area view with toggle(), then taps one row in each of the three RecyclerView columns
 * held by multipleView, finding rows by their displayed tvContent text. The onSelect callback is
 * expected to receive the district's AreaHaveZone with id 200101.
 */
package com.base.dialogfragment.areasingleselect

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.http.R
import com.base.locarea.AreaHaveZone
import com.base.util.dialog.HostActivity
import com.daltato.scafold.MvvmBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The area dropdown lists the bundled areas by level and reports the district picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class AreaHaveZoneSingleSelectViewTest {

    @Test
    fun provinceCityDistrictIsReported() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The view is set to GONE before toggle() is called, which fixes the state toggle() starts
        // from.
        val view = AreaHaveZoneSingleSelectView(activity).apply { visibility = View.GONE }
        var picked: AreaHaveZone? = null
        view.onSelect = { picked = it }
        view.toggle()
        ShadowLooper.idleMainLooper()

        // Clicks the row named name in the column at child index level, which the calls below use
        // as 0 for province, 1 for city and 2 for district. The column is measured and laid out by
        // hand at 400 by 4000 so its rows get view holders. mapNotNull skips any row without a
        // holder, and first throws if the name is among them.
        fun tap(level: Int, name: String) {
            val column = view.multipleView!!.getChildAt(level) as RecyclerView
            column.measure(0, 0); column.layout(0, 0, 400, 4000)
            (0 until column.adapter!!.itemCount).mapNotNull { column.findViewHolderForAdapterPosition(it) }
                .first { it.itemView.findViewById<TextView>(R.id.tvContent).text == name }.itemView.performClick()
            // Idling after each tap lets the next column fill before it is searched.
            ShadowLooper.idleMainLooper()
        }
        tap(0, "广东")
        tap(1, "广州")
        tap(2, "广州市辖区")
        // The callback fires for the district, the third level; the same id is looked up in
        // AreaZoneCacheTest.
        assertEquals("200101", picked!!.id)
    }
}
