package com.daltato.work.settop

import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store.row

/** 修改置顶: a card on top shows 修改置顶 on the 招工 tab; its top is moved to another city and extended, for
 * points. (Setting a card on top runs from the start in CardsRunTest.) */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class CardSetTopTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url // before the app starts: its network keeps the first base URL
        }
    }

    @Test
    fun myTopIsMovedAndExtended() {
        val store = TestServer.server.store()
        UserManager.getInstance().setUser(null)
        UserRun.start()
        UserRun.login("13900000110")
        val m = store.findOne("member", "tel", "13900000110")
        m["integral"] = "10"
        store.insert("resume", row("uid", m["uid"], "user_id", m["uid"], "uuid", "r110", "username", "郑师傅", "check", "2",
            "is_end", "2", "occupations", listOf("木工"), "tel", "13900000110"))
        val top = store.insert("resume_top", row("resume_uuid", "r110", "city_ids", "2001", "province_ids", "", "is_country", "0",
            "end_time", System.currentTimeMillis() / 1000 + 86400))
        tapText("招工")
        if (find("申请定位权限") != null) tapId("tvOk")
        UserRun.reveal("tvModifySetTop"); tapId("tvModifySetTop")
        tapId("tvArea")
        tapText("广州"); tapText("深圳") // off 广州, on 深圳
        tapId("tvOk")
        tapText("延长3天")
        tapId("tvSubmit")
        // too few points: the 积分不足 dialog, nothing spent or moved
        assertNotNull(find("积分不足"))
        assertEquals(listOf("10", "2001"), listOf(m["integral"], top["city_ids"]))
        tapText("取消")
        m["integral"] = "100"
        tapId("tvSubmit")
        // the same price a day (one city), 3 days more: 3 x 10 points
        assertEquals(listOf("70", "2002"), listOf(m["integral"], top["city_ids"]))
        // 取消置顶 from the tab's header: the top stays, paused, and 继续置顶 shows
        tapText("取消置顶")
        assertEquals(0, top["is_top"])
        assertNotNull(find("继续置顶"))
    }
}
