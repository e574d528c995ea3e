/*
 * Opens MainActivity signed in, then walks from the 找活 tab's 邀请好友 header item through the share
 * dialog and the QR code dialog to the share-success dialog. Each step waits with settle for the
 * next fragment to appear in the activity's fragment manager. The check ends on the dialog text
 * and on the row the server wrote to share_integral.
 */
package com.daltato.common

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltato.common.data.tips.PermissionTipsStore
import com.daltato.common.entity.UserEntity
import com.daltato.common.share.QrDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareSuccessDialog
import com.daltato.entry.MainActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.worknew.findworker.FindWorkerListFragment
import org.junit.Assert.assertEquals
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

/** The shared dialogs the 找活 tab (as MainActivity opens it, signed in) shows: share success; the pay prompt rule. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindWorkTabCommonTest {

    /**
     * A new test instance is made for each test, so this holds the application of the current
     * Robolectric run.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Before the activity is built, this signs the user in on the device and saves true in
     * PermissionTipsStore, the value the tips dialog itself saves after 确定, and grants fine
     * location. The token is t plus the uid, so uid 42 gives t42, matching the server row.
     */
    private fun start(uid: String): MainActivity {
        UserManager.getInstance().setUser(UserEntity(uid = uid, token = "t$uid"))
        PermissionTipsStore.getInstance().save(true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Runs up to 100 rounds of 50 ms looper time plus a 50 ms sleep. It returns as soon as until
     * holds; otherwise it returns quietly after about 10 seconds and leaves the next line to fail.
     */
    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Accepts null and returns an empty list for it, so a view that is not built yet gives nothing
     * to match.
     */
    private fun views(v: View?): List<View> = if (v == null) emptyList() else
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    // header 邀请好友 → share dialog → QR code channel; closing the QR code reports the share, the server grants
    // its point and the tab shows the share-success dialog
    @Test
    fun inviteShareEndsInTheSuccessDialogWithItsPoint() {
        // Member 42 starts with integral 5; after the QR dialog closes, share_integral must hold
        // exactly one row, for uid 42.
        TestServer.server.store().insert("member", mapOf("uid" to "42", "token" to "t42", "integral" to "5"))
        val main = start("42")
        val fm = main.supportFragmentManager
        // single requires exactly one FindWorkerListFragment, and requireView fails if its view is
        // not created yet.
        val tab = fm.fragments.single { it is FindWorkerListFragment }.requireView()
        settle { views(tab).any { it is TextView && it.text.toString() == "邀请好友" } }
        var item = views(tab).first { it is TextView && it.text.toString() == "邀请好友" }
        // Climbs from the label to the row whose parent is the RecyclerView, and that row is what
        // gets clicked.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
        settle { fm.fragments.any { it is ShareDialogFragment } }
        fm.fragments.filterIsInstance<ShareDialogFragment>().single().dialog!!.findViewById<View>(R.id.llShareQrCode).performClick()
        settle { fm.fragments.any { it is QrDialogFragment } }
        // Closing the QR dialog is the step the test expects to report the share and bring up
        // ShareSuccessDialog.
        fm.fragments.filterIsInstance<QrDialogFragment>().single().dialog!!.findViewById<View>(R.id.ivClose).performClick()
        settle { fm.fragments.any { it is ShareSuccessDialog } }
        val success = fm.fragments.filterIsInstance<ShareSuccessDialog>().single().dialog!!
        // The text names one temporary point.
        assertEquals("获得1临时积分。", success.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals(listOf("42"), TestServer.server.store().table("share_integral").map { it["uid"] })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
