package com.daltato.common.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.daltato.common.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionOptimizationTipsDialogTest {

    @Test
    fun okContinuesAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var continued = false
        PermissionOptimizationTipsDialog.show(activity.supportFragmentManager) { continued = true }
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager.fragments.first() as PermissionOptimizationTipsDialog

        fragment.dialog!!.findViewById<View>(R.id.tvOk).performClick()
        activity.supportFragmentManager.executePendingTransactions()

        assertTrue(continued)
        assertFalse(fragment.isAdded)
    }
}
