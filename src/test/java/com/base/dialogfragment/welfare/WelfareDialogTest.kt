/*
 * Runs the welfare dialog against the test server with a logged-in user and the game navigator set
 * to mode 2. Showing the dialog sets the class-wide isShown() flag. Tapping llTempRoot stores
 * welfare_click rows of types 1 and 2, starts TurntableActivity and clears the flag. The server is
 * touched in @BeforeClass so it is running before any test.
 */
package com.base.dialogfragment.welfare

import android.view.View
import com.base.http.R
import com.base.util.dialog.HostActivity
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.game.TurntableActivity
import com.daltato.router.core.game.GameNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The welfare dialog counts its showing and, tapped while logged in, counts the click and opens the turntable. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class WelfareDialogTest {

    @Test
    fun tapCountsAndOpensTheTurntable() {
        // The tap counts and opens the turntable only while logged in, so a user with uid and
        // token is set before the activity starts.
        UserManager.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
        // The mode is set before the activity exists. Under it, the tap is expected to start
        // TurntableActivity.
        GameNavigator.setMode(2)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = WelfareDialog()
        dialog.show(activity.supportFragmentManager, "welfare")
        ShadowLooper.idleMainLooper()
        // isShown() is static, so it reflects the dialog across the whole class rather than one
        // instance.
        assertTrue(WelfareDialog.isShown())

        // The whole root layout is the click target.
        dialog.dialog!!.findViewById<View>(R.id.llTempRoot).performClick()
        val clicks = TestServer.server.store().table("welfare_click")
        // The click rows arrive asynchronously. This polls up to 100 times, 50 ms apart (about 5
        // seconds), idling the main looper each round until at least two rows exist.
        repeat(100) { if (clicks.size < 2) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        ShadowLooper.idleMainLooper()

        // Only the set of type values is compared, so types 1 and 2 must both appear in any order.
        assertEquals(setOf("1", "2"), clicks.map { it["type"] }.toSet())
        assertEquals(TurntableActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(WelfareDialog.isShown())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Reading the url is enough to start the shared test server.
            TestServer.url
        }
    }
}
