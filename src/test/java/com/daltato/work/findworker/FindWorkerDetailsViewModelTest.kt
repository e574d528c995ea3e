/*
 * Stubs two routes on the shared TestServer and drives FindWorkerDetailsViewModel through them.
 * The details route echoes the requested id. The phone route charges 2 from the local `points`
 * counter, or replies integral_lack when fewer than 2 remain. The test loads the details, then
 * asks for the phone twice: first with 0 points, then with 5.
 */
package com.daltato.work.findworker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.daltato.entry.TestServer
import com.daltato.work.findworker.viewmodel.FindWorkerDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** A post's details load from the list's id; its phone shows only when the server takes the points. */
@RunWith(RobolectricTestRunner::class)
class FindWorkerDetailsViewModelTest {

    /**
     * Polls up to 10 s, idling the main looper every 20 ms; on timeout, the assertion that follows
     * fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun detailsLoadAndThePhoneCostsPoints() {
        // Read and changed by the route lambda on the server's thread.
        var points = 0
        TestServer.server.route("get_find_work_details") { call ->
            StubServer.Reply.ok(null).put("info", mapOf("id" to call.param("id"), "title" to "招木工两名",
                "detail" to "工期十天，包吃住", "history" to mapOf<String, Any>()))
        }
        // With 0 points the reply is an error; with 5, 5 − 2 leaves 3 and the phone is returned.
        TestServer.server.route("info_details_phone_number") { _ ->
            if (points < 2) StubServer.Reply.error("integral_lack", "积分不足")
            else { points -= 2; StubServer.Reply.ok(mapOf("rules" to listOf<Any>())).put("tel", "13800000000") }
        }
        // Built with get() only, so no lifecycle runs; the activity just carries the id extra
        // "88".
        val activity = Robolectric.buildActivity(Activity::class.java, Intent().putExtra("KEY_RELEASE_INFO_ID", "88")).get()
        val vm = FindWorkerDetailsViewModel(activity)

        vm.loadDetails()
        waitFor { vm.workerLiveData.value != null }
        assertEquals("招木工两名", vm.workerLiveData.value!!.title)

        vm.loadScoreRules()
        waitFor { vm.getErrors().value != null }
        assertEquals("integral_lack", vm.getErrors().value!!.code)
        // The failed request leaves no value in scoreRulesLiveData.
        assertNull(vm.scoreRulesLiveData.value)

        points = 5
        vm.loadScoreRules()
        waitFor { vm.scoreRulesLiveData.value != null }
        assertEquals("13800000000", vm.scoreRulesLiveData.value!!.tel)
        // Exactly one charge of 2 was made.
        assertEquals(3, points)
    }
}
