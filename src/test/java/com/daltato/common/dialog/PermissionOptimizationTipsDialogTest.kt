/*
 * Opens MainActivity signed out, with the permission tips marked as not shown, and waits for
 * PermissionOptimizationTipsDialog. Its tvOk must remove the dialog, leave true in
 * PermissionTipsStore, and start LoginActivity.
 */
package com.daltato.common.dialog

import android.view.View
import com.daltato.common.R
import com.daltato.common.UserManager
import com.daltato.common.data.tips.PermissionTipsStore
import com.daltato.entry.MainActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.loginnew.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The 找活 tab's first open shows the permission tips; 确定 keeps that they were shown and goes on to sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class], qualifiers = "w360dp-h2000dp")
class PermissionOptimizationTipsDialogTest {

    @Test
    fun theFindWorkTabShowsItAndOkGoesOnToSignIn() {
        // Clearing the user and saving false sets up the state in which this launch is expected to
        // show the tips.
        UserManager.getInstance().clear()
        PermissionTipsStore.getInstance().save(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun tips() = main.supportFragmentManager.fragments.filterIsInstance<PermissionOptimizationTipsDialog>().firstOrNull()
        // Polls up to 100 rounds of 50 ms looper time plus a 50 ms sleep; once the dialog is
        // found, the remaining rounds do nothing, and tips()!! fails the test if it never came.
        repeat(100) { if (tips() == null) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) } }
        val fragment = tips()!!

        fragment.dialog!!.findViewById<View>(R.id.tvOk).performClick()
        main.supportFragmentManager.executePendingTransactions()

        assertFalse(fragment.isAdded)
        assertTrue(PermissionTipsStore.getInstance().get(false) == true)
        // The login Intent may be recorded on the activity or on the application, so both are
        // checked, activity first.
        val next = shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
