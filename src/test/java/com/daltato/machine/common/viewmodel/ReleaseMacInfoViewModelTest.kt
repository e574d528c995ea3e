/*
 * Checks ReleaseMacInfoViewModel.submitRegistration in two steps. A filled form with no area is
 * rejected locally with an error, and no request is made. The same form, once it has an area, is
 * posted to machine/release_mac_info. The route parses the request's data parameter as JSON into
 * sent and adds the separate mode parameter, so one object holds every field that is checked. The
 * server's address is set as app.server for each test and cleared afterwards.
 */
package com.daltato.machine.common.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.daltato.machine.MachineTestApplication
import com.daltato.machine.model.entity.AreaMacEntity
import com.daltato.machine.model.entity.MacTypeEntity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MachineTestApplication::class)
class ReleaseMacInfoViewModelTest {

    private val server = StubServer()
    /**
     * Stays null until the release_mac_info route is called, which is what the first null check
     * relies on.
     */
    private var sent: JSONObject? = null

    @Before
    fun start() {
        server.route("machine/release_mac_info") { call ->
            sent = JSONObject(call.param("data")).put("mode", call.param("mode"))
            StubServer.Reply.ok(null).put("content", "")
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // Publishing refuses a listing without an area with the code's own message and sends nothing; once the area is
    // picked it is published.
    @Test
    fun publishRefusesAMissingArea() {
        // The view model is given an Activity whose intent carries KEY_TYPE. With
        // TYPE_MAC_RENT_OUT, the test later expects mode 2.
        val activity = Robolectric.buildActivity(Activity::class.java,
            Intent().putExtra("KEY_TYPE", "TYPE_MAC_RENT_OUT")).get()
        val vm = ReleaseMacInfoViewModel(activity)
        vm.title = "挖掘机出租一台"
        vm.macType = MacTypeEntity().apply { id = "12"; pid = "3" }
        // The contact name goes in through the callback the view model hands out, not through a
        // property.
        vm.contactCallback().accept("王师傅")
        vm.phone = "13800000000"
        vm.description = "小松二百型挖掘机出租，车况良好，带司机"

        vm.submitRegistration()
        assertEquals("请选择交易地区", vm.errors.value!!.message)
        // sent is still null because the route handler never ran.
        assertNull(sent)

        // With the area set, the assertions below expect the pid 110000 as area and the id 110100
        // as city.
        vm.area = AreaMacEntity().apply { id = "110100"; pid = "110000" }
        vm.submitRegistration()
        // Polls for up to 10 seconds, idling the main looper so the posted success reaches
        // registerSuccess.
        val until = System.currentTimeMillis() + 10_000
        while (vm.registerSuccess.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, vm.registerSuccess.value)
        assertEquals("2", sent!!.getString("mode"))
        assertEquals("110000", sent!!.getString("area"))
        assertEquals("110100", sent!!.getString("city"))
    }
}
