/*
 * Checks that ReleaseFindWorkerNewViewModel.submit refuses a post with no area before sending
 * anything, then sends a complete one. The stub route records the parameters and puts the posted
 * city_id back as calculatedAreaId. The test expects that value in errorMessage, which proves the
 * selected area's city reached the server.
 */
package com.daltato.work.findworker

import android.os.Looper
import com.base.model.entity.SelectAreaEntity
import com.daltato.entry.TestServer
import com.daltato.work.findworker.viewmodel.ReleaseFindWorkerNewViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Publishing a post refuses one with a field missing (with the code's own message) and sends a full one. */
@RunWith(RobolectricTestRunner::class)
class ReleaseFindWorkerNewViewModelTest {

    @Test
    fun aPostWithoutAnAreaIsRefusedAndAFullOneIsSent() {
        var sent: Map<String, String>? = null
        TestServer.server.route("new_commit_find_worker_info") { call ->
            sent = HashMap(call.params)
            // Echoing city_id lets the assertion below tie the area set in the test to the
            // server's reply.
            StubServer.Reply.ok(null).put("id", "501").put("calculatedAreaId", call.param("city_id"))
        }
        val vm = ReleaseFindWorkerNewViewModel()
        vm.setDetail("招木工两名，工期十天，包吃住")
        vm.professionIds = listOf("12")
        vm.tel = "13800000000"

        vm.submit()
        // The refusal carries an empty message, and sent staying null shows no request was made.
        assertEquals("", vm.getErrors().value!!.message)
        assertNull(sent)

        vm.setSelectedArea(SelectAreaEntity().apply {
            provinceId = "110000"; cityId = "110100"; address = "北京市朝阳区建国路"; title = "建国路工地"
        })
        vm.submit()
        val until = System.currentTimeMillis() + 10_000
        // Polls up to 10 s for the reply's value to reach errorMessage.
        while (vm.errorMessage.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("110100", vm.errorMessage.value)
        assertEquals("13800000000", sent!!["tel"])
        assertEquals("招木工两名，工期十天，包吃住", sent!!["detail"])
    }
}
