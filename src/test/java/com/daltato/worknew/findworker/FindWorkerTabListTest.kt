package com.daltato.worknew.findworker

import android.Manifest
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.daltato.common.UserManager
import com.daltato.common.dialog.NotificationHintDialogFragment
import com.daltato.common.data.tips.PermissionTipsStore
import com.daltato.common.entity.UserEntity
import com.daltato.entry.MainActivity
import com.daltato.entry.settle
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** The 找活 tab's list on the phone screen, its filters and paging, as a member who has just signed in runs it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindWorkerTabListTest {

    private val store = TestServer.server.store()

    /** Starts the app, signs in by SMS and comes back to 找活, past the startup's prompts (location granted). */
    private fun signedInOnTheTab() {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login("13900002601")
        UserRun.tapText("找活")
        UserRun.find("马上获取积分，快速找到好工作！")?.let { UserRun.tapText("取消") }
    }

    private fun rows() = UserRun.texts().filter { it.startsWith("招工") || it.startsWith("急招") || it.startsWith("招钢筋") }

    // the filters ask the list for the area (全北京: province, city, district columns), the work type (木工, counted
    // by the server) and the sort (最新, newest first); pushing the list up asks for page 2 and appends it
    @Test
    fun theFiltersNarrowTheListAndPushingUpLoadsTheNextPage() {
        for (i in 1..20) store.insert("job", row("title", "招工$i", "detail", "工地用工$i", "area_str", "北京 朝阳",
            "province_id", "2", "city_id", "201", "classify_ids", "11", "user_name", "王$i", "time_str", "刚刚",
            "is_end", 1, "view_count", 1))
        signedInOnTheTab()
        assertTrue(rows().toString(), "招钢筋工，按方量计价" in rows())
        // one sign-in lists page 1 once: pushing up appends page 2 (招工14-20)
        repeat(6) { UserRun.swipe("workerList", -350) }
        assertTrue(rows().toString(), "招工20" in rows())
        repeat(6) { UserRun.swipe("workerList", 350) }

        UserRun.tapId("areaLayout"); UserRun.tapText("北京"); UserRun.tapText("全北京")
        assertEquals("北京", UserRun.view<android.widget.TextView>("areaText").text.toString())
        assertFalse(rows().toString(), "招钢筋工，按方量计价" in rows()) // 上海
        UserRun.tapId("emptyLayout"); UserRun.tapText("建筑工人"); UserRun.tapText("木工"); UserRun.tapText("确定选择(可多选)")
        assertTrue(store.table("stat").any { it["path"] == "index/add-my-classify-num" && it["value"] == "11" })

        UserRun.tapId("sortLayout"); UserRun.tapText("最新")
        assertEquals("招工20", rows().first())
        assertFalse("急招木工5名，长期有活" in rows()) // 21 posts: the oldest is on page 2
        repeat(6) { UserRun.swipe("workerList", -350) }
        assertTrue(rows().toString(), "急招木工5名，长期有活" in rows())
    }

    // location allowed, the device in 深圳: the fix sets the tab's area, and the list keeps that area's posts
    @Test
    @Config(shadows = [com.daltato.map.ShadowAMapLocationClient::class])
    fun theDevicesCityIsTheTabsArea() {
        store.insert("job", row("title", "招工深圳1", "detail", "南山工地", "area_str", "深圳 南山", "province_id", "20",
            "city_id", "2002", "classify_ids", "11", "user_name", "李", "time_str", "刚刚", "is_end", 1, "view_count", 1))
        System.setProperty("stub.location", "22.5431,114.0579,广东省,深圳市")
        UserRun.start()
        UserRun.login("13900002602")
        UserRun.tapText("找活")
        // the new member's guidance closed, the app's 申请定位权限 asks; its button leads to the system's question,
        // which the user allows
        UserRun.tapText("关闭")
        assertTrue(UserRun.texts().toString(), UserRun.find("申请定位权限") != null)
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.tapId("tvOk")
        System.clearProperty("stub.location")
        // the fix's city climbs to its top-level zone of the area data (广东, the province: area_zone_new.json)
        assertEquals("广东", UserRun.view<TextView>("areaText").text.toString())
        assertTrue(rows().toString(), "招工深圳1" in rows() && "招钢筋工，按方量计价" !in rows())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
