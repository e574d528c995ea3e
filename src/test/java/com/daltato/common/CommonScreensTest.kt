package com.daltato.common

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.base.FragmentParentActivity
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.activity.CommonNovelActivity
import com.daltato.common.dialog.ContactUsDialogFragment
import com.daltato.common.dialog.NotificationHintDialogFragment
import com.daltato.common.entity.UserEntity
import com.daltato.common.env.MainAppConfigFragment
import com.daltato.common.prefs.DefaultStore
import com.daltato.common.view.contact_us.ContactUsNoticeView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.core.common.NovelNavigator
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenternew.message.MyMessageActivity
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

/** Issue 6: the common screens and dialogs, each opened the way its callers open it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class CommonScreensTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun webPageShowsItsTitleAndLoadsTheUrl() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseWebViewActivity.startWithTitle(from, "https://example.com/rules", "积分规则")
        val screen = Robolectric.buildActivity(BaseWebViewActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        assertEquals("积分规则", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("https://example.com/rules", shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun novelPageSaysItIsUnavailable() {
        NovelNavigator.openNovel()
        val screen = Robolectric.buildActivity(CommonNovelActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        ShadowLooper.idleMainLooper()
        val page = screen.supportFragmentManager.findFragmentByTag("tag")!!.requireView() as TextView
        assertEquals("小说暂不可用", page.text.toString())
    }

    @Test
    fun configPageSwitchesTheEnvironment() {
        MainAppConfigFragment.open()
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        screen.findViewById<View>(R.id.tvBaseUrlPre).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("1", DefaultStore.getStorage().getString("KEY_APP_ENV", ""))
        assertTrue(screen.supportFragmentManager.fragments.any { it is DialogFragment })
    }

    @Test
    fun contactViewOpensTheDialogAndCalls() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactUsNoticeView(activity).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ContactUsDialogFragment>().single().dialog!!
        assertEquals("客服电话：" + CommonData.SERVICE_PHONE, dialog.findViewById<TextView>(R.id.tv2).text.toString())
        dialog.findViewById<View>(R.id.tvCall).performClick()
        assertEquals("tel:" + CommonData.SERVICE_PHONE, shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun messagesPageAsksToTurnOnNotifications() {
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        UserManager.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserCenterRouter.openServerMessage(from)
        val screen = Robolectric.buildActivity(MyMessageActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        ShadowLooper.idleMainLooper()
        val hint = screen.supportFragmentManager.fragments.filterIsInstance<NotificationHintDialogFragment>().single()
        hint.dialog!!.findViewById<View>(R.id.tvOpen).performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
