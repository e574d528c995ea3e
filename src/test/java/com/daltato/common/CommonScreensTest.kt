/*
 * Drives common screens and dialogs under Robolectric: it builds the activity that hosts each one,
 * clicks its views and follows the Intents it starts into the next activity. A shared TestServer
 * answers requests, and a test can add routes and rows to it. settle polls the main looper, views
 * flattens a view tree, and next reads the last started Intent from the activity or else the
 * application. tab hosts UserCenterFragment alone in FragmentParentActivity. The w360dp-h2000dp
 * qualifier gives a tall screen, so long lists lay out more rows.
 */
package com.daltato.common

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.activity.CommonNovelActivity
import com.daltato.common.dialog.ContactUsDialogFragment
import com.daltato.common.dialog.NotificationHintDialogFragment
import com.daltato.common.entity.UserEntity
import com.daltato.common.env.MainAppConfigFragment
import com.daltato.common.prefs.DefaultStore
import com.daltato.entry.LaunchActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.usercenternew.UserCenterFragment
import com.daltato.work.findjob.watch.FindJobListFragment
import com.daltato.usercenternew.message.MyMessageActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The common screens and dialogs, each opened from the screen the program opens it from. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class], qualifiers = "w360dp-h2000dp")
class CommonScreensTest {

