/*
 * Tests two single-select pickers on two-level SelectTypeEntity data, each listing parents in
 * rvOne and an opened parent's children in rvTwo. The first picker starts with no held pick: a
 * click on a parent fills rvTwo, and a click on a child reaches the listener. The second is
 * configured through setters and show with a tag. It is given a held pick, and the test checks
 * that rvTwo opens on that pick's children and that a childless parent is reported directly.
 */
package com.base.dialogfragment.singleselect

import com.daltato.scafold.MvvmBaseApplication
import android.graphics.Point
import androidx.recyclerview.widget.RecyclerView
import com.base.http.R
import com.base.model.entity.SelectTypeEntity
import com.base.util.dialog.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class SingleSelectPickerDialogFragmentTest {

    /**
     * Builds a node with the given id and name, and a new mutable list of the given children. A
     * call with no children gets an empty list.
     */
    private fun entity(id: String, name: String, vararg children: SelectTypeEntity) =
        SelectTypeEntity(id).setName(name).also { it.setChildren(arrayListOf(*children)) }

    @Test
    fun twoLevelsOpenChildrenThenReportTheChild() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val data = arrayListOf(
            entity("1", "北京", entity("11", "朝阳区"), entity("12", "海淀区")),
            entity("2", "上海", entity("21", "浦东新区"))
        )
        var picked: SelectTypeEntity? = null
        val picker = SingleSelectPickerDialogFragment()
        // Two levels give the parent column rvOne and the child column rvTwo that the clicks below
        // use.
        picker.setExpandCount(2)
        // Point(-1, -1) holds no pick. In the second test, Point(1, 1) names parent index 1 and
        // child index 1.
        picker.show(activity.supportFragmentManager, data, Point(-1, -1),
            SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> { _, item -> picked = item })
        ShadowLooper.idleMainLooper()
        val dialog = picker.dialog!!
        val first = dialog.findViewById<RecyclerView>(R.id.rvOne)
        val second = dialog.findViewById<RecyclerView>(R.id.rvTwo)
        // Parent 0 is 北京, whose two children then fill rvTwo, as the next assertion checks.
        first.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, second.adapter!!.itemCount)
        // rvTwo's data changed after the dialog was laid out, so it is measured and laid out again
        // at 400 by 800. Without that, position 1 has no view holder and the lookup returns null.
        second.measure(0, 0); second.layout(0, 0, 400, 800)
        // Position 1 is 海淀区, id 12, which the listener receives as the item.
        second.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("12", picked!!.id)
    }

    // the machine list's twin: opens on the held pick's children; a group without children is picked at once
    @Test
    fun macTwinOpensOnThePickAndReportsAChildlessGroup() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val data = arrayListOf(entity("0", "全国"), entity("1", "北京", entity("11", "朝阳区"), entity("12", "海淀区")))
        var picked: SelectTypeEntity? = null
        val picker = SingleSelectPickerMacDialogFragment()
        picker.expandCount = 2
        picker.setData(data)
        // Parent index 1 is 北京 and child index 1 is 海淀区. The dialog therefore opens with rvTwo
        // already holding 北京's two children, which the assertion after show checks.
        picker.selectedPos = Point(1, 1)
        picker.setOnSelectContentListener(SingleSelectPickerMacDialogFragment.OnSelectContentListener<SelectTypeEntity> { _, item -> picked = item })
        picker.show(activity.supportFragmentManager, "mac")
        ShadowLooper.idleMainLooper()
        val dialog = picker.dialog!!
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.rvTwo).adapter!!.itemCount)

        // Parent 0, 全国, has no children, so this click alone reaches the listener.
        dialog.findViewById<RecyclerView>(R.id.rvOne).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("0", picked!!.id)
        // After the childless parent is picked, the formerly held child 海淀区 is not left marked as
        // selected.
        assertEquals(false, data[1].children[1].isSelect)
    }
}
