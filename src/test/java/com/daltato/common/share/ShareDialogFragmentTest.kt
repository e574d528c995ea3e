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

/** Issue 6: the invite page's "share" asks the server what to share, the share dialog opens, and picking
 * WeChat (not installed here) shows the code's own message. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ShareDialogFragmentTest {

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
        val bridge = shadowOf(screen.findViewById<WebView>(com.daltato.game.R.id.webView))
            .getJavascriptInterface("jsBridgeNative")
        bridge.javaClass.getMethod("send", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "share", """{"sharetype":"1"}""", "")
        val fm = screen.supportFragmentManager
        repeat(100) {
            if (fm.fragments.none { it is ShareDialogFragment }) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        }
        val share = fm.fragments.filterIsInstance<ShareDialogFragment>().single()
        assertEquals("邀请好友", share.shareInfo!!.wechat!!.title)

        share.dialog!!.findViewById<View>(R.id.llShareWX).performClick()
        ShadowLooper.idleMainLooper()
        val message = fm.fragments.filterIsInstance<DialogFragment>().last { it !is ShareDialogFragment }
        assertTrue(texts(message.dialog!!.window!!.decorView).contains("您未安装该软件"))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
