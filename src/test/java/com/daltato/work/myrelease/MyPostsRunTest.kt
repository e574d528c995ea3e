package com.daltato.work.myrelease

import android.Manifest
import com.base.widget.LineNormalTextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.map.ShadowAMap
import com.daltato.map.ShadowAMapLocationClient
import com.daltato.map.ShadowGeocodeSearch
import com.daltato.map.ShadowInputtips
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 26: 我要招工 from 个人中心, as a member runs it: a post with its address searched in the area picker is
 * published; the form's phone takes another number and its SMS code. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class, ShadowAMapLocationClient::class, ShadowAMap::class,
    ShadowGeocodeSearch::class, ShadowInputtips::class])
class MyPostsRunTest {

    private val store = TestServer.server.store()

    @Before
    fun clear() {
        UserManager.getInstance().clear()
    }

    private fun signedIn(phone: String): MutableMap<String, Any?> {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login(phone)
        return store.findOne("member", "tel", phone)
    }

    // 我要招工: details, the address found by a keyword typed in the picker's search, a work type; 发布招工 publishes it
    @Test
    fun aNewPostWithItsSearchedAddressIsPublished() {
        val member = signedIn("13900002604")
        UserRun.tapText("个人中心"); UserRun.tapId("clUserCenterMyFindWorker")
        UserRun.type("etDetails", "招瓦工三名，春熙路工地")
        UserRun.tapId("llArea")
        UserRun.press("edSearch"); UserRun.type("edSearch", "春熙路")
        UserRun.pass(1000)
        UserRun.tapText("四川省成都市春熙路")
        assertTrue(UserRun.texts().toString(), "春熙路" in UserRun.texts())
        UserRun.tapId("llWorkerType")
        UserRun.tapText("建筑工人"); UserRun.tapText("木工"); UserRun.tapId("tvConfirm")
        UserRun.tapId("tvOk")
        val post = store.find("job", "uid", member["uid"]).single()
        assertEquals(listOf("招瓦工三名，春熙路工地", "23", "2301", "春熙路", "四川省成都市春熙路", "1"),
            listOf("detail", "province_id", "city_id", "address_name", "address_info", "is_check").map { post[it] })
        UserRun.tapText("确定")
        assertTrue(UserRun.texts().toString(), "招瓦工三名，春熙路工地" in UserRun.texts())
    }

    // 我要招工: another phone than the member's asks for its SMS code, which the server sends to that phone
    @Test
    fun theFormsPhoneTakesAnotherNumberAndAsksForItsCode() {
        signedIn("13900002603")
        UserRun.tapText("个人中心"); UserRun.tapId("clUserCenterMyFindWorker")
        UserRun.type("etDetails", "招木工两名，工期十天，包吃住")
        UserRun.view<LineNormalTextView>("lvPhone").edRight.setText("13911112222")
        UserRun.idle()
        UserRun.tapId("tvGetCode")
        UserRun.idle(20)
        assertTrue(store.lastCode("13911112222") != null)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
