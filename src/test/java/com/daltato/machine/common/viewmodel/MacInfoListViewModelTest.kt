/*
 * Checks that MacInfoListViewModel.loadList turns the listing filters set on the view model into
 * the parameters of the machine/get_mac_list request, and that it publishes the decoded reply in
 * releaseInfoLiveData. Before each test a StubServer answers that route with one listing and
 * records the request's parameters in seen. The value returned by start is set as the app.server
 * system property. After each test the server is stopped and the property is cleared.
 */
package com.daltato.machine.common.viewmodel

import android.os.Looper
import com.daltato.machine.MachineTestApplication
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacTypeEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MachineTestApplication::class)
class MacInfoListViewModelTest {

    private val server = StubServer()
    /**
     * Parameters of the get_mac_list call, keyed by name. The route handler fills it, and the
     * assertions read it once the live data has a value.
     */
    private val seen = mutableMapOf<String, String>()

    @Before
    fun start() {
        server.route("machine/get_mac_list") { call ->
            seen.putAll(call.params)
            StubServer.Reply.ok(null).put("content", listOf(mapOf("title" to "挖掘机出租", "uu" to "7", "payOf" to "1")))
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // The listing's filters (kind of listing, machine type, area, search words, page) all reach the request; a kind's
    // 不限 entry sends the kind.
    @Test
    fun filtersReachTheListRequest() {
        val vm = MacInfoListViewModel()
        // The kind TYPE_MAC_RENT_OUT is expected to go out as mode 2.
        vm.type = "TYPE_MAC_RENT_OUT"
        vm.macType = MacTypeEntity().apply { pid = "3"; isAllType = true }
        // Only the area's id, 110100, is expected as addr. The pid 110000 is not checked here.
        vm.area = AreaMacEntity().apply { id = "110100"; pid = "110000" }
        vm.sortKey = "挖掘机"
        vm.page = 2
        vm.loadList()
        // Polls for up to 10 seconds, idling the main looper each round so that results posted to
        // it reach the LiveData.
        val until = System.currentTimeMillis() + 10_000
        while (vm.releaseInfoLiveData.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("2", seen["mode"])
        assertEquals("2", seen["page"])
        assertEquals("3", seen["type"])
        assertEquals("110100", seen["addr"])
        assertEquals("挖掘机", seen["keywords"])
        assertEquals("挖掘机出租", vm.releaseInfoLiveData.value!![0].title)
    }
}
