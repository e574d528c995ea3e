/*
 * Runs MyFindJobHomeViewModel against a real HTTP server on the loopback address, so its card
 * request makes a real round trip. Each request's query and form body are parsed into `sent`. A
 * path ending in get_find_job_card_details gets a card whose username is 张三, and any other path
 * gets a bare success reply. Trampoline schedulers run new-thread and main-thread Rx work on the
 * calling thread, which is why the test reads the LiveData right after loadJobCard without
 * waiting.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import com.base.base.BaseApplication
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import org.robolectric.RuntimeEnvironment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** 我的找活名片：从服务端读出名片。 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyFindJobHomeViewModelTest.App::class)
class MyFindJobHomeViewModelTest {

    class App : BaseApplication()

    private lateinit var server: HttpServer
    /**
     * A key sent more than once keeps its last value.
     */
    private val sent = mutableMapOf<String, String>()

    @Before
    fun start() {
        // MMKV must be initialized before any MMKV instance is used.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0 lets the system pick a free port, which is read back below from server.address.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val query = ex.requestURI.rawQuery.orEmpty() + "&" + ex.requestBody.readBytes().toString(Charsets.UTF_8)
            query.split('&').filter { '=' in it }.forEach {
                // Splits at the first '=' only and URL-decodes the value but not the key.
                sent[it.substringBefore('=')] = URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
            val reply = when {
                ex.requestURI.path.endsWith("get_find_job_card_details") ->
                    """{"errcode":"200","errmsg":"","data":{"info":{"uuid":"r1","username":"张三","is_end":"2"}}}"""
                else -> """{"errcode":"200","errmsg":"已关闭找活"}"""
            }.toByteArray()
            // Content length counts bytes, not characters: "张三" is 2 characters but 6 UTF-8 bytes.
            ex.sendResponseHeaders(200, reply.size.toLong())
            // Closing the body completes the exchange.
            ex.responseBody.use { it.write(reply) }
        }
        server.start()
        System.setProperty("app.server", "http://localhost:${server.address.port}/")
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("app.server")
        // Resetting keeps the trampoline schedulers from leaking into other test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun myCardLoadsFromTheServer() {
        val vm = MyFindJobHomeViewModel()
        vm.loadJobCard()
        assertEquals("张三", vm.jobCardData.value?.info?.username)
    }
}
