package com.daltato.workandaccount.business.feedback

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.feedback.ui.FeedbackActivity
import com.daltato.workandaccount.business.feedback.ui.HelpAndFeedbackActivity
import com.daltato.workandaccount.business.feedback.ui.WebActivity
import android.webkit.WebView
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 帮助与反馈 (opened from the tab's footer) -> 意见反馈: the text and the rating reach the server; 使用帮助 is served. */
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

    @Test
    fun theHelpPageIsServed() {
        Waa.signInWithNotebooks("9342")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        HelpAndFeedbackActivity.launch(host)
        val help = Robolectric.buildActivity(HelpAndFeedbackActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        help.findViewById<View>(R.id.llHelpDoc).performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(help).nextStartedActivity).setup().get()
        val url = shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(URL(url).readText().contains("如何记工"))
    }
}
