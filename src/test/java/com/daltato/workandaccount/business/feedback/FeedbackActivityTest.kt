package com.daltato.workandaccount.business.feedback

import android.view.View
import android.webkit.WebView
import com.daltato.entry.TestServer
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.feedback.ui.FeedbackActivity
import com.daltato.workandaccount.business.feedback.ui.HelpAndFeedbackActivity
import com.daltato.workandaccount.business.feedback.ui.ShareDialog
import com.daltato.workandaccount.business.feedback.ui.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 帮助与反馈 (opened from the tab's footer) -> 意见反馈: the text and the rating reach the server. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun feedbackIsSent() {
        Waa.signInWithNotebooks("9341")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        HelpAndFeedbackActivity.launch(host)
        val help = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        help.findViewById<View>(R.id.llHelpCallback).performClick()
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(help).nextStartedActivity)
            .setup().visible().get()
        screen.findViewById<EditText>(R.id.edInput).setText("记账页面希望能导出月报")
        screen.findViewById<RadioButton>(R.id.rbStar4).performClick()
        screen.findViewById<View>(R.id.tvConfirm).performClick()

        val sent = await { Waa.store.table("feedback").firstOrNull() }
        assertEquals("记账页面希望能导出月报", sent["note"])
        assertEquals("4", sent["type"])
        await { screen.takeIf { it.isFinishing } }
    }

    // 使用帮助: the help page of the app's own host opens in the web screen, whose share button offers the share sheet.
    @Test
    fun theHelpPageOpensOnTheAppsHost() {
        val base = TestServer.url
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        HelpAndFeedbackActivity.launch(host)
        val help = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        help.findViewById<View>(R.id.llHelpDoc).performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(help).nextStartedActivity).setup().visible().get()

        assertEquals(base + "helper", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.findViewById<View>(R.id.ivShare).performClick()
        await { web.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull() }
    }
}
