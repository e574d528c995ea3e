/*
 * Checks that CommitFeedBackViewModel turns away feedback text that is too short or has no Chinese
 * character, and does so before any request. A StubServer answers feedback/submit and keeps a copy
 * of each call's parameters, so an empty record proves nothing was sent.
 */
package com.daltato.usercenter.feedback.viewmodel

import com.daltato.scafold.MvvmBaseApplication
import com.daltato.storage.MmkvInitializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class CommitFeedBackViewModelTest {

    private val server = StubServer()
    private val posted = mutableListOf<Map<String, String>>()

    @Before
    fun start() {
        MmkvInitializer.init(RuntimeEnvironment.getApplication())
        // The route is registered before the server's address is published, so it already answers
        // feedback/submit.
        server.route("feedback/submit") { call ->
            posted.add(HashMap(call.params))
            StubServer.Reply.of("ok", "提交成功", true, null).put("errmsg", "提交成功")
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() = server.stop()

    /**
     * Every field is valid here, so a test that changes only content can blame any refusal on the
     * text alone.
     */
    private fun viewModel() = CommitFeedBackViewModel().apply {
        content = "页面打开太慢了，希望能够尽快优化一下速度"
        contactName = "张三"
        feedbackType = "2"
        setPhone("13800000000")
    }

    @Test
    fun shortOrPunctuationOnlyTextIsRefusedBeforeAnyRequest() {
        // The first text is under 15 characters; the second is long enough but has no Chinese
        // character.
        for (text in listOf("太慢了", "。。。。。。。。。。。。。。。。")) {
            val vm = viewModel().apply { content = text }
            vm.submit()
            assertEquals("请填写真诚意见，不少于15字，必须含有汉字", vm.getErrors().value?.message)
            assertNull(vm.successMessage.value)
        }
        // Checked after both submits: no text ever reached the server.
        assertEquals(0, posted.size)
    }
}
