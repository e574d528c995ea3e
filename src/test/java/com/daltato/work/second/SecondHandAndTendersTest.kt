package com.daltato.work.second

import android.Manifest
import android.view.View
import android.widget.TextView
import com.base.widget.LineTextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.work.myrelease.MyReleaseSecondHandActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row

/** 二手交易 (个人中心's tile) lists the server's posts, a search keeps those of its keyword, a row opens its details, 发布二手 publishes a post that
 * 我的二手交易 lists;
 * 招标采购 (the 找活 tab's shortcut) lists the tenders with their day and by the phase and work type picked, pages on and searches a keyword, a row opens its details, and
 * a second visit offers the bidding app. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class SecondHandAndTendersTest {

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

    /** Scrolls the list to the row showing [text] and taps it. */
    private fun tapRow(text: String) {
        UserRun.scrollTo(text)
        var v: View = UserRun.find(text)!!
        while (!v.isClickable && v.parent is View) v = v.parent as View
        UserRun.reveal(v); UserRun.tapText(text)
    }

    /** Taps the row showing [text] in the picker's list [list]. */
    private fun pickIn(list: String, text: String) {
        var v: View = UserRun.all(UserRun.view<View>(list), TextView::class.java).first { it.text.toString() == text }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        com.daltato.entry.tap(v); UserRun.idle(); UserRun.follow()
    }

    private fun line(name: String) = UserRun.view<LineTextView>(name)

    @Test
    fun aSecondHandPostIsReadAndOneIsPublished() {
        store.insert("flea", row("uid", "19", "title", "九成新电焊机出售", "detail", "用了半年，能开发票", "is_end", "1",
            "is_check", "2", "user_name", "王先生", "area_str", "北京", "category_name", "二手设备", "attr_name", "电焊机",
            "time_str", "刚刚", "tel", "13800000019"))
        val member = signedIn("13900002630")
        store.insert("flea", row("uid", "19", "title", "旧脚手架低价处理", "detail", "自提", "is_end", "1", "is_check", "2",
            "user_name", "王先生", "area_str", "北京", "time_str", "刚刚", "tel", "13800000019"))
        UserRun.tapText("个人中心"); UserRun.reveal(UserRun.find("二手交易")!!); UserRun.tapText("二手交易")
        // a search keeps the posts whose title holds the keyword
        UserRun.tapId("edSearch"); UserRun.type("edSearch", "电焊机"); UserRun.tapId("tvSearch")
        assertTrue(UserRun.texts().toString(), "九成新电焊机出售" in UserRun.texts() && "旧脚手架低价处理" !in UserRun.texts())
        tapRow("九成新电焊机出售")
        assertTrue(UserRun.texts().toString(), UserRun.texts().containsAll(listOf("用了半年，能开发票", "二手设备 电焊机")))
        UserRun.reveal("tvCall"); UserRun.tapId("tvCall")
        assertEquals("tel:13800000019", UserRun.outside?.data.toString())
        UserRun.back()
        UserRun.tapText("发布二手")
        line("lvTitle").edRight.setText("九成新切割机转让")
        line("lvDetails").edRight.setText("用了三个月，功率足，配件齐全，自提")
        UserRun.tapId("lvChooseClass")
        UserRun.tapText("二手设备"); pickIn("rvTwo", "电焊机")
        UserRun.tapId("lvArea")
        UserRun.tapText("北京"); pickIn("rvTwo", "朝阳区")
        UserRun.reveal("tvOk"); UserRun.tapId("tvOk")
        UserRun.tapText("确定")
        // 确定 leaves the form for 我的二手交易, which lists the new post
        assertTrue(UserRun.top is MyReleaseSecondHandActivity)
        assertTrue(UserRun.texts().toString(), "九成新切割机转让" in UserRun.texts())
        val post = store.findOne("flea", "title", "九成新切割机转让")
        assertEquals(listOf(member["uid"], "5", "51", "13900002630", "1"), listOf("uid", "category_id", "attribute_id",
            "user_mobile", "is_check").map { post[it] })
    }

    @Test
    fun aTenderIsReadAndASecondVisitOffersTheBiddingApp() {
        store.insert("callbid", row("title", "某小区外墙翻新工程招标", "area_name", "北京", "status_name", "招标中",
            "status", 1, "time", "1600000000", "classify_id", "2102", "content", "<p>工程概况</p>"))
        store.insert("callbid", row("title", "某商场主体结构劳务分包", "area_name", "上海", "status_name", "招标中",
            "status", 1, "time", "1600000000", "phase_id", "2", "classify_id", "2101", "content", "<p>主体结构</p>"))
        for (i in 1..14) store.insert("callbid", row("title", "劳务分包第${i}标段", "area_name", "北京", "status_name", "招标中",
            "status", 1, "time", "1600000000", "content", "<p>劳务</p>"))
        signedIn("13900002631")
        UserRun.tapText("找活")
        UserRun.find("马上获取积分，快速找到好工作！")?.let { UserRun.tapText("取消") }
        UserRun.swipe("workerList", 300)
        UserRun.tapText("招标采购")
        // the rows show their day; the phase filter (主体阶段) keeps that phase's tenders
        assertTrue(UserRun.texts().toString(), "2020-09-13" in UserRun.texts())
        UserRun.tapId("llPhase"); UserRun.tapText("主体阶段")
        assertTrue(UserRun.texts().toString(), "某商场主体结构劳务分包" in UserRun.texts() && "某小区外墙翻新工程招标" !in UserRun.texts())
        UserRun.tapId("llPhase"); UserRun.tapText("不限")
        // pushing up loads page 2; a keyword searched then lists page 1 of its matches
        repeat(4) { UserRun.swipe("list", -350) }
        assertTrue(UserRun.texts().toString(), "劳务分包第14标段" in UserRun.texts())
        UserRun.type("edSearch", "外墙"); UserRun.tapId("tvSearch")
        assertTrue(UserRun.texts().toString(), "某小区外墙翻新工程招标" in UserRun.texts() && "劳务分包第1标段" !in UserRun.texts())
        // 全部工种 offers the tenders' work types: 装饰装修 keeps its tenders
        UserRun.tapId("llSelectTypeOfWork"); UserRun.tapText("房建工程"); pickIn("rvTwo", "装饰装修")
        assertTrue(UserRun.texts().toString(), "某小区外墙翻新工程招标" in UserRun.texts() && "某商场主体结构劳务分包" !in UserRun.texts())
        tapRow("某小区外墙翻新工程招标")
        assertTrue(UserRun.texts().toString(), "2020-09-13" in UserRun.texts())
        UserRun.back()
        tapRow("某小区外墙翻新工程招标")
        assertTrue(UserRun.texts().toString(), "立即下载" in UserRun.texts())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
