/*
 * Drives the invite page and its share dialog. GameNavigator.openShare starts ShareActivity, and a
 * share call is sent through the page's jsBridgeNative interface. The test then clicks the
 * dialog's WeChat channel, which must show a message, and its QR code channel, which is checked in
 * the shared TestServer's share table. A second test shows ShareSuccessDialog on its own and
 * checks its text and its right button.
 */
package com.daltato.common.share

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.daltato.common.R
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.game.ShareActivity
import com.daltato.router.core.game.GameNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The invite page's "share" asks the server what to share, the share dialog opens; WeChat (not installed
 * here) shows the code's own message, the QR channel is reported to the server; the share-success dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ShareDialogFragmentTest {

    /**
     * Collects the text of every TextView leaf, depth first; a ViewGroup adds only its children's
     * texts.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun pageShareOpensTheDialogAndWechatIsMissing() {
        UserManager.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GameNavigator.openShare(from)
        val screen = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        // The WebView holds a Java object registered under jsBridgeNative. The test calls its send
        // method by reflection with "share" and sharetype 1, as page script would. isAccessible
        // lets the call through even if the method or its class is not public.
        val bridge = shadowOf(screen.findViewById<WebView>(com.daltato.game.R.id.webView))
            .getJavascriptInterface("jsBridgeNative")
        bridge.javaClass.getMethod("send", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "share", """{"sharetype":"1"}""", "")
        val fm = screen.supportFragmentManager
        // Polls up to 100 rounds for ShareDialogFragment, idling and sleeping 50 ms only while it
        // is missing.
        repeat(100) {
            if (fm.fragments.none { it is ShareDialogFragment }) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        }
        val share = fm.fragments.filterIsInstance<ShareDialogFragment>().single()
        // shareInfo must hold the server's answer, with a wechat title of 邀请好友.
        assertEquals("邀请好友", share.shareInfo!!.wechat!!.title)

        share.dialog!!.findViewById<View>(R.id.llShareWX).performClick()
        ShadowLooper.idleMainLooper()
        // The message dialog is taken as the last DialogFragment that is not the share dialog, and
        // its whole window text is searched for 您未安装该软件.
        val message = fm.fragments.filterIsInstance<DialogFragment>().last { it !is ShareDialogFragment }
        assertTrue(texts(message.dialog!!.window!!.decorView).contains("您未安装该软件"))

        // the QR channel: the pick reaches the server and the QR dialog replaces the share dialog
        share.dialog!!.findViewById<View>(R.id.llShareQrCode).performClick()
        val sent = TestServer.server.store().table("share")
        // The share row may arrive after the click returns, so the test polls until the table is
        // non-empty, then idles once more before checking the fragments.
        repeat(100) { if (sent.isEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }
        ShadowLooper.idleMainLooper()
        // Exactly one row: channel qr, success 0.
        assertEquals(listOf("qr" to "0"), sent.map { it["share_channel"] to it["success"] })
        assertTrue(fm.fragments.any { it is QrDialogFragment } && fm.fragments.none { it is ShareDialogFragment })
    }

    @Test
    fun shareSuccessOffersTheTurntable() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var right = false
        val dialog = ShareSuccessDialog().apply {
            // With IS_GONE_GO_GAME false, the content gains a second line offering the turntable,
            // and tvRight must run onRightClick.
            arguments = android.os.Bundle().apply { putBoolean(ShareSuccessDialog.IS_GONE_GO_GAME, false) }
            onRightClick = { right = true }
        }
        dialog.show(activity.supportFragmentManager, "ok")
        ShadowLooper.idleMainLooper()
        assertEquals("获得1临时积分。\n玩大转盘免费获得更多积分，去赚积分？",
            dialog.dialog!!.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.dialog!!.findViewById<View>(R.id.tvRight).performClick()
        assertTrue(right)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
