package com.daltato.worknew.findjob.shareresume

import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.view.View
import org.robolectric.shadows.ShadowToast
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store.row

/** Issue 25 (the resume poster): a member with a card taps its row in the 招工 list; the poster shows the card's name and phone. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ShareMyResumePosterActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url // before the app starts: its network keeps the first base URL
        }
    }

    @Test
    fun myCardOnTheTabOpensItsPoster() {
        val store = TestServer.server.store()
        UserManager.getInstance().setUser(null)
        UserRun.start()
        UserRun.login("13900000106")
        val uid = store.findOne("member", "tel", "13900000106")["uid"]
        store.insert("resume", row("uid", uid, "user_id", uid, "uuid", "r106", "username", "李师傅", "check", "2", "is_end", "2",
            "occupations", listOf("木工"), "tel", "13900000106", "experience", "3", "experience_num", "3"))
        tapText("招工")
        if (find("申请定位权限") != null) tapId("tvOk")
        // the card's row in the list (工龄 shows there only)
        UserRun.scrollToRow("工龄3年"); tapText("工龄3年")
        assertEquals("ShareMyResumePosterActivity", UserRun.top.javaClass.simpleName)
        assertNotNull(find("李师傅"))
        assertNotNull(find("13900000106"))
        // issue 41: the poster has its size; its 期望城市 row picks a district, the card keeps it
        assertTrue(UserRun.view<View>("vp").height > 0)
        UserRun.reveal(find("期望城市")!!); tapText("期望城市")
        tapText("上海"); tapText("浦东新区"); tapId("tvSure")
        assertNotNull(find("上海浦东新区"))
        val card = store.findOne("resume", "uid", uid)
        assertEquals(listOf("251", "上海浦东新区"), listOf(card["provinces_id"], card["provinces_txt"]))
        // issue 46: 选择工种关键词 offers the card's work types; with one picked, 保存到相册 saves the poster (counted on the card)
        UserRun.reveal(find("选择工种关键词")!!); tapText("选择工种关键词")
        tapText("木工"); tapId("tvConfirm")
        org.robolectric.Shadows.shadowOf(UserRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UserRun.reveal(find("保存到相册")!!); tapText("保存到相册")
        com.daltato.entry.settle { ShadowToast.getTextOfLatestToast() == "保存名片到相册成功" }
        assertEquals(listOf("保存名片到相册成功", 1), listOf(ShadowToast.getTextOfLatestToast(), card["save_count"]))
        UserRun.reveal(find("分享到微信")!!); tapText("分享到微信")
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast())
    }
}
