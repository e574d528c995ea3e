package com.daltato.work.myrelease

import android.Manifest
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 26, point 3: 个人中心's 二手交易 tile, as a member runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class SecondHandTileRunTest {

    private val store = TestServer.server.store()

    private fun signedIn(phone: String): MutableMap<String, Any?> {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login(phone)
        return store.findOne("member", "tel", phone)
    }

    // 个人中心's 二手交易 tile opens the second-hand market (its area and class filters and its publish button)
    @Test
    fun theSecondHandTileOpensTheMarket() {
        signedIn("13900002604")
        UserRun.tapText("个人中心"); UserRun.reveal(UserRun.find("二手交易")!!); UserRun.tapText("二手交易")
        assertTrue(UserRun.texts().toString(), UserRun.texts().containsAll(listOf("全国", "全部分类", "发布二手")))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
