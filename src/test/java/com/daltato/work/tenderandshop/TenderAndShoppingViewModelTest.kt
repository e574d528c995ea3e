package com.daltato.work.tenderandshop

import android.os.Looper
import com.daltato.entry.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

/** Job 5 (tenders): the tender list loads by its kind and a picked tender's details load by id. */
@RunWith(RobolectricTestRunner::class)
class TenderAndShoppingViewModelTest {

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tendersListAndDetailsLoad() {
        val tender = mapOf("id" to "31", "title" to "某小区外墙翻新工程招标", "area_name" to "北京", "time" to "1600000000",
            "content" to "<p>工程概况</p>")
        TestServer.server.route("get_info_list") { call ->
            StubServer.Reply.ok(null).put("list", if (call.param("type") == "callbid") listOf(tender) else listOf())
        }
        TestServer.server.route("get_release_info_details") { call ->
            StubServer.Reply.ok(null).put("content", if (call.param("id") == "31") tender else null)
        }
        val vm = TenderAndShoppingViewModel()

        vm.loadList()
        waitFor { vm.listLiveData.value != null }
        assertEquals("某小区外墙翻新工程招标", vm.listLiveData.value!!.single().title)

        vm.detailId = vm.listLiveData.value!!.single().id
        vm.loadDetail()
        waitFor { vm.detailLiveData.value != null }
        assertEquals("<p>工程概况</p>", vm.detailLiveData.value!!.content)
    }
}
