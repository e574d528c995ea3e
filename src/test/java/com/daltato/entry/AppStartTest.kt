/*
 * Checks under Robolectric that the application is App, that NetConfig.baseUrl equals the
 * TestServer URL read before the class ran, and that BaseApplication.channel is stored under
 * KEY_CHANNEL_NAME in the default storage. It then calls MainViewModel.loadInitialData and pumps
 * the main looper until CommonData.mDataNoticeList fills, expecting exactly these two titles in
 * this order.
 */
package com.daltato.entry

import com.base.base.BaseApplication
import com.daltato.common.CommonData
import com.daltato.common.prefs.DefaultStore
import com.daltato.entry.vm.MainViewModel
import com.daltato.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** App sets up storage, the channel and the network (on the stand-in server); the main screen's first data loads. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appPointsTheNetworkAtTheServerAndTheNoticesLoad() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertEquals(url, NetConfig.baseUrl)
        assertEquals(BaseApplication.channel, DefaultStore.getStorage().getString("KEY_CHANNEL_NAME", ""))

        MainViewModel().loadInitialData()
        // Up to 100 rounds of idling plus 50 ms sleeps (about 5 s) let background answers post
        // back; return@repeat only skips that round's sleep, so the remaining idles still run.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (!CommonData.mDataNoticeList.value.isNullOrEmpty()) return@repeat
            Thread.sleep(50)
        }
        assertEquals(listOf("欢迎使用，找活招工上平台", "记工记账，工资一目了然"),
            CommonData.mDataNoticeList.value?.map { it.title })
    }

    companion object {
        private lateinit var url: String

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The first read of TestServer.url starts the shared server and sets the app.server
            // property ahead of the test.
            url = TestServer.url
        }
    }
}
