package com.daltato.entry

import android.view.View
import com.daltato.entry.kv.KeyLaunchGrantedPrivacy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 1 of the start: the privacy gate of LaunchActivity, then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    private fun launch(): LaunchActivity =
        Robolectric.buildActivity(LaunchActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    @Test
    fun privacyDialogUntilAgreedThenStraightToMain() {
        // no consent stored: the privacy dialog, nothing started
        val first = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(first).nextStartedActivity)

        // 同意: consent stored, MainActivity opened
        dialog.findViewById<View>(R.id.tvRight).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, KeyLaunchGrantedPrivacy.getInstance().get(false))
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // consent stored: the next launch goes straight to MainActivity
        val second = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
