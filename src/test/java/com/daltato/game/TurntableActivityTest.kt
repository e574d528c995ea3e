package com.daltato.game

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.core.game.GameNavigator
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Issue 7, job 8: the turntable (/game/turntable) syncs the network time, loads its page, and the page's "finish" closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class TurntableActivityTest {

    @Test
    fun pageLoadsAfterTheTimeSyncAndFinishCloses() {
        UserManager.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GameNavigator.setMode(2)
        GameNavigator.openTurntable(from)
        val screen = Robolectric.buildActivity(TurntableActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        val web = shadowOf(screen.findViewById<WebView>(R.id.webView))
        for (i in 1..100) {
            ShadowLooper.idleMainLooper()
            if (web.lastLoadedUrl != null) break
            Thread.sleep(50)
        }
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("/app/new-luck/?uid=17&") &&
            web.lastLoadedUrl.contains("&score_type=2&token=t17"))

        // the page calls the bridge: finish with no return times left
        val bridge = web.getJavascriptInterface("jsBridgeNative")
        bridge.javaClass.getMethod("send", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "finish", """{"returnTimes":-1,"msg":""}""", "")
        ShadowLooper.idleMainLooper()
        assertTrue(screen.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
