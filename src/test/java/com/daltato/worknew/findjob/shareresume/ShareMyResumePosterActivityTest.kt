package com.daltato.worknew.findjob.shareresume

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.net.NetConfig
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 10, job 4 (the resume poster): its route opens the poster, whose two cards show the member's resume. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ShareMyResumePosterActivityTest {

    @Test
    fun routeOpensThePosterWithTheMembersResume() {
        NetConfig.baseUrl = TestServer.url
        TestServer.server.route("index/browse-my-resume") {
            mapOf("info" to mapOf("username" to "王师傅", "tel" to "13800001111", "txt" to "你的求职信息已公开展示在招工平台"))
        }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorkRouterFacade.openShareMyResumeCard(from)
        val screen = Robolectric.buildActivity(ShareMyResumePosterActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        val cards = screen.findViewById<ViewPager2>(R.id.vp).adapter as ResumeCardPageAdapter
        settle { cards.data.all { it.userName.isNotEmpty() } }
        assertEquals(listOf("王师傅", "王师傅"), cards.data.map { it.userName })
        assertEquals(listOf("13800001111", "13800001111"), cards.data.map { it.phone })
    }
}
