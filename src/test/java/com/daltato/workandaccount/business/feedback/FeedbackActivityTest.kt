/*
 * Covers the two paths of 帮助反馈: sending feedback and opening the help page. It waits with
 * Waa.await, which only idles the main looper and does not advance the clock. Feedback is checked
 * in the store's feedback table, where the 4-star rating is saved as type "4", and by the screen
 * finishing. The help page is checked by the URL its WebView last loaded and by a ShareDialog
 * fragment appearing after ivShare.
 */
package com.daltato.workandaccount.business.feedback

import android.webkit.WebView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.feedback.ui.FeedbackActivity
import com.daltato.workandaccount.business.feedback.ui.ShareDialog
import com.daltato.workandaccount.business.feedback.ui.WebActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 帮助反馈 on the 记工记账 tab: 意见反馈 sends the text and the rating; 使用帮助 opens the help page of the app's host. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }


    @Test
    fun feedbackIsSentAndHelpOpens() {
        UserRun.start()
        UserRun.login("13900009341")
        tapText("记工记账")
        tapText("帮助反馈")
        tapText("意见反馈")
        val screen = await { UserRun.top as? FeedbackActivity }
        UserRun.type("edInput", "记账页面希望能导出月报")
        tapText("4星")
        tapText("提交")
        // Polls until the feedback table has a first row.
        val sent = await { Waa.store.table("feedback").firstOrNull() }
        assertEquals("记账页面希望能导出月报", sent["note"])
        assertEquals("4", sent["type"])
        // The feedback screen closes itself once the send is done. follow then moves on to the
        // screen below it before 使用帮助 is tapped.
        await { screen.takeIf { it.isFinishing } }
        UserRun.follow()

        tapText("使用帮助")
        val web = await { UserRun.top as? WebActivity }
        // The help URL is the server's base URL plus "helper". The page therefore depends on the
        // address the app read when it started.
        assertEquals(TestServer.url + "helper", shadowOf(UserRun.view<WebView>("webView")).lastLoadedUrl)
        tapId("ivShare")
        // The dialog is a fragment of the web activity's fragment manager. The wait ends once one
        // is attached.
        await { web.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull() }
    }
}
