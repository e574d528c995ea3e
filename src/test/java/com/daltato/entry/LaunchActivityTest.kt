package com.daltato.entry

import android.view.View
import com.daltato.entry.kv.KeyLaunchGrantedPrivacy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Job 1 of the start: the privacy gate of LaunchActivity. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun agreeingStoresConsentAndOpensMainThenNextLaunchSkipsTheDialog() {
        val first = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(first).nextStartedActivity)

        dialog.findViewById<View>(R.id.tvRight).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(true, KeyLaunchGrantedPrivacy.getInstance().get(false))
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        ShadowDialog.reset()
        val second = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
    }
}
