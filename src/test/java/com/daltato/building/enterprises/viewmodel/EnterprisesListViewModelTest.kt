/*
 * Checks that EnterprisesListViewModel sends its keyword, page and sort field with the
 * building/enterprises_list request, and then publishes the firms and total from the reply. A
 * local StubServer answers that route and records every request parameter in seen. Its address
 * reaches the code through the app.server system property, which is set before each test and
 * cleared after it.
 */
package com.daltato.building.enterprises.viewmodel

import android.os.Looper
import com.daltato.machine.MachineTestApplication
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
class EnterprisesListViewModelTest {

    private val server = StubServer()
    private val seen = mutableMapOf<String, String>()

    @Before
    fun start() {
        // The reply nests the firm list under enterprises.data and puts total beside it, which the
        // assertions read back as one name and a total of 1.
        server.route("building/enterprises_list") { call ->
            seen.putAll(call.params)
            StubServer.Reply.ok(null)
                .put("enterprises", mapOf("data" to listOf(mapOf("name" to "中建三局", "name_pinyin" to "zjsj"))))
                .put("total", 1)
        }
        // Port 0 lets the stub take any free port, and start returns the address that app.server
        // then carries.
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // Searching building firms sends the keyword, the page and the city, and shows the firms found with their total.
    @Test
    fun searchSendsKeywordPageAndCity() {
        val vm = EnterprisesListViewModel()
        vm.setKeyword("中建")
        vm.setPage(2)
        vm.setSortField("110100")
        vm.loadEnterprises()
        // The loop idles the main looper and sleeps 20 ms until the LiveData has a value or 10
        // seconds pass; on timeout the assertions below fail instead of hanging.
        val until = System.currentTimeMillis() + 10_000
        while (vm.getEnterprises().value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("中建", seen["keyword"])
        assertEquals("2", seen["page"])
        // The value given to setSortField travels as city_id.
        assertEquals("110100", seen["city_id"])
        assertEquals(listOf("中建三局"), vm.getEnterprises().value?.map { it.name })
        assertEquals(1, vm.getTotal().value)
    }
}
