package com.daltato.work.findworker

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
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 招工 tab → 发布招工 (the quick release): details and another phone typed, that phone's SMS code,
 * then the work type and the place searched in the area picker; the post shows in 我的招工 and is in the store, with
 * its province and work types for the 找活 filters; leaving 我的招工 shows the real-name guide; once passed, 修改 opens it with its phone and saves it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class, ShadowAMapLocationClient::class, ShadowAMap::class,
    ShadowGeocodeSearch::class, ShadowInputtips::class])
class QuicklyReleaseFindWorkerFragmentTest {

    private val store = TestServer.server.store()

    @Before
    fun clear() {
        UserManager.getInstance().clear()
    }

    @Test
    fun aQuickPostFromTheTabLandsInMyPosts() {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login("13900002620")
        val member = store.findOne("member", "tel", "13900002620")
        UserRun.tapText("招工"); UserRun.tapId("clReleaseFindWorker")
        UserRun.type("etDetails", "招钢筋工三名，工期一个月")
        UserRun.type("etPhone", "13900002621")
        UserRun.tapId("tvOk")
        // another phone than the member's: the post waits for that phone's code
        assertTrue(store.find("job", "tel", "13900002621").isEmpty())
        UserRun.tapId("tvGetCode")
        repeat(20) { if (store.lastCode("13900002621") == null) UserRun.idle(2) }
        UserRun.type("edAuthCode", store.lastCode("13900002621")!!)
        UserRun.tapId("tvOk")
        val post = store.find("job", "tel", "13900002621").single()
        assertEquals(listOf(member["uid"], "招钢筋工三名，工期一个月", "1"), listOf("uid", "detail", "is_check").map { post[it] })
        // the city and work type step: the work type picked, the place found by a keyword typed in the picker's search
        UserRun.tapId("llWorkerType"); UserRun.tapText("建筑工人"); UserRun.tapText("木工"); UserRun.tapId("tvConfirm")
        assertEquals("木工", UserRun.view<TextView>("tvWorkType").text.toString())
        UserRun.tapId("llArea")
        UserRun.press("edSearch"); UserRun.type("edSearch", "春熙路")
        UserRun.pass(1000)
        UserRun.tapText("四川省成都市春熙路")
        assertEquals("春熙路", UserRun.view<TextView>("tvAreaInfo").text.toString())
        UserRun.tapId("tvSubmitArea")
        assertEquals(listOf("2301", "23", "四川省成都市春熙路", listOf("11"), "11"),
            listOf("city_id", "province_id", "address_info", "occupation_ids", "classify_ids").map { post[it] })
        post["is_check"] = "2" // passed review
        UserRun.tapText("个人中心"); UserRun.tapId("clUserCenterMyFindWorkerCheck")
        assertTrue(UserRun.texts().toString(), "招钢筋工三名，工期一个月" in UserRun.texts())
        // leaving 我的招工 after a quick post asks for the member's real name (reputation/check_member): none yet
        UserRun.back()
        UserRun.tapText("去实名认证")
        // the guide counts its show (1) and the 认证 tap (2): statistics/count-check-degree
        assertEquals(listOf("1", "2"), store.table("stat").filter { it["path"] == "statistics/count-check-degree" }.map { it["value"] })
        UserRun.back() // 我的招工 stays open under the guide
        // 修改 opens the post with its phone; a contact named, 确定修改 saves it
        UserRun.reveal("tvModify"); UserRun.tapId("tvModify")
        assertEquals("13900002621", UserRun.view<LineNormalTextView>("lvPhone").edRight.text.toString())
        UserRun.view<LineNormalTextView>("lvName").edRight.setText("王老板")
        UserRun.idle()
        UserRun.reveal("tvOk"); UserRun.tapId("tvOk")
        assertTrue(UserRun.texts().toString(), "修改成功" in UserRun.texts())
        assertEquals(listOf("王老板", "13900002621", "1"), listOf("user_name", "tel", "is_check").map { post[it] })
    }

    // a new member's first sign-in: the 找活 tab's guidance offers 我要招工, the way into the quick release
    @Test
    fun theFirstSignInGuidanceLeadsToTheQuickRelease() {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login("13900002622")
        UserRun.tapText("我要招工")
        UserRun.type("etDetails", "招木工两名，包吃住")
        UserRun.type("etPhone", "13900002622")
        UserRun.tapId("tvOk")
        assertEquals("招木工两名，包吃住", store.find("job", "tel", "13900002622").single()["detail"])
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
