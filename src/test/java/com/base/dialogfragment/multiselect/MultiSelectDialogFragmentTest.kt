/*
 * Builds a two-level SelectTypeEntity tree, preselects two children by id with a limit of 5, shows
 * the multi-select dialog and taps tvSure. The sure listener must receive the kept choices in
 * order. After the tap, the chosen entities' isChoose flags are reset.
 */
package com.base.dialogfragment.multiselect

import android.widget.TextView
import com.base.http.R
import com.base.model.entity.SelectTypeEntity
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

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class MultiSelectDialogFragmentTest {

    /**
     * Builds a node with the given id and name, and a new mutable ArrayList of the given children.
     * A call with no children gets an empty list.
     */
    private fun entity(id: String, name: String, vararg children: SelectTypeEntity) =
        SelectTypeEntity(id).setName(name).also { it.setChildren(arrayListOf(*children)) }

    @Test
    fun sureReportsTheKeptChoicesThenClearsThem() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val data = listOf(
            entity("1", "建筑", entity("11", "木工"), entity("12", "钢筋工")),
            entity("2", "装修", entity("21", "油漆工"))
        )
        var chosen: List<SelectTypeEntity>? = null
        val dialog = MultiSelectDialogFragment()
        dialog.setData(data)
        // Keys are matched against entity ids. 12 and 21 sit under different parents, so the kept
        // choices span both groups.
        dialog.setSelectedKeys(listOf("12", "21"))
        // The limit of 5 is above the two preselected keys, and the assertion below shows that
        // both are kept.
        dialog.setMaxSelect(5)
        dialog.setOnSureClickListener { chosen = it }
        dialog.showDialog(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        dialog.dialog!!.findViewById<TextView>(R.id.tvSure).performClick()
        ShadowLooper.idleMainLooper()
        // The reported order, 12 then 21, matches both the tree order and the order of the
        // preselected keys.
        assertEquals(listOf("12", "21"), chosen!!.map { it.id })
        // data[0].children[1] is entity 12, one of the reported choices, yet its isChoose is false
        // after the tap. The dialog therefore resets the shared entities once it has reported
        // them.
        assertFalse(data[0].children[1].isChoose)
    }
}
