package com.daltato.worknew.findworker

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.daltato.common.UserManager
import com.daltato.common.dialog.NotificationHintDialogFragment
import com.daltato.common.data.tips.PermissionTipsStore
import com.daltato.common.entity.UserEntity
import com.daltato.entry.MainActivity
import com.daltato.entry.settle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** The 找活 tab's shortcut row after a member's first sign-in (its own JVM: a sign-in outlives a test). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindWorkerTabShortcutTest {

    private val store = TestServer.server.store()

    /** Starts the app, signs in by SMS and comes back to 找活, past the startup's prompts (location granted). */
    private fun signedInOnTheTab() {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login("13900002601")
        UserRun.tapText("找活")
        UserRun.find("马上获取积分，快速找到好工作！")?.let { UserRun.tapText("取消") }
    }

    private fun rows() = UserRun.texts().filter { it.startsWith("招工") || it.startsWith("急招") || it.startsWith("招钢筋") }

    // after a member's first sign-in the shortcut row fills from the app config: pulling the list down shows it,
    // and 机械租赁 opens the machinery home
    @Test
    fun theShortcutRowFillsAfterTheFirstSignIn() {
        signedInOnTheTab()
        UserRun.swipe("workerList", 300)
        val main = UserRun.top
        UserRun.tapText("机械租赁")
        assertNotEquals(main, UserRun.top)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
