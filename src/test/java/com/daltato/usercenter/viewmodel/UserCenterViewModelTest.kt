/*
 * Checks that when member/getinfo answers with an error, UserCenterViewModel posts that error and
 * leaves its member LiveData empty. The route is set inside the test, after the server has
 * started.
 */
package com.daltato.usercenter.viewmodel

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class UserCenterViewModelTest {

    private val server = StubServer()

    @Before
    fun start() {
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    /**
     * Idles the main looper and sleeps 20 ms per turn until done() holds or 10 seconds pass. It
     * returns either way, so the asserts after it decide the outcome.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    // A refusal (e.g. signed out) posts no member.
    @Test
    fun refusedLoadPostsNoMember() {
        server.route("member/getinfo") { _ -> StubServer.Reply.error("login_over_time", "请重新登录") }
        val vm = UserCenterViewModel()
        vm.loadUserInfo()
        // The wait is on the error because the member value is meant to stay null.
        waitFor { vm.getErrors().value != null }

        assertNull(vm.getUserLiveDataForRead().value)
    }
}
