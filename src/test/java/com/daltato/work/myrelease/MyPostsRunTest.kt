package com.daltato.work.myrelease

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.base.widget.grid.GridImageLayout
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
import java.io.File

/** 我要招工 from 个人中心, as a member runs it: a post with its address searched in the area picker is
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

    // 我要招工: details, a photo, the address found by a keyword typed in the picker's search, a work type, another phone than the
    // member's with its SMS code (a wrong code is refused); 发布招工 publishes it, and its details show its address, time
    // and contact and photo, the address opening the map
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
        // a photo: the switch shows the grid, the gallery hands a picture, it uploads
        UserRun.reveal("switchHaveImage"); UserRun.tapId("switchHaveImage")
        UserRun.reveal("gvl"); UserRun.tapCell("gvl", 0)
        UserRun.answer(Intent().setData(Uri.fromFile(File(UserRun.app.cacheDir, "p.png").apply { writeBytes(ByteArray(64)) })))
        val grid = UserRun.view<GridImageLayout>("gvl")
        repeat(50) { if (grid.getOSSPaths().isEmpty()) UserRun.pass(100) }
        val photo = grid.getOSSPaths().single()
        UserRun.view<LineNormalTextView>("lvPhone").edRight.setText("13911112222")
        UserRun.idle()
        UserRun.reveal("tvGetCode"); UserRun.tapId("tvGetCode")
        repeat(20) { if (store.lastCode("13911112222") == null) UserRun.idle(2) }
        val code = store.lastCode("13911112222")!!
        UserRun.type("edAuthCode", if (code == "0000") "1111" else "0000")
        UserRun.reveal("tvOk"); UserRun.tapId("tvOk")
        assertTrue(store.find("job", "uid", member["uid"]).isEmpty())
        UserRun.type("edAuthCode", code)
        UserRun.tapId("tvOk")
        val post = store.find("job", "uid", member["uid"]).single()
        assertEquals(listOf("招瓦工三名，春熙路工地", "23", "2301", "春熙路", "四川省成都市春熙路", "13911112222", "1"),
            listOf("detail", "province_id", "city_id", "address_name", "address_info", "tel", "is_check").map { post[it] })
        assertEquals(photo, ((post["view_images"] as List<*>).single() as Map<*, *>)["url"])
        UserRun.tapText("确定")
        UserRun.tapText("招瓦工三名，春熙路工地")
        assertTrue(UserRun.texts().toString(), UserRun.texts().containsAll(listOf("四川省成都市春熙路", "刚刚", "用户2604")))
        assertEquals(1, UserRun.all(UserRun.view<View>("gvl"), GridView::class.java).single().adapter.count) // its photo
        UserRun.reveal("tvArea"); UserRun.tapId("tvArea")
        assertEquals("四川省成都市春熙路", UserRun.view<TextView>("tvDetails").text.toString())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
