package com.daltato.common

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.base.FragmentParentActivity
import com.base.util.IntentBuilder
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.usercenter.SettingFragment
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.Assert.assertEquals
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

/** Issue 6: 系统设置's version check offers the new version; 升级 downloads the APK from the server and asks to install it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class UpdateDialogFragmentTest {

    // the downloader batches its progress messages on the main thread with a short delay: let the clock run
    private fun settle(until: () -> Boolean) = repeat(200) {
        if (!until()) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
    }

    @Test
    fun newVersionDownloadsAndInstalls() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the downloader's service, bound in this process as the system would bind it
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentBuilder.create().startFragment(from, SettingFragment::class.java)
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        screen.findViewById<View>(com.daltato.usercenter.R.id.rlCheckVersion).performClick()
        val fm = screen.supportFragmentManager
        settle { fm.fragments.any { it is UpdateDialogFragment } }
        val dialog = fm.fragments.filterIsInstance<UpdateDialogFragment>().single().dialog!!
        assertEquals("1.修复已知问题\n2.优化体验\n", dialog.findViewById<TextView>(R.id.tvLog).text.toString())

        dialog.findViewById<View>(R.id.tvUpdate).performClick()
        settle { shadowOf(screen).peekNextStartedActivity()?.type != null }
        val install = shadowOf(screen).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data!!.path!!.endsWith("9.9.9.apk"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
