package com.daltato.game

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.daltato.common.CommonData
import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.usercenternew.UserCenterFragment
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import androidx.fragment.app.FragmentActivity
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.settle
import com.daltato.router.core.game.GameNavigator
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import server.StubServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The turntable (/game/turntable) syncs the network time, loads its page, and the page's "finish" closes
 * it; the 个人中心 tab's 美女直播 entry (shown when the app config asks for it) opens /game/beautyLive at the config's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class TurntableActivityTest {

    // Signed in from the start (the 找活 tab's config shows the game): 个人中心 → 获取积分 (its tips line names the service
    // phone) → 开始游戏 syncs the network time and loads the turntable's page for the member from the config's web host; the page's "finish" closes it
    @Test
    fun theTurntableOpensFromGetPointsAndFinishCloses() {
        TestServer.server.store().insert("member", mapOf("uid" to "9301", "tel" to "13900009301", "username" to "李四", "integral" to "12"))
        UserManager.getInstance().clear()
        UserRun.start()
        UserRun.login("13900009301")
        repeat(20) { if (UserRun.find("会员编号:9301") == null) { UserRun.follow(); UserRun.idle() } }
        UserRun.tapText("个人中心")
        Thread.sleep(1100) // the grid takes one tap a second
        UserRun.reveal(UserRun.find("获取积分")!!)
        UserRun.tapText("获取积分")
        UserRun.reveal("tvTipsContent") // the tips line names the number it dials
        assertEquals("如有疑问，请拨打客服电话：" + CommonData.SERVICE_PHONE, UserRun.view<TextView>("tvTipsContent").text.toString())
        UserRun.reveal("btnPlay")
        UserRun.tapId("btnPlay")
        settle { UserRun.follow(); UserRun.top is TurntableActivity }
        val screen = UserRun.top as TurntableActivity
        val web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        settle { web.lastLoadedUrl != null }
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(TestServer.url + "app/new-luck/?uid=9301&") &&
            web.lastLoadedUrl.contains("&score_type=2&token="))

        // the page calls the bridge: finish with no return times left
        val bridge = web.getJavascriptInterface("jsBridgeNative")
        bridge.javaClass.getMethod("send", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "finish", """{"returnTimes":-1,"msg":""}""", "")
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
    }

    // Signed in from the start: the turntable's time answer does not parse; its prompt's 确定 asks again and the page loads
    @Test
    fun confirmingAnUnreadableTimeAnswerAsksAgain() {
        TestServer.server.store().insert("member", mapOf("uid" to "9302", "tel" to "13900009302", "username" to "王五", "integral" to "12"))
        var asked = 0
        TestServer.server.route("index/get-time") {
            if (++asked == 1) StubServer.Reply.raw("text/plain", "x".toByteArray())
            else StubServer.Reply.ok(null).put("time", System.currentTimeMillis() / 1000)
        }
        CommonData.netTimeSynced = false
        UserManager.getInstance().clear()
        UserRun.start()
        UserRun.login("13900009302")
        repeat(20) { if (UserRun.find("会员编号:9302") == null) { UserRun.follow(); UserRun.idle() } }
        UserRun.tapText("个人中心")
        Thread.sleep(1100) // the grid takes one tap a second
        UserRun.reveal(UserRun.find("获取积分")!!)
        UserRun.tapText("获取积分")
        UserRun.reveal("btnPlay")
        UserRun.tapId("btnPlay")
        settle { UserRun.follow(); UserRun.top is TurntableActivity && UserRun.find("确定") != null }
        val screen = UserRun.top as TurntableActivity
        UserRun.tapText("确定")
        val web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        settle { web.lastLoadedUrl != null }
        assertEquals(2, asked)
        assertTrue(!screen.isFinishing)
    }

    // Signed in from the start: the config turns on the 个人中心 grid's 美女直播 and 游戏中心; each opens its H5 page
    @Test
    fun theUserCentreGridOpensBeautyLiveAndTheGameCentre() {
        UserManager.getInstance().clear()
        UserRun.start()
        UserRun.login("13300005555") // the config comes with the first sign-in
        UserRun.tapText("个人中心")
        settle { UserRun.find("游戏中心") != null }
        UserRun.reveal(UserRun.find("美女直播")!!)
        Thread.sleep(1100) // the grid takes one tap a second
        UserRun.tapText("美女直播")
        val live = UserRun.top as BeautyLiveActivity
        assertEquals(TestServer.url + "h5/beauty-live", shadowOf(live.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        UserRun.back()
        Thread.sleep(1100)
        UserRun.tapText("游戏中心")
        assertTrue(UserRun.top is com.norretor.h5.sdk.NorreTorWebActivity)
    }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
