/*
 * Loads page 1 of the feedback list from a StubServer and checks how the two stored rows are
 * mapped. The test records the page parameter of each call, then polls until the list LiveData is
 * filled.
 */
package com.daltato.usercenter.feedback.viewmodel

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class HelpFeedBackViewModelTest {

    private val server = StubServer()
    /**
     * Holds the page parameter of each call, in order, so a repeated or extra request would show
     * up.
     */
    private val pages = mutableListOf<String>()

    @Before
    fun start() {
        server.route("feedback/lists") { call ->
            pages.add(call.param("page"))
            listOf(
                mapOf("id" to "7", "content" to "页面打开太慢了", "is_answer" to 1, "send_msg" to "已优化", "look" to 0),
                mapOf("id" to "6", "content" to "积分没到账", "is_answer" to 0, "look" to 1)
            )
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        // Cleared so a later test does not start with the address of a stopped server.
        System.clearProperty("app.server")
    }

    // 意见反馈列表: the page asked for reaches the server; an answered, unread item shows as not looked yet.
    @Test
    fun feedbackListLoadsThePageAndKeepsWhatWasRead() {
        val vm = HelpFeedBackViewModel()
        vm.loadFeedbackList(1)
        // Idling the main looper lets queued updates run. The loop ends at the first non-null list
        // or after 10 seconds, and a timeout then fails at the !! below.
        val until = System.currentTimeMillis() + 10_000
        while (vm.feedbackList.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The Int 1 reaches the server as the string "1".
        assertEquals(listOf("1"), pages)
        val list = vm.feedbackList.value!!
        assertEquals(2, list.size)
        assertEquals("已优化", list[0].send_msg)
        // The first row has look 0, so it reads as not looked; the second has look 1.
        assertEquals(false, list[0].isLook())
        assertEquals(true, list[1].isLook())
    }
}
