/*
 * Checks that QuicklyReleaseFindWorkerViewModel refuses a bad phone before any request is sent,
 * then issues a full post. The stub route records the posted parameters and answers with job_id
 * 601 and tip_type member_first. The test expects these to show up as workerInfo.id and isFirst.
 */
package com.daltato.work.findworker

import android.os.Looper
import com.daltato.entry.TestServer
import com.daltato.work.findworker.viewmodel.QuicklyReleaseFindWorkerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** The fast issue refuses a post without a valid phone with the code's message, then issues a full one. */
@RunWith(RobolectricTestRunner::class)
class QuicklyReleaseFindWorkerViewModelTest {

    @Test
    fun fastIssueRefusesABadPhoneThenIssues() {
        // Stays null until the route is hit, which is how the first call is shown to send nothing.
        var sent: Map<String, String>? = null
        TestServer.server.route("fast_issue_release") { call ->
            sent = HashMap(call.params)
            mapOf("checked" to true, "sendcode" to "", "sendmsg" to "", "token" to "t1", "tip_type" to "member_first",
                "job_id" to "601", "is_chang" to "0")
        }
        val vm = QuicklyReleaseFindWorkerViewModel()

        // Seven digits where eleven are asked for.
        vm.issueWorker("招钢筋工三名，工期一个月", "1380000")
        assertEquals("请正确输入11位联系电话。", vm.getErrors().value!!.message)
        assertEquals(true, vm.phoneInvalid.value)
        assertNull(sent)

        vm.issueWorker("招钢筋工三名，工期一个月", "13800000000")
        // The second call goes to the server, so the test polls for issueData for up to 10 s.
        val until = System.currentTimeMillis() + 10_000
        while (vm.issueData.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("601", vm.workerInfo.id)
        assertEquals(true, vm.isFirst)
        // The details text is sent under the "content" parameter.
        assertEquals("招钢筋工三名，工期一个月", sent!!["content"])
    }
}
