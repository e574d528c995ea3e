/*
 * Drives the resume poster end to end against the test server: a member signs in, a resume row for
 * them is inserted straight into the server's store, and the poster opens from that card's row in
 * the 招工 list. The first test checks the poster's name and phone, that a city pick is written back
 * to the stored resume, the save toast and the share toast. The second test swaps the server's
 * job/home/share answer and checks that the save still succeeds. Both tests share the class-wide
 * server started in @BeforeClass.
 */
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

/** The resume poster: a member with a card taps its row in the 招工 list; the poster shows the card's name and phone. */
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
        // The server's own data: rows inserted here are what the app's requests read.
        val store = TestServer.server.store()
        UserManager.getInstance().setUser(null)
        UserRun.start()
        UserRun.login("13900000106")
        // The uid is looked up by phone after login and reused for both uid and user_id of the
        // resume row.
        val uid = store.findOne("member", "tel", "13900000106")["uid"]
        // experience "3" is what the list row shows as 工龄3年, the text used below to find and tap
        // the card.
        store.insert("resume", row("uid", uid, "user_id", uid, "uuid", "r106", "username", "李师傅", "check", "2", "is_end", "2",
            "occupations", listOf("木工"), "tel", "13900000106", "experience", "3", "experience_num", "3"))
        tapText("招工")
        // The location prompt may not show, so tvOk is tapped only when its title is found.
        if (find("申请定位权限") != null) tapId("tvOk")
        // the card's row in the list (工龄 shows there only)
        UserRun.scrollToRow("工龄3年"); tapText("工龄3年")
        // Compared by simple name, without referencing the poster class.
        assertEquals("ShareMyResumePosterActivity", UserRun.top.javaClass.simpleName)
        assertNotNull(find("李师傅"))
        assertNotNull(find("13900000106"))
        // The poster has its size; its 期望城市 row picks a district, the card keeps it
        assertTrue(UserRun.view<View>("vp").height > 0)
        UserRun.reveal(find("期望城市")!!); tapText("期望城市")
        tapText("上海"); tapText("浦东新区"); tapId("tvSure")
        assertNotNull(find("上海浦东新区"))
        val card = store.findOne("resume", "uid", uid)
        // provinces_txt joins the picked city and district, 上海 + 浦东新区.
        assertEquals(listOf("251", "上海浦东新区"), listOf(card["provinces_id"], card["provinces_txt"]))
        // 选择工种关键词 offers the card's work types; with one picked, 保存到相册 saves the poster (counted on the card)
        UserRun.reveal(find("选择工种关键词")!!); tapText("选择工种关键词")
        tapText("木工"); tapId("tvConfirm")
        // Storage permissions are granted only now, just before the save to the album.
        org.robolectric.Shadows.shadowOf(UserRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UserRun.reveal(find("保存到相册")!!); tapText("保存到相册")
        // settle lets pending work run until the latest toast is the success text.
        com.daltato.entry.settle { ShadowToast.getTextOfLatestToast() == "保存名片到相册成功" }
        assertEquals(listOf("保存名片到相册成功", 1), listOf(ShadowToast.getTextOfLatestToast(), card["save_count"]))
        UserRun.reveal(find("分享到微信")!!); tapText("分享到微信")
        // The share tap ends in the not-installed toast on this test device.
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast())
    }

    // A share answer that carries only the mini program's data keeps 保存到相册 a save
    @Test
    fun aMiniProgramShareAnswerStillSavesToTheAlbum() {
        val store = TestServer.server.store()
        UserManager.getInstance().setUser(null)
        UserRun.start()
        UserRun.login("13900000107")
        val uid = store.findOne("member", "tel", "13900000107")["uid"]
        store.insert("resume", row("uid", uid, "user_id", uid, "uuid", "r107", "username", "周师傅", "check", "2", "is_end", "2",
            "occupations", listOf("木工"), "tel", "13900000107", "experience", "4", "experience_num", "4"))
        // For the signed-in member, matched by uid, the route answers with only a "mini" entry and
        // no top-level "wechat"; any other member gets "wechat" and "qrCode" entries plus the
        // echoed type param.
        TestServer.server.route("job/home/share") { c ->
            if (c.member()?.get("uid") == uid) row("mini", row("original_id", "gh_1", "path", "pages/resume?id=$uid", "web_url",
                "https://example.com/resume", "desc", "看看我的找活名片", "wechat", row("title", "周师傅的找活名片", "url",
                "https://example.com/resume", "share_channel", "mini", "track_seed", "1", "landing", 1), "landing", 1), "last_time", 0)
            else row("wechat", row("title", "邀请好友", "desc", "一起来找活", "url", "https://example.com/invite", "img", "",
                "share_channel", "wechat", "track_seed", "1", "landing", 1), "qrCode", row("title", "邀请好友", "url",
                "https://example.com/invite?qr=1", "share_channel", "qr", "track_seed", "1", "landing", 1), "last_time", 0,
                "type", c.param("type"))
        }
        tapText("招工")
        if (find("申请定位权限") != null) tapId("tvOk")
        // 工龄4年 follows from experience "4" in the inserted row.
        UserRun.scrollToRow("工龄4年"); tapText("工龄4年")
        assertEquals("ShareMyResumePosterActivity", UserRun.top.javaClass.simpleName)
        UserRun.reveal(find("期望城市")!!); tapText("期望城市")
        tapText("上海"); tapText("浦东新区"); tapId("tvSure")
        UserRun.reveal(find("选择工种关键词")!!); tapText("选择工种关键词")
        tapText("木工"); tapId("tvConfirm")
        org.robolectric.Shadows.shadowOf(UserRun.app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UserRun.reveal(find("保存到相册")!!); tapText("保存到相册")
        com.daltato.entry.settle { ShadowToast.getTextOfLatestToast() == "保存名片到相册成功" }
        // Only the toast is checked here, not save_count.
        assertEquals("保存名片到相册成功", ShadowToast.getTextOfLatestToast())
    }
}
