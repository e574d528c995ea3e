package com.daltato.work.findjob

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.daltato.common.UserManager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.scrollTo
import com.daltato.entry.UserRun.scrollToRow
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.UserRun.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.Store.row
import java.io.File

/** The worker cards (找活名片) and the 招工 tab, run from the start by taps on the default screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class CardsRunTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
        }
    }

    private val store get() = TestServer.server.store()

    /** The tab asks for the location each time it shows: the user agrees. */
    private fun allowLocation() {
        if (find("申请定位权限") != null) tapId("tvOk")
    }

    /** A fresh install: no member kept from an earlier test of the run. */
    private fun start() {
        UserManager.getInstance().setUser(null)
        UserRun.start()
    }

    /** From the start, signed in by SMS, on the 招工 tab. */
    private fun onTheTab(phone: String? = null) {
        start()
        phone?.let { UserRun.login(it) }
        tapText("招工")
        allowLocation()
    }

    private fun member(phone: String) = store.findOne("member", "tel", phone)

    @Test
    fun aCardIsReleasedFromTheTabThenRunFromMyCard() {
        onTheTab("13900000101")
        tapId("clReleaseFindJob")
        tapId("llWorkerType"); tapText("木工"); tapId("tvConfirm")
        tapId("llArea"); tapText("北京"); tapText("朝阳区"); tapId("tvSure") // a municipality's district
        assertNotNull(find("北京朝阳区"))
        type("etPhone", "13900000101")
        tapId("tvOk")
        val card = store.findOne("resume", "uid", member("13900000101")["uid"])
        assertEquals(listOf("木工"), card["occupations"])
        assertEquals("北京朝阳区", card["provinces_txt"])
        // 我的找活名片 opens with it; no 当前所在地 is picked yet
        assertNotNull(find("木工"))
        assertEquals("", card["current_area_str"])
        assertEquals("", UserRun.view<TextView>("tvLocation").text.toString())
        tapText("正在找活")
        assertEquals("2", card["is_end"]) // "2": work found, as isFindJob() reads it
        assertNotNull(find("已找到活"))
        tapText("已找到活")
        assertEquals("1", card["is_end"])
        tapText("刷新名片")
        assertEquals("刚刚活跃", card["active_time_str"])
        assertEquals(card, store.table("resume").first())
        tapText("编辑名片")
        // the quick editor shows what it saves; its 期望工作地 opens with the card's 北京朝阳区 picked, 上海浦东新区 is added
        assertNull(find("姓名"))
        tapId("lvWantArea"); tapText("上海"); tapText("浦东新区"); tapId("tvSure") // the municipality, then its district
        assertNotNull(find("北京朝阳区|上海浦东新区")) // each district with its city, as the quick form reads
        type("etIntroduce", "木工八年，会看图纸")
        UserRun.reveal("tvOk"); tapId("tvOk")
        assertEquals("木工八年，会看图纸", card["introduce"])
        assertEquals("北京朝阳区|上海浦东新区", card["provinces_txt"])
        assertNotNull(find("木工八年，会看图纸"))
        // a boss (a second member) finds the new card and contacts its owner, for points
        onTheTab("13900000111")
        member("13900000111")["integral"] = "10"
        tapId("llSelectArea"); tapText("北京") // where the card wants work
        scrollToRow("木工八年，会看图纸"); tapText("木工八年，会看图纸")
        assertNotNull(find("联系工友"))
        tapId("tvBottomLookPhoneNumber")
        assertNotNull(find("13900000101"))
        assertEquals("8", member("13900000111")["integral"])
    }

    @Test
    fun aBossBuysThePhoneCollectsThumbsAndReportsACard() {
        onTheTab("13900000102")
        member("13900000102")["integral"] = "10"
        scrollToRow("赵师傅"); tapText("赵师傅")
        val card = store.findOne("resume", "username", "赵师傅")
        assertNotNull(find("钢筋绑扎，持证上岗"))
        tapId("tvBottomLookPhoneNumber")
        assertNotNull(find(card["tel"].toString()))
        assertEquals("8", member("13900000102")["integral"])
        tapId("itvCollect"); tapId("itvThumb")
        val uid = member("13900000102")["uid"]
        assertEquals(listOf(uid), store.find("collect", "resume_uuid", card["uuid"]).map { it["uid"] })
        assertEquals(listOf(uid), store.find("zan", "resume_uuid", card["uuid"]).map { it["uid"] })
        tapText("投诉")
        assertEquals("投诉", UserRun.view<TextView>("toolbar_title").text.toString()) // its title bar
        type("edContent", "这个人的电话一直打不通")
        tapId("btnCommit")
        assertEquals("这个人的电话一直打不通", store.findOne("complain", "resume_uuid", card["uuid"])["content"])
        assertNotNull(find("已投诉"))
        // 个人中心 -> 我的收藏 -> 找活信息 lists the card
        UserRun.back()
        tapText("个人中心"); UserRun.reveal("llUserCenterMyCollect"); tapId("llUserCenterMyCollect")
        tapText("找活信息")
        assertNotNull(find("期望工作地：广州"))
        assertNotNull(find("个人"))
    }

    @Test
    fun aRecommendedCardOnACardsPageOpensItsOwnPage() {
        onTheTab("13900000107")
        scrollToRow("赵师傅"); tapText("赵师傅")
        // 附近适合您的工人 under the card
        val first = UserRun.top
        scrollToRow("从事木工十年，支模装修都会"); tapText("从事木工十年，支模装修都会")
        assertNotSame(first, UserRun.top)
        assertNotNull(find("从事木工十年，支模装修都会"))
        val card = store.findOne("resume", "username", "王师傅")
        assertEquals(listOf(member("13900000107")["uid"].toString()), store.find("view", "resume_uuid", card["uuid"]).map { it["user_id"] })
    }

    @Test
    fun aSearchFromTheTabFiltersItsCards() {
        onTheTab("13900000105")
        tapId("svList")
        type("edKeyword", "钢筋")
        tapId("tvSearch")
        scrollTo("赵师傅")
        assertNotNull(find("赵师傅"))
        assertNull(find("王师傅"))
    }

    @Test
    fun theTabsFiltersPickTheCardsOfAKindAndACity() {
        onTheTab()
        tapId("llSelectTypeOfWork"); tapText("建筑工人"); tapText("木工"); tapText("确定选择", false)
        scrollTo("王师傅")
        assertNull(find("赵师傅"))
        tapId("llSelectTypeOfWork"); tapText("木工"); tapText("确定选择", false)
        tapId("llSelectArea"); tapText("广东"); tapText("广州")
        scrollTo("赵师傅")
        assertNotNull(find("赵师傅"))
        assertNull(find("王师傅"))
    }

    @Test
    fun theNewsOpenFromTheTab() {
        onTheTab()
        tapId("tvDaltaToNews")
        assertEquals("NewsHomeActivity", UserRun.top.javaClass.simpleName)
        assertNotNull(find("行业资讯"))
    }

    @Test
    fun whoViewedMyCardListsEachBoss() {
        val uid = "8103" // a member with a card signs in
        store.insert("member", row("uid", uid, "tel", "13900000103", "username", "钱师傅"))
        store.insert("resume", row("uid", uid, "uuid", "r103", "username", "钱师傅", "is_end", "2", "check", "2"))
        start()
        UserRun.login("13900000103")
        for ((boss, name) in listOf("41" to "周老板", "42" to "吴老板"))
            store.insert("view", row("resume_uid", uid, "resume_uuid", "r103", "user_id", boss, "user_name", name,
                "tel", "1390000$boss$boss", "address", "北京", "view_time_str", "刚刚"))
        // 周老板's quick post, as the quick release keeps it: its place and work type, no location
        store.insert("job", row("uid", "41", "title", "招钢筋工三名，工期一个月", "detail", "招钢筋工三名，工期一个月", "tel", "13900004141",
            "is_check", "2", "is_end", "1", "time_str", "刚刚", "user_name", "周老板", "city_id", "2301", "province_id", "23",
            "area_str", "春熙路", "address_info", "四川省成都市春熙路", "show_address", "四川省成都市春熙路", "classify_ids", "11",
            "occupation_ids", listOf("11"), "location", ""))
        tapText("个人中心"); UserRun.reveal("clUserCenterMyFindJobCheck"); tapId("clUserCenterMyFindJobCheck")
        assertNotNull(find("周老板"))
        assertNotNull(find("吴老板"))
        // 查看老板信息 of 周老板 lists his posts, the quick post among them
        com.daltato.entry.tap((find("周老板")!!.parent.parent.parent as View).findViewById(UserRun.id("tv_check_boss_info"))); UserRun.idle(); UserRun.follow()
        assertNotNull(UserRun.texts().toString(), find("招钢筋工三名，工期一个月"))
    }

    @Test
    fun myCardIsSetOnTopInACityPickedFromTheList() {
        start()
        UserRun.login("13900000104")
        val m = member("13900000104")
        m["integral"] = "100"
        store.insert("resume", row("uid", m["uid"], "uuid", "r104", "username", "孙师傅", "check", "2", "is_end", "2",
            "occupations", listOf("木工"), "tel", "13900000104"))
        tapText("招工"); allowLocation()
        scrollTo("马上去置顶"); tapText("马上去置顶")
        tapId("tvArea")
        assertNotNull(find("名片置顶")) // the picker's title for a card
        tapText("深圳"); tapText("广州")
        tapId("tvOk")
        tapText("3天")
        tapId("tvSubmit")
        // 2 cities x 10 points x 3 days
        assertEquals("40", m["integral"])
        assertEquals(setOf("2002", "2001"), store.findOne("resume_top", "resume_uuid", "r104")["city_ids"].toString().split(",").toSet())
    }

    // 全国 picked, the picker opened again shows it chosen; a city picked then replaces it there too.
    @Test
    fun aCityPickedAfterTheCountryUnticksTheCountry() {
        start()
        UserRun.login("13900000153")
        val m = member("13900000153")
        store.insert("resume", row("uid", m["uid"], "uuid", "r153", "username", "钱师傅", "check", "2", "is_end", "2",
            "occupations", listOf("木工"), "tel", "13900000153"))
        tapText("招工"); allowLocation()
        scrollTo("马上去置顶"); tapText("马上去置顶")
        tapId("tvArea"); tapText("全国"); tapId("tvOk")
        assertEquals("全国", UserRun.view<TextView>("tvArea").text.toString())
        tapId("tvArea")
        val chosen = UserRun.app.getColor(UserRun.app.resources.getIdentifier("white", "color", UserRun.app.packageName)) // a chosen area's text
        assertEquals(chosen, find("全国")!!.currentTextColor)
        // 成都 of the 热门城市 row, the list's first
        var city: View? = UserRun.all(UserRun.view<android.view.ViewGroup>("rvArea").getChildAt(0), TextView::class.java).first { it.text.toString() == "成都" }
        while (city != null && !city.isClickable) city = city.parent as? View
        com.daltato.entry.tap(city!!); UserRun.idle(); UserRun.follow()
        assertTrue(find("全国")!!.currentTextColor != chosen)
        tapId("tvOk")
        assertEquals("成都", UserRun.view<TextView>("tvArea").text.toString())
    }

    /** Signed in with a card, from the start: 招工 -> 我的找活名片 -> [list] (项目经验 / 技能证书) -> [add]: the editor. */
    private fun addToMyCard(phone: String, list: String, add: String?): Map<String, Any?> {
        start()
        UserRun.login(phone)
        val uid = member(phone)["uid"]
        val card = store.insert("resume", row("uid", uid, "user_id", uid, "uuid", "r$phone", "username", "周师傅", "check", "2",
            "is_end", "2", "occupations", listOf("木工"), "tel", phone))
        tapText("招工"); allowLocation()
        tapId("clReleaseFindJob")
        UserRun.reveal(list); tapId(list)
        add?.let { tapText(it) }
        return card
    }

    /** The field a user types into in the editor's row [name] (a LineTextView). */
    private fun field(name: String) = UserRun.all(UserRun.view<View>(name), EditText::class.java).first()

    /** The editor's message: a dialog or a toast. */
    private fun told(message: String) = find(message) != null || ShadowToast.getTextOfLatestToast() == message

    /** Back on 我的找活名片 (which reads the card again), then into [list] again. */
    private fun reopen(list: String) {
        UserRun.back()
        UserRun.reveal(list); tapId(list)
    }

    /** 人员信息 filled by taps; a picked 熟练度 passes its check (the save sends nothing, as written). */
    @Test
    fun myPersonInfoIsFilledByTaps() {
        val card = addToMyCard("13900000110", "tvPersonInfo", null)
        field("lvWorkYears").setText("8")
        tapId("lvHomeTown"); tapText("北京"); tapText("朝阳区")
        assertNotNull(find("朝阳区", false))
        tapId("lvKilledDegree"); UserRun.press("options"); tapId("btnSubmit")
        assertNotNull(find("小工"))
        tapId("lvStaffComposition"); UserRun.press("options"); tapId("btnSubmit")
        assertNotNull(find("个人"))
        tapId("tvOk")
        assertTrue(told("请选择标签")) // past 请选择熟练度
        if (find("确定") != null) tapText("确定")
        tapText("技术好") // the card's tags, on screen
        assertEquals(null, card["experience"]) // its save sends nothing (as written)
    }

    @Test
    fun aProjectIsAddedToMyCardThenEditedAndDeleted() {
        val card = addToMyCard("13900000108", "tvProjectExperience", "添加项目经验")
        tapId("tvSave") // nothing typed: the code's own check answers
        assertTrue(told("请填写真实项目名称，3-12字，必须含有汉字。"))
        field("lvProjectName").setText("万科城三期")
        tapId("lvStartTime"); tapText("确定")
        tapId("lvFinishTime"); tapText("确定")
        tapId("lvLocation"); tapText("广东"); tapText("广州")
        field("lvDetails").setText("负责主体结构木工支模，共计十八层楼")
        tapId("tvSave")
        assertNotNull(find("保存成功")); tapText("确定")
        val project = store.findOne("project", "resume_uuid", card["uuid"])
        assertEquals(listOf("万科城三期", "2001"), listOf(project["project_name"], project["city"]))
        // back on the card's 项目经验, under review
        assertNull(find("保存并继续添加"))
        assertNotNull(find("万科城三期"))
        assertNotNull(find("广东-广州"))
        assertNull(find("编辑"))
        // passed by the stand-in's reviewer: edited, then deleted
        reopen("tvProjectExperience")
        tapText("编辑")
        field("lvProjectName").setText("万科城四期")
        tapId("tvSave"); tapText("确定")
        assertEquals("万科城四期", project["project_name"])
        reopen("tvProjectExperience")
        tapText("编辑")
        tapId("tvLeft"); tapText("确定")
        assertNotNull(find("删除成功"))
        assertNull(store.findOne("project", "resume_uuid", card["uuid"]))
    }

    @Test
    fun aCertificateWithItsPhotoIsAddedToMyCardThenDeleted() {
        val card = addToMyCard("13900000109", "tvSkillCertificate", "添加技能证书")
        tapId("tvSave")
        assertTrue(told("请填写真实证书名称，3-12字，必须含有汉字。"))
        field("lvName").setText("高级木工证")
        tapId("lvTime"); tapText("确定")
        UserRun.tapCell("gvl", 0) // the add cell: the gallery, where the user picks a photo
        UserRun.answer(Intent().setData(Uri.fromFile(File(UserRun.app.cacheDir, "c.png").apply { writeBytes(ByteArray(64)) })))
        tapId("tvSave")
        val certificate = store.findOne("certificate", "resume_uuid", card["uuid"])
        assertEquals("高级木工证", certificate["name"])
        // its photo by the stand-in's url, that the list loads
        assertTrue((certificate["image"] as List<*>).single().toString().startsWith("http://"))
        UserRun.back()
        assertNotNull(find("高级木工证"))
        reopen("tvSkillCertificate")
        tapText("编辑")
        tapId("tvLeft"); tapText("确定")
        assertNotNull(find("删除成功"))
        assertNull(store.findOne("certificate", "resume_uuid", card["uuid"]))
    }
}
