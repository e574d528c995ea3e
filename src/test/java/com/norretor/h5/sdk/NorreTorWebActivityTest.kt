/*
 * Drives the mall SDK through one page visit under Robolectric. The SDK is configured,
 * startNorreTorMall fires an intent, and the test replays that intent into a real
 * NorreTorWebActivity. The shadow WebView then reports which URL was loaded and which script was
 * evaluated. The bridge object is looked up by its JavaScript name and called as the page would
 * call it.
 */
package com.norretor.h5.sdk

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The game mall page loads its URL and the page's "Jxnative" bridge reaches its handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NorreTorWebActivityTest {

    /**
     * Searches the view tree depth first and returns the first WebView it finds, or null if the
     * tree holds none.
     */
    private fun webView(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webView(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun mallLoadsItsPageAndARewardRequestWithoutAdTellsThePage() {
        NorreTorSDK.init(NorreTorConfig.Builder().url("http://mall.example/index").ttAdVideoAdCode("v1").build())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NorreTorSDK.startNorreTorMall(caller)
        val mall = Robolectric.buildActivity(NorreTorWebActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val web = shadowOf(webView(mall.window.decorView)!!)
        // Only the prefix is checked, since the deviceid value after it is not fixed by the test.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("http://mall.example/index?deviceid="))

        // the page asks for a reward video (type 0); the ad SDK has no ad
        (web.getJavascriptInterface("Jxnative") as NorreTorWebActivity.JxappJavascriptInterface).showAd("u1", 0, 0, 0)
        // Drains the main looper so that any work posted by the showAd call has run before the
        // asserts.
        ShadowLooper.idleMainLooper()

        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast())
        // The failure goes back to the page through its navtiveToJs function as an onClose event
        // with 0.
        assertEquals("javascript:navtiveToJs(\"onClose\",0)", web.lastEvaluatedJavascript)
    }
}