    /**
     * This is a getter, so it is read on each access, and each test sees the application of its
     * own Robolectric run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each round advances the main looper by 50 ms, checks until, then sleeps 50 ms of real time
     * so background work can post back. With the default until, which is always false, all 100
     * rounds run, about 10 seconds; settle(10) is about one second.
     */
    private fun settle(times: Int = 100, until: () -> Boolean = { false }) = run {
        for (i in 0 until times) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (until()) break
            Thread.sleep(50)
        }
    }

    /**
     * Returns v followed by all its descendants, depth first, so a search can match any view in a
     * window.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * A started Intent is recorded on the activity or on the application, depending on which
     * context started it. Both are checked, activity first, and each read removes the Intent it
     * returns; the result is null when neither has one.
     */
    private fun next(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** The 个人中心 tab as MainActivity makes it (UserCenterFragment), hosted alone. */
    private fun tab(): FragmentParentActivity = Robolectric.buildActivity(FragmentParentActivity::class.java,
        Intent(app, FragmentParentActivity::class.java).putExtra(FragmentParentActivity.KEY_FRAGMENT, UserCenterFragment::class.java.name))
        .setup().get().also { settle(10) }

    @Test
    fun privacyDialogOpensTheAgreementWithItsTitle() {
        // Setup of LaunchActivity must leave a dialog whose tvContent carries clickable spans;
        // clicking the first span is expected to start BaseWebViewActivity, which is then built
        // from that Intent.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val content = ShadowDialog.getLatestDialog().findViewById<TextView>(com.daltato.entry.R.id.tvContent)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)
        val screen = Robolectric.buildActivity(BaseWebViewActivity::class.java, shadowOf(launch).nextStartedActivity)
            .setup().get()
        assertEquals("服务协议", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The title must read 服务协议, but the loaded URL only has to contain agreement, so any host
        // or query around it still passes.
        assertTrue(shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl.contains("agreement"))
    }

    // the 招工 tab's list header (as MainActivity makes the tab, hosted alone)
    @Test
    fun findJobTabsContactViewOpensTheDialogAndCalls() {
        // FindJobListFragment is hosted alone through KEY_FRAGMENT, and settle(10) gives it about
        // a second to build the header that holds contactUsNoticeView.
        val main = Robolectric.buildActivity(FragmentParentActivity::class.java, Intent(app, FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, FindJobListFragment::class.java.name)).setup().get()
        settle(10)
        main.supportFragmentManager.fragments.filterIsInstance<FindJobListFragment>().single().contactUsNoticeView.performClick()
        ShadowLooper.idleMainLooper()
        // The click must add exactly one ContactUsDialogFragment to the same fragment manager;
        // single fails on none or on two.
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<ContactUsDialogFragment>().single().dialog!!
        assertEquals("客服电话：" + CommonData.SERVICE_PHONE, dialog.findViewById<TextView>(R.id.tv2).text.toString())
        dialog.findViewById<View>(R.id.tvCall).performClick()
        // Several Intents may have been started. The sequence drains them until one has the tel:
        // URI for CommonData.SERVICE_PHONE, and it stops at the first null.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.any { it.data?.toString() == "tel:" + CommonData.SERVICE_PHONE })
    }

    // the tab's 下载最新版本: a newer version from the server, the dialog downloads the APK from it and asks to install
    @Test
    fun userCenterDownloadButtonDownloadsAndInstalls() {
        // The route makes the server report version 9.9.9, with an APK path on the test server
        // itself, so the download in this test never leaves the process.
        TestServer.server.route("member/original-message") { _ ->
            mapOf("appVersion" to "9.9.9", "checking" to "0", "active" to "1", "update_type" to "1", "desc" to "修复已知问题",
                "package_path" to TestServer.url + "download/gdzh-9.9.9.apk")
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the downloader's service, bound in this process as the system would bind it
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        // Binding to the downloader's component now returns this service's binder, so the download
        // runs inside the test and not in a separate process.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
        val tab = tab()
        val download = tab.findViewById<View>(com.daltato.usercenter.R.id.clDownload)
        // Waits up to about 10 seconds for clDownload to become visible before it is clicked.
        settle { download.visibility == View.VISIBLE }
        download.performClick()
        settle(5)
        val dialog = tab.supportFragmentManager.fragments.filterIsInstance<UpdateDialogFragment>().single().dialog!!
        // The log text is desc from the route, numbered "1." and ended with a newline.
        assertEquals("1.修复已知问题\n", dialog.findViewById<TextView>(R.id.tvLog).text.toString())

        dialog.findViewById<View>(R.id.tvUpdate).performClick()
        // peekNextStartedActivity leaves the Intent in place, so the poll can wait up to 200
        // rounds for one with a MIME type, and the following nextStartedActivity then returns that
        // same Intent.
        settle(200) { shadowOf(tab).peekNextStartedActivity()?.type != null }
        val install = shadowOf(tab).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file path must end with the version-named APK from package_path.
        assertTrue(install.data!!.path!!.endsWith("9.9.9.apk"))
    }

    // the tab's 系统通知 opens the messages, which ask to turn notifications on; 免费看小说 opens the novel page
    @Test
    fun userCenterOpensMessagesAndTheNovelPage() {
        // Notifications are turned off before the messages screen opens, and that screen is
        // expected to show NotificationHintDialogFragment. The novel switch route returns 1, and
        // the member row plus setUser sign in user 17 on both the server and the device.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        TestServer.server.route("marketing/app/novel/getSwitch") { _ -> mapOf("novel_switch_member_other" to "1") }
        TestServer.server.store().insert("member", mapOf("uid" to "17", "token" to "t17"))
        UserManager.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
        val tab = tab()
        tab.findViewById<View>(com.daltato.usercenter.R.id.llNotice).performClick()
        // next(tab) is the Intent that the llNotice click started.
        val messages = Robolectric.buildActivity(MyMessageActivity::class.java, next(tab)).setup().get()
        settle(5)
        val hint = messages.supportFragmentManager.fragments.filterIsInstance<NotificationHintDialogFragment>().single()
        hint.dialog!!.findViewById<View>(R.id.tvOpen).performClick()
        // tvOpen must start the app notification settings screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(messages).nextStartedActivity.action)

        // The 免费看小说 label sits in a RecyclerView that fills later, so the test waits for the text,
        // then climbs from the TextView to the row whose parent is the RecyclerView and clicks
        // that row.
        settle { views(tab.window.decorView).any { it is TextView && it.text.toString() == "免费看小说" } }
        var item = views(tab.window.decorView).first { it is TextView && it.text.toString() == "免费看小说" }
        while (item.parent !is RecyclerView) item = item.parent as View
        Thread.sleep(1100) // the grid takes one tap a second
        item.performClick()
        val novel = Robolectric.buildActivity(CommonNovelActivity::class.java, next(tab)).setup().get()
        settle(5)
        // The fragment tagged "tag" has a bare TextView as its whole view, and its text is the
        // message the page shows.
        val page = novel.supportFragmentManager.findFragmentByTag("tag")!!.requireView() as TextView
        assertEquals("小说暂不可用", page.text.toString())
    }

    // nothing in the running program reaches its opener (the 找活 header's go_ypenv shortcut, which only the DCloud vest gets)
    @Test
    fun configPageSwitchesTheEnvironment() {
        // open is called directly and must start a FragmentParentActivity through the application
        // context, which the test then builds.
        MainAppConfigFragment.open()
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        screen.findViewById<View>(R.id.tvBaseUrlPre).performClick()
        ShadowLooper.idleMainLooper()
        // Clicking tvBaseUrlPre must store "1" under KEY_APP_ENV and leave some DialogFragment
        // shown.
        assertEquals("1", DefaultStore.getStorage().getString("KEY_APP_ENV", ""))
        assertTrue(screen.supportFragmentManager.fragments.any { it is DialogFragment })
    }

    /**
     * TestServer.url is read once, before the first test of the class, so whatever that read sets
     * up is in place before any test uses TestServer.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
