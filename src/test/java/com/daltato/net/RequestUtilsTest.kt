/*
 * Runs the app's request stack against a JDK HttpServer bound to loopback. The single handler
 * records the method, path, query, the system and token headers and the body into seen. It then
 * answers with a fixed JSON reply. The first test sets NetConfig's base URL, common parameter and
 * headers provider before calling RequestUtils.doPostForm. The second builds a JSON request
 * directly through RequestFactory.
 */
package com.daltato.net

import com.daltato.net.core.RequestExecutor
import com.daltato.net.utils.RequestUtils
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestUtilsTest {

    private lateinit var server: HttpServer
    private val seen = mutableMapOf<String, String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            seen["method"] = exchange.requestMethod
            seen["path"] = exchange.requestURI.path
            // getQuery is null when there is no query, so orEmpty keeps the stored values as plain
            // strings.
            seen["query"] = exchange.requestURI.query.orEmpty()
            seen["system"] = exchange.requestHeaders.getFirst("system").orEmpty()
            seen["token"] = exchange.requestHeaders.getFirst("token").orEmpty()
            seen["body"] = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val reply = """{"errcode":"ok","data":{"n":1}}""".toByteArray()
            // The length given is the reply's exact byte count, so the client reads a fixed-length
            // body.
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun requestCarriesCommonParamsAndHeadersOnItsBaseUrl() = runBlocking {
        // NetConfig is shared, so the base URL must point at this run's port before the request is
        // made.
        NetConfig.baseUrl = "http://localhost:${server.address.port}/"
        // Per the assertions, this common parameter arrives as the system header: the query holds
        // only page=2.
        NetConfig.addCommonParam("system", "android")
        NetConfig.headersProvider = { mapOf("token" to "t1") }

        // The relative path resolves against baseUrl to /clicks/login. params go to the query,
        // body is sent form-encoded as a=1, and the reply is decoded into a Map.
        val reply: Map<String, Any> = RequestUtils.doPostForm(
            "clicks/login", params = mapOf("page" to "2"), body = mapOf("a" to "1"), type = Map::class.java
        )

        assertEquals("ok", reply["errcode"])
        assertEquals("POST", seen["method"])
        assertEquals("/clicks/login", seen["path"])
        assertEquals("page=2", seen["query"])
        assertEquals("a=1", seen["body"])
        assertEquals("android", seen["system"])
        assertEquals("t1", seen["token"])
    }

    @Test
    fun aJsonPostSendsItsBodyMapAsJson() = runBlocking {
        // An absolute URL is given, so baseUrl plays no part. The JSON content type makes the body
        // map go out as the JSON object checked below.
        RequestFactory.instance.createRequest("POST")
            .contentType(RequestExecutor.CONTENT_TYPE_JSON)
            .url("http://localhost:${server.address.port}/clicks/login")
            .setBody(mapOf("a" to "1"))
            .execute()

        assertEquals("""{"a":"1"}""", seen["body"])
    }
}
