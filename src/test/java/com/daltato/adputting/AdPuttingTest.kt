/*
 * Starts a StubServer, points both the app.server property and NetConfig.baseUrl at it, and sets
 * the app.channel property. It then calls AdPutting.start with device ids and waits for the single
 * ad_report row, checking its path and parameters. The finally block stops the server and clears
 * both properties so they do not carry over into later tests.
 */
package com.daltato.adputting

import com.daltato.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer

/** The attribution report of the app's start goes with the device ids and channel to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdPuttingTest {

    @Test
    fun startReportsDeviceIdsAndChannel() {
        val server = StubServer()
        val url = server.start(0)
        System.setProperty("app.server", url)
        NetConfig.baseUrl = url // as CustomApplication sets it
        System.setProperty("app.channel", "huawei")
        try {
            // The second id is passed empty, and the report is checked only for the first and
            // third.
            AdPutting.start(RuntimeEnvironment.getApplication(), "oaid-1", "", "imei-1")
            val reports = server.store().table("ad_report")
            // The report arrives asynchronously, so this waits up to 100 times 50 ms for a row to
            // appear.
            repeat(100) { if (reports.isEmpty()) Thread.sleep(50) }

            val report = reports.single()
            // The stored path has no leading slash.
            assertEquals("ad-check/check-toutiao", report["path"])
            val params = report["params"] as Map<*, *>
            assertEquals("oaid-1", params["oaid"])
            assertEquals("imei-1", params["imei"])
            assertEquals("huawei", params["channel"])
            // The start report carries event_type 0 as a string.
            assertEquals("0", params["event_type"])
        } finally {
            // Doing this in finally means a failed assertion still stops the server and clears
            // both properties.
            server.stop()
            System.clearProperty("app.server")
            System.clearProperty("app.channel")
        }
    }
}
