package com.daltato.work.settop

import android.Manifest
import android.widget.TextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Store.row

/** 我的招工 → 我要置顶 on a post → a city picked → 确定 → the post is set on top there, for points;
 * 我的招工 then shows it on top until its end time; 修改置顶 adds a day for its points and moves the row's end
 * and 取消置顶 takes it off top. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class PostSetTopRunTest {

    private val store = TestServer.server.store()

    @Test
    fun aPostIsSetOnTopInACityForPoints() {
        shadowOf(UserRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        UserRun.start()
        UserRun.login("13900002610")
        val member = store.findOne("member", "tel", "13900002610")
        member["integral"] = "100"
        val post = store.insert("job", row("uid", member["uid"], "title", "急招木工5名", "is_end", "1", "is_check", "2",
            "detail", "急招木工5名，包吃住", "city_id", "110100"))
        UserRun.tapText("个人中心"); UserRun.tapId("clUserCenterMyFindWorkerCheck")
        UserRun.reveal("tvSetTop"); UserRun.tapId("tvSetTop")
        UserRun.tapId("tvArea")
        UserRun.tapText("广州")
        UserRun.tapId("tvOk")
        assertEquals("广州", UserRun.view<TextView>("tvArea").text.toString()) // back on the set-top page with the city
        UserRun.tapText("3天")
        UserRun.tapId("tvSubmit")
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast())
        assertEquals("70", member["integral"])
        assertEquals("1", (post["top_data"] as Map<*, *>)["is_top"])
        // back in 我的招工, the post shows its top's end
        assertTrue(UserRun.texts().toString(), UserRun.texts().containsAll(listOf("取消置顶", (post["top_data"] as Map<*, *>)["time_str"])))
        // 修改置顶 opens with the top's city; a day more spends a day's points and moves the end
        @Suppress("UNCHECKED_CAST") val top = post["top_data"] as MutableMap<String, Any?>
        val end = top["end_time"].toString().toLong()
        UserRun.reveal("tvModifyTop"); UserRun.tapId("tvModifyTop")
        assertEquals("广州", UserRun.view<TextView>("tvArea").text.toString())
        UserRun.tapText("延长1天")
        UserRun.tapId("tvSubmit")
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("60", end + 86400), listOf(member["integral"], top["end_time"].toString().toLong()))
        // Back in 我的招工, the row shows the new end
        assertTrue(UserRun.texts().toString(), top["time_str"] in UserRun.texts())
        // 取消置顶 takes the post off top
        UserRun.reveal("tvSetTop"); UserRun.tapId("tvSetTop")
        assertEquals("0", top["is_top"])
        assertTrue(UserRun.texts().toString(), "我要置顶" in UserRun.texts() && "取消置顶" !in UserRun.texts())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
