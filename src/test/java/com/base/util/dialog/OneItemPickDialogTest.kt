/*
 * Shows OneItemPickDialog through its static show helper with a title, two options and a starting
 * index, then taps btnSubmit without changing the pick. The callback is expected to receive the
 * starting index.
 */
package com.base.util.dialog

import android.widget.TextView
import com.base.http.R
import com.daltato.scafold.MvvmBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class OneItemPickDialogTest {

    @Test
    fun submitReportsThePickedIndex() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var picked = -1
        // index = 1 preselects the second option. The lambda's second argument is the picked
        // index.
        OneItemPickDialog.show(activity.supportFragmentManager, "性别", arrayListOf("男", "女"), index = 1) { _, i -> picked = i }
        ShadowLooper.idleMainLooper()
        // The dialog is found as the only OneItemPickDialog in the fragment manager, and single()
        // fails if there are none or several.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OneItemPickDialog>().single().dialog!!
        assertEquals("性别", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<TextView>(R.id.btnSubmit).performClick()
        assertEquals(1, picked)
    }
}
