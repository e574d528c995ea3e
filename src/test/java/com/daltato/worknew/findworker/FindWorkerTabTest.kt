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

/** The 找活 tab's startup dialogs, one after another (the tab's UserRun jobs: FindWorkerTabListTest, FindWorkerTabShortcutTest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindWorkerTabTest {

    private val store = TestServer.server.store()
    private val app = RuntimeEnvironment.getApplication()



    private fun startSignedIn(): MainActivity {
        TestServer.server.store().insert("member", mapOf("uid" to "41", "token" to "t41", "integral" to "0"))
        UserManager.getInstance().setUser(UserEntity(uid = "41", token = "t41"))
        PermissionTipsStore.getInstance().save(true)
        com.tencent.mmkv.MMKV.mmkvWithID("pay_statistics").clearAll() // the pay prompt shows once a week
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun views(v: View?): List<View> = if (v == null) emptyList() else
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun dialogTexts(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .flatMap { views(it.dialog?.window?.decorView) }.filterIsInstance<TextView>().map { it.text.toString() }

    // the four loads (area, user, config, pop data) open the latch; with the version current and no release prompt
    // asked for, a member under 2 points gets the pay prompt, which ends the chain; the next start (pay prompt once a
    // week) goes on to the notification hint (notifications off)
    @Test
    fun theStartupDialogsFollowOneAnother() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val pay = "马上获取积分，快速找到好工作！"
        fun hint(main: MainActivity) = main.supportFragmentManager.fragments.any { it is NotificationHintDialogFragment }
        var main = startSignedIn()
        settle { pay in dialogTexts(main) }
        assertTrue(dialogTexts(main).toString(), pay in dialogTexts(main))
        assertFalse(hint(main))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { hint(main) }
        assertTrue(hint(main))
        assertFalse(pay in dialogTexts(main))
    }

    // A newer published version (this vest shows no update dialog) still leads on to the next prompt, the
    // pay prompt for a member under 2 points
    @Test
    fun aNewerVersionStillLeadsOnToThePayPrompt() {
        val version = store.insert("app_version", mapOf("version" to "99.0.0", "checking" to "0", "active" to "1",
            "prompt_delay" to "2", "update_type" to "1", "must" to "0", "desc" to "修复问题", "package_path" to "http://127.0.0.1/app.apk"))
        try {
            val pay = "马上获取积分，快速找到好工作！"
            val main = startSignedIn()
            settle { pay in dialogTexts(main) }
            assertTrue(dialogTexts(main).toString(), pay in dialogTexts(main))
        } finally {
            store.table("app_version").remove(version)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
