/*
 * Checks the machinery-side sign-in. MacLoginServiceImpl.login posts to machine/mac_register. Once
 * the reply is handled, the MacUserRepository singleton reports a logged-in user whose token comes
 * from the reply. MacCleanUserInfoServiceImpl.clearUserInfo then makes it report logged out. The
 * route parses the request's data parameter as JSON into sent and answers with a registered user
 * whose token is t1.
 */
package com.daltato.machine.routerservice

import android.os.Looper
import com.daltato.machine.MachineTestApplication
import com.daltato.machine.model.MacUserRepository
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MachineTestApplication::class)
class MacLoginServiceImplTest {

    private val server = StubServer()
    /**
     * The JSON form of the last mac_register request, or null before one arrives.
     */
    private var sent: JSONObject? = null

    @Before
    fun start() {
        server.route("machine/mac_register") { call ->
            sent = JSONObject(call.param("data"))
            StubServer.Reply.ok(null).put("content", mapOf("register" to true, "id" to "m1", "token" to "t1", "name" to "张三", "header" to ""))
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // Signing in to the app registers the same person on the machinery side (mac_register) and keeps the user;
    // logging out clears it.
    @Test
    fun signInRegistersTheMachineUserAndLogoutClearsIt() {
        // The first argument is expected as phone and the last as daltato_id in the sent data.
        MacLoginServiceImpl().login("13800000000", "head.png", "张三", "42")
        val until = System.currentTimeMillis() + 10_000
        // Polls the singleton for up to 10 seconds, idling the main looper so the reply's handling
        // can finish.
        while (!MacUserRepository.getInstance().isLoggedIn() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertTrue(MacUserRepository.getInstance().isLoggedIn())
        assertEquals("t1", MacUserRepository.getInstance().getUserToken())
        assertEquals("13800000000", sent!!.getString("phone"))
        assertEquals("42", sent!!.getString("daltato_id"))
        // No argument supplies user_token, so only its length of 18 characters is pinned, not its
        // value.
        assertEquals(18, sent!!.getString("user_token").length)

        MacCleanUserInfoServiceImpl().clearUserInfo()
        // This is checked right after the call, so clearing the user takes effect without any
        // looper idling.
        assertFalse(MacUserRepository.getInstance().isLoggedIn())
    }
}
