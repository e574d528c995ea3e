package com.daltato.usercenternew

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.idle
import com.daltato.entry.UserRun.login
import com.daltato.entry.UserRun.reveal
import com.daltato.entry.UserRun.start
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.UserRun.texts
import com.daltato.entry.UserRun.top
import com.daltato.entry.UserRun.type
import com.daltato.entry.UserRun.view
import com.daltato.entry.settle
import com.daltato.entry.tap
import com.daltato.loginnew.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The 个人中心 tab as a user runs it, from the start on the phone screen: signed out and signed in, the
 * download button's update dialog, customer service, messages, settings and the account (sign out, deletion).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class UserCenterTabTest {

    private val store get() = TestServer.server.store()

    /** Starts the app, signs in the stand-in's member [uid] by SMS from the tab and comes back to the tab. */
    private fun signIn(uid: String, vararg more: Pair<String, Any>): MutableMap<String, Any> {
        val m = store.insert("member", mapOf("uid" to uid, "tel" to "1390000$uid", "username" to "李四", "integral" to "12") + more)
        UserManager.getInstance().clear() // signed out, as a new start of the app (the member store outlives a test)
        start(); login(m["tel"] as String)
        repeat(20) { if (find("会员编号:$uid") == null) { UserRun.follow(); idle() } } // the sign-in screens close
        tapText("个人中心")
        return m
    }

    /** Taps an entry of the tab's function grid, scrolled into view (the grid takes one tap a second). */
    private fun grid(name: String) {
        Thread.sleep(1100)
        reveal(find(name) ?: error("no $name in ${texts()}"))
        tapText(name)
        idle()
    }

    @Test
    fun signedOutTheTabOffersLoginAndSignedInShowsTheMember() {
        store.insert("member", mapOf("uid" to "9101", "tel" to "13900009101", "username" to "李四", "integral" to "12"))
        UserManager.getInstance().clear() // a new user: no member kept from another test of this class
        start()
        tapText("个人中心")
        assertEquals("0", view<TextView>("tvUserCenterFormalScore").text.toString())
        assertNotNull(find("登录/注册"))

        login("13900009101")
        repeat(20) { if (find("会员编号:9101") == null) { UserRun.follow(); idle() } }

        assertTrue(texts().toString(), texts().containsAll(listOf("李四13900009101", "会员编号:9101", "12")))
        assertTrue(texts().none { it.contains("网络") })
    }

    // A newer published version shows the tab's download button; its dialog lists the changes.
    @Test
    fun theDownloadButtonOffersTheNewerVersion() {
        store.insert("app_version", mapOf("version" to "99.0.0", "checking" to "0", "active" to "1", "prompt_delay" to "2",
            "update_type" to "1", "must" to "0", "desc" to "修复9个问题\\n新增记工功能", "package_path" to "http://127.0.0.1/app.apk"))
        start()
        tapText("个人中心")
        reveal("clDownload")
        tapId("clDownload")

        assertEquals("1.修复9个问题\n2.新增记工功能\n", view<TextView>("tvLog").text.toString())
        assertNotNull(find("立即升级"))
    }

    @Test
    fun customerServiceOpensTheChatWithTheMember() {
        signIn("9102")
        tapId("llUserCenterLeftTop")

        val web = shadowOf(top.findViewById<android.webkit.WebView>(UserRun.id("wv")))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("visitorId=9102"))
    }

    @Test
    fun theMembersMessagesAreListed() {
        store.insert("message", mapOf("uid" to "9103", "type" to "6", "type_name" to "积分管理", "description" to "积分已到账", "time" to "1700000000"))
        signIn("9103")
        grid("我的消息")
        settle { find("积分已到账") != null }

        assertNotNull(find("积分已到账"))
    }

    // 系统设置 → 账号管理: 注销账号 offers the service phone; 退出登录 signs out and opens sign-in.
    @Test
    fun accountManagementOffersDeletionAndSignsOut() {
        signIn("9104")
        grid("系统设置")
        tapText("账号管理")
        tapText("注销账号")
        tapText("申请注销")
        var call: android.view.View = find("联系客服")!!
        while (!call.isClickable) call = call.parent as android.view.View
        tap(call) // the dial screen is the phone's: read what was started before following it
        assertEquals(Intent.ACTION_DIAL, shadowOf(UserRun.app).nextStartedActivity.action)
        UserRun.back()

        tapText("退出登录")
        tapText("退出")

        assertFalse(UserManager.getInstance().isLoggedIn)
        assertTrue(top.javaClass.simpleName, top is com.daltato.loginnew.PhoneLoginActivity) // one-key login is not available
    }

    // 检查更新 offers the newest published version, as the download button does
    @Test
    fun settingsCheckTheVersionAndOfferTheUpdate() {
        store.insert("app_version", mapOf("version" to "99.0.0", "checking" to "0", "active" to "1", "prompt_delay" to "2",
            "update_type" to "1", "must" to "0", "desc" to "修复问题", "package_path" to "http://127.0.0.1/app.apk"))
        signIn("9105")
        grid("系统设置")
        tapText("检查更新")
        settle { find("1.修复问题") != null }

        assertNotNull(find("1.修复问题"))
    }

    // The config's gift adds 免费领好礼 to the grid; it opens the share game's page from the
    // config's web host (the stand-in)
    @Test
    fun theGridsGiftOpensTheShareGame() {
        signIn("9107")
        grid("免费领好礼")

        val web = shadowOf(top.findViewById<android.webkit.WebView>(UserRun.id("webView")))
        settle { web.lastLoadedUrl != null }
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(TestServer.url + "invite-gift/?uid=OTEwNy5hbnpodW8="))
    }

    // The tab's banner that names /game/share opens the invite page with the member's code.
    @Test
    fun theBannerOpensTheInvitePage() {
        store.insert("member_ad", mapOf("self_url" to "/game/share", "is_on" to "1", "need_login" to "1", "type" to "0", "image_url" to ""))
        signIn("9106")
        settle { UserRun.roots().any { it.findViewById<android.view.View>(UserRun.id("ivUserCenterBanner"))?.isShown == true } }
        reveal("ivUserCenterBanner")
        tapId("ivUserCenterBanner")

        val web = shadowOf(top.findViewById<android.webkit.WebView>(UserRun.id("webView")))
        settle { web.lastLoadedUrl != null }
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("/invite-gift/?uid=OTEwNi5hbnpodW8="))
    }

    // 游戏中心 (shown by the config) opens the game mall for the member who signed in after the tab first showed
    @Test
    fun theGameCentreOpensForTheMemberSignedInLater() {
        store.insert("member", mapOf("uid" to "9110", "tel" to "13900009110", "username" to "李四", "integral" to "12"))
        UserManager.getInstance().clear()
        start()
        tapText("个人中心")
        login("13900009110")
        repeat(20) { if (find("会员编号:9110") == null) { UserRun.follow(); idle() } }
        grid("游戏中心")

        assertTrue(top.javaClass.simpleName, top is com.norretor.h5.sdk.NorreTorWebActivity)
        assertTrue(com.norretor.h5.sdk.NorreTorSDK.getConfig().url.endsWith("uid=" + com.base.util.Md5Utils.md5("9110")))
    }

    // A message the server sends without its time is listed (the time left blank) instead of crashing the list
    @Test
    fun aMessageWithoutATimeIsListed() {
        store.insert("message", mapOf("uid" to "9108", "type" to "6", "type_name" to "积分管理", "description" to "积分已退回"))
        signIn("9108")
        grid("我的消息")
        settle { find("积分已退回") != null }

        assertNotNull(find("积分已退回"))
    }

    // The tab's share banner (self_url home/share) opens the share dialog for a signed-in member
    @Test
    fun theShareBannerOpensTheShareDialog() {
        store.insert("member_ad", mapOf("self_url" to "home/share", "is_on" to "1", "need_login" to "1", "type" to "0", "image_url" to ""))
        signIn("9109")
        settle { UserRun.roots().any { it.findViewById<android.view.View>(UserRun.id("ivUserCenterBanner"))?.isShown == true } }
        reveal("ivUserCenterBanner")
        tapId("ivUserCenterBanner")
        val fm = (top as androidx.fragment.app.FragmentActivity).supportFragmentManager
        settle { fm.fragments.any { it is com.daltato.common.share.ShareDialogFragment } }

        assertTrue(texts().toString(), fm.fragments.any { it is com.daltato.common.share.ShareDialogFragment })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
