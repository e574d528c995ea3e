package com.daltato.machine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.base.widget.LineTextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.back
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.idle
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.UserRun.view
import com.daltato.entry.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import com.daltato.common.UserManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Machinery rental as a member runs it: from the 找活 tab's 机械租赁 shortcut (signed in) to the machinery home, its
 * listings with search and filters, a listing's details (phone, share first, report), publishing and editing a
 * listing, providers, the member's company and the machinery user centre's rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class MachineRunTest {

    private val store = TestServer.server.store()

    @Before
    fun signedOut() {
        UserManager.getInstance().clear()
    }

    /** Signs in and taps the 找活 tab's 机械租赁 shortcut. */
    private fun machineHome(phone: String) {
        UserRun.start(); UserRun.login(phone)
        tapText("找活"); UserRun.swipe("workerList", 300) // the header bar folds after the first page: pulled down
        tapText("机械租赁")
        waitFor { find("首页") != null }
    }

    private fun waitFor(until: () -> Boolean) {
        repeat(60) { if (until()) return; idle(2) }
    }

    /** The view showing [text] on the page in sight (the machinery home keeps its other tabs' pages beside it). */
    private fun seen(text: String): TextView? = UserRun.roots().reversed().firstNotNullOfOrNull { r ->
        UserRun.all(r, TextView::class.java).lastOrNull {
            it.text?.toString()?.trim() == text && onScreen(it)
        }
    }

    /** Scrolls the text into view, then taps it (or its nearest clickable parent). */
    private fun tapShown(text: String) {
        waitFor { seen(text) != null }
        var v: View? = seen(text) ?: throw AssertionError("no view shows '$text'")
        UserRun.reveal(v!!)
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v ?: throw AssertionError("'$text' lies in no clickable view")); settle()
    }

    /** Taps the row showing [text] in the picker's list [list] (rvOne, or rvTwo beside it once a row has children). */
    private fun pick(list: String, text: String) {
        waitFor { UserRun.roots().any { it.findViewById<View>(UserRun.id(list))?.isShown == true } }
        val rows = UserRun.roots().reversed().firstNotNullOf { it.findViewById<android.view.ViewGroup>(UserRun.id(list))?.takeIf { v -> v.isShown } }
        var v: View? = UserRun.all(rows, TextView::class.java).firstOrNull { it.text.toString() == text } ?: throw AssertionError("$list shows no '$text'")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!); settle()
    }

    /** Lets the screen's animations (a tab's page sliding in, a picker's second list) run, then follows what started. */
    private fun settle(frameTime: Boolean = false) {
        repeat(5) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // the frames a device draws meanwhile: a scrolling page moves as it is drawn; at their own time, a view's animation too
            UserRun.roots().filter { it.width > 0 }.forEach { if (frameTime) frameAt(it); it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        }
        idle(); UserRun.follow()
    }

    /** The window's drawing time is the frame's, as a device's frame sets it (a view's animation runs by it). */
    private fun frameAt(root: View) = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)?.let { ai ->
        ai.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }.setLong(ai, android.os.SystemClock.uptimeMillis()) }

    private fun onScreen(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0].let { it >= 0 && it < v.rootView.width }

    private fun <T : View> seenId(name: String): T = UserRun.roots().reversed().firstNotNullOfOrNull { r ->
        UserRun.all(r, View::class.java).lastOrNull { it.id == UserRun.id(name) && onScreen(it) } } as T? ?: throw AssertionError("no view @id/$name in sight")

    /** Scrolls the view with this id on the page in sight into view, then taps it. */
    private fun tapShownId(name: String) {
        waitFor { UserRun.roots().any { r -> UserRun.all(r, View::class.java).any { it.id == UserRun.id(name) && onScreen(it) } } }
        val v = seenId<View>(name)
        UserRun.reveal(v); tap(v); settle()
    }

    private fun typeShown(name: String, text: String) {
        val v = UserRun.roots().reversed().firstNotNullOfOrNull { r -> UserRun.all(r, EditText::class.java).lastOrNull { it.id == UserRun.id(name) && onScreen(it) } }
            ?: throw AssertionError("no field @id/$name in sight")
        v.setText(text)
    }

    /** Types into a form row's field. */
    private fun typeIn(row: String, text: String) {
        val line = view<LineTextView>(row)
        UserRun.reveal(line)
        (if (line.edRight.isShown) line.edRight else line.tvRight).setText(text)
        idle(2)
    }

    private fun listing(vararg fields: Pair<String, Any>) = store.insert("mac_info",
        mapOf("mode" to "2", "status" to "1", "phon" to "13912345678", "type" to "1", "area" to "2", "city" to "201",
            "user" to "王先生", "time" to "昨天", "meth" to "1", "desc" to "车况良好，带司机，价格面议，欢迎来电") + fields)

    // The home's lists; the 机械出租 tab searches by words and filters by type and by a province's city.
    @Test
    fun listingsAreSearchedAndFiltered() {
        listing("title" to "三一泵车出租", "type" to "2")
        listing("title" to "小松挖掘机出租", "area" to "20", "city" to "2002")
        machineHome("13900002901")
        assertNotNull(seen("三一泵车出租"))

        tapShown("机械出租")
        typeShown("edSearch", "泵车"); tapShownId("tvSearch")
        waitFor { seen("小松挖掘机出租") == null }
        assertNotNull(find("客服微信：xinghe-jixie", exact = false))
        assertEquals(listOf(true, false), listOf(seen("三一泵车出租") != null, seen("小松挖掘机出租") != null))
        tapShownId("imgDel"); tapShownId("tvSearch")
        waitFor { seen("小松挖掘机出租") != null }

        tapShownId("llSelectTypeOfWork"); pick("rvOne", "起重机"); pick("rvTwo", "不限")
        waitFor { seen("小松挖掘机出租") == null }
        assertEquals(listOf("起重机", true, false), listOf(seenId<TextView>("tvWorkerType").text.toString(),
            seen("三一泵车出租") != null, seen("小松挖掘机出租") != null))
        tapShownId("llSelectTypeOfWork"); pick("rvOne", "全部")
        waitFor { seen("小松挖掘机出租") != null }
        tapShownId("llSelectArea"); pick("rvOne", "北京"); pick("rvTwo", "北京")
        waitFor { seen("小松挖掘机出租") == null }
        assertEquals(listOf(true, false), listOf(seen("三一泵车出租") != null, seen("小松挖掘机出租") != null))
    }

    // A listing to be seen in the machinery app offers its download; 取消 closes the hint and the listing.
    @Test
    fun theMachineryAppHintIsClosed() {
        listing("title" to "山推推土机出租", "get_full" to "1")
        machineHome("13900002909")
        tapShown("山推推土机出租")
        waitFor { find("立即下载") != null }
        tapShown("取消")
        waitFor { find("立即下载") == null }
        assertEquals(listOf(null, true), listOf(find("立即下载"), seen("山推推土机出租") != null))
    }

    // Details show the listing, its phone on a tap, then it is reported for one reason.
    @Test
    fun phoneIsRevealedThenTheListingIsReported() {
        val row = listing("title" to "三一泵车出租", "type" to "2")
        machineHome("13900002902")
        tapShown("三一泵车出租")
        waitFor { find("获取联系方式") != null }
        assertEquals(listOf("起重机", "北京"), listOf(view<LineTextView>("lvMacType").rightString, view<LineTextView>("lvJobArea").rightString))
        tapShown("获取联系方式")
        waitFor { find("13912345678") != null }
        assertNotNull(find("13912345678"))

        tapShownId("llReport")
        waitFor { find("电话打不通") != null }
        tapShown("其他问题"); tapShown("电话打不通"); tapShown("提交")
        waitFor { store.table("mac_report").isNotEmpty() }
        assertEquals(listOf(row["id"], "2", "phone"), store.table("mac_report").map { listOf(it["info"], it["mode"], it["reason"]) }.single())
    }

    // A listing that asks for a share gives its phone once it is shared.
    @Test
    fun aListingThatAsksForAShareGivesItsPhoneOnceShared() {
        listing("title" to "徐工吊车出租", "share_first" to "1")
        machineHome("13900002903")
        tapShown("徐工吊车出租")
        tapShown("获取联系方式")
        waitFor { UserRun.roots().size > 1 }
        tapId("tvPositive") // 分享后即可查看当前电话号码
        tapId("llShareWX")
        waitFor { store.table("mac_share").isNotEmpty() }
        tapShown("获取联系方式")
        waitFor { find("13912345678") != null }
        assertNotNull(find("13912345678"))
    }

    // 发布信息 → 出租: an empty form is refused with the code's message; the filled form publishes the listing.
    @Test
    fun aListingIsPublished() {
        machineHome("13900002904")
        tapShownId("llAdd"); tapShown("出租")
        tapShown("提交")
        assertEquals(0, store.find("mac_info", "title", "").size)
        tapShown("确定") // 请正确输入标题
        typeIn("lvTitle", "小松挖掘机出租")
        tapShownId("lvMacType"); pick("rvOne", "挖掘机"); pick("rvTwo", "小型挖掘机")
        tapShownId("lvArea"); pick("rvOne", "北京"); pick("rvTwo", "北京")
        typeIn("lvContacts", "王师傅")
        typeIn("lvDetails", "小松二百型挖掘机出租，车况良好，带司机")
        tapShown("提交")
        waitFor { store.find("mac_info", "title", "小松挖掘机出租").isNotEmpty() }
        val row = store.findOne("mac_info", "title", "小松挖掘机出租")
        assertEquals(listOf("2", "11", "2", "201", "13900002904", "王师傅"), listOf(row["mode"], row["type"], row["area"], row["city"], row["phon"], row["user"]))
        waitFor { find("提交成功！") != null }
        assertEquals(UserRun.texts().toString(), 1, UserRun.texts().count { it == "确定" })
        tapShownId("flNegative") // 确定
        tapShown("机械出租")
        waitFor { seen("小松挖掘机出租") != null }; idle()
        // the tab's first view: the new listing, once
        assertEquals(1, UserRun.roots().sumOf { r -> UserRun.all(r, TextView::class.java).count { it.text.toString() == "小松挖掘机出租" && onScreen(it) } })
        // pulled down, page 1 comes again in place of the rows shown, with one listed meanwhile
        listing("title" to "柳工装载机出租")
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true) // the spinner's animation ends by its view, as drawn
        UserRun.swipe("list", 300); settle(frameTime = true)
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false)
        waitFor { seen("柳工装载机出租") != null }
        val rows = UserRun.all(view("list"), TextView::class.java).map { it.text.toString() }.filter { it.endsWith("机出租") }
        assertEquals(listOf("柳工装载机出租", 1), listOf(rows.first(), rows.count { it == "柳工装载机出租" })) // page 1 from its top, not below the old rows
        tapShownId("tv_release_mac") // 发布: the machinery app's download hint
        waitFor { find("立即下载") != null }
        assertNotNull(find("立即下载"))
    }

    // An area picked on the home, or on a listing tab, stays picked when another listing tab first opens.
    @Test
    fun aPickedAreaStaysWhenATabFirstOpens() {
        listing("title" to "三一泵车出租")
        listing("title" to "成都挖掘机出租", "area" to "23", "city" to "2301")
        machineHome("13900002910")
        tapShownId("llLocation"); pick("rvOne", "北京"); pick("rvTwo", "北京")
        waitFor { seen("成都挖掘机出租") == null }
        tapShown("机械出租")
        tapShownId("llSelectArea"); pick("rvOne", "天津"); pick("rvTwo", "全天津")
        tapShown("求租信息"); tapShown("机械出租")
        assertEquals(listOf(true, null), listOf(seen("天津") != null, seen("全国"))) // its label
        tapShown("首页")
        // the home's rows are still 北京's: no reload for 全国
        assertEquals(listOf(true, null, true, null), listOf(seen("北京") != null, seen("全国"), seen("三一泵车出租") != null, seen("成都挖掘机出租")))
    }

    // A listing tab's info type picked anew lists that type, with the contact notice still above its rows.
    @Test
    fun anInfoTypeKeepsTheNotice() {
        listing("title" to "三一泵车转让", "mode" to "3")
        machineHome("13900002911")
        tapShown("机械出租")
        waitFor { find("客服微信：xinghe-jixie", exact = false) != null }
        tapShownId("llInfoType"); pick("rvOne", "机械转让")
        waitFor { seen("三一泵车转让") != null }
        assertNotNull(find("客服微信：xinghe-jixie", exact = false))
    }

    // 我的发布: the owner edits a listing, then ends it.
    @Test
    fun theOwnerEditsThenEndsAListing() {
        machineHome("13900002905")
        val owner = store.findOne("mac_user", "phone", "13900002905")["id"].toString()
        val row = listing("mode" to "1", "title" to "求租挖掘机一台", "owner" to owner)
        tapShown("个人中心"); tapShownId("lvMyRelease")
        waitFor { find("求租挖掘机一台") != null }
        tapShownId("imgTvLeft") // 编辑
        waitFor { view<LineTextView>("lvTitle").rightString == "求租挖掘机一台" }
        typeIn("lvTitle", "求租挖掘机两台")
        tapShown("提交")
        waitFor { row["title"] == "求租挖掘机两台" }
        assertEquals("求租挖掘机两台", row["title"])
        tapShownId("flNegative") // 提交成功！ 确定
        waitFor { find("求租中") != null }
        tapShown("求租中")
        waitFor { row["end"] == "2" }
        assertEquals("2", row["end"])
        back(); tapShown("求租信息") // the public list reads it ended
        waitFor { seen("求租挖掘机两台") != null }
        assertEquals(listOf(true, null), listOf(seen("已租到") != null, seen("求租中")))
    }

    // The home's 供应商家 lists the providers; one opens with its listings.
    @Test
    fun aProviderOpensWithItsListings() {
        val company = store.insert("mac_company", mapOf("cname" to "鑫达机械租赁有限公司", "uname" to "李经理",
            "contact" to 13800002222, "addr" to "朝阳区", "area" to 1, "city" to 0, "scale" to 1, "desc" to "挖掘机出租"))
        listing("title" to "鑫达挖掘机出租", "company" to company["id"]!!)
        machineHome("13900002906")
        tapShown("供应商家")
        tapShown("鑫达机械租赁有限公司")
        waitFor { find("鑫达挖掘机出租") != null }
        assertEquals(listOf("鑫达机械租赁有限公司", true), listOf(view<TextView>("tvCompanyName").text.toString(), find("鑫达挖掘机出租") != null))
    }

    // 我的公司 without a company opens the form, which registers it; then it shows the company, under review.
    @Test
    fun myCompanyIsRegisteredThenShown() {
        machineHome("13900002907")
        tapShown("个人中心"); tapShownId("lvEnterprise")
        typeIn("lvName", "鑫源机械设备租赁有限公司")
        tapShownId("lvArea"); pick("rvOne", "北京"); pick("rvTwo", "北京")
        typeIn("lvAreaDetails", "朝阳区建国路88号")
        typeIn("lvContacts", "赵经理")
        typeIn("lvPhone", "13800003333")
        typeIn("lvDetails", "挖掘机、吊车出租，十年经验")
        tapShown("提交")
        waitFor { find("提交成功！") != null }
        tapShownId("tvNegative") // 确定
        val row = store.table("mac_company").single { it["cname"] == "鑫源机械设备租赁有限公司" }
        assertEquals(listOf("2", "201", "13800003333"), listOf(row["area"], row["city"], row["contact"]))

        tapShownId("lvEnterprise")
        waitFor { find("信息审核中") != null }
        assertEquals("鑫源机械设备租赁有限公司", view<TextView>("tvCompanyName").text.toString())

        // refused, it is changed (修改) and goes under review again
        row["check"] = 0; row["check_false"] = "营业执照照片不清晰"
        back(); tapShownId("lvEnterprise")
        waitFor { find("认证审核未通过") != null }
        tapShownId("tvModify")
        typeIn("lvContacts", "钱经理")
        tapShown("提交")
        waitFor { row["check"] == 1 }
        assertEquals(listOf("钱经理", "鑫源机械设备租赁有限公司", 1, ""), listOf(row["uname"], row["cname"], row["check"], row["check_false"]))
        tapShownId("tvNegative") // 确定: the company again, under review, without the old refusal's reason
        waitFor { find("信息审核中") != null }
        assertEquals(listOf(true, null), listOf(find("钱经理") != null, find("审核失败原因：", exact = false)))
    }

    // The user centre's rows: 我的收藏 (a collection is cancelled), 意见反馈 (kept), 我的积分, 联系我们, 用户服务协议.
    @Test
    fun userCentreRowsRun() {
        machineHome("13900002908")
        val user = store.findOne("mac_user", "phone", "13900002908")["id"].toString()
        val info = listing("mode" to "1", "title" to "求租汽车吊一台")
        store.insert("mac_collect", mapOf("user" to user, "mode" to "1", "info" to info["id"]!!))
        tapShown("个人中心"); tapShownId("lvCollect")
        waitFor { find("求租汽车吊一台") != null }
        tapShownId("tvCancelCollect"); tapId("tvPositive") // 是否取消收藏: 确定
        waitFor { find("求租汽车吊一台") == null }
        assertEquals(listOf(true, null), listOf(store.find("mac_collect", "user", user).isEmpty(), find("求租汽车吊一台")))
        back()

        tapShownId("lvFeedBack")
        UserRun.type("etAdvice", "发布信息后电话一直打不通，希望尽快处理一下"); tapShown("提交")
        waitFor { store.table("mac_feedback").isNotEmpty() }
        assertEquals("发布信息后电话一直打不通，希望尽快处理一下", store.table("mac_feedback").single()["msg"])
        tapShownId("tvNegative") // 确定 leaves

        tapShownId("lvScore")
        waitFor { find("鱼泡币消耗记录") != null }
        assertNotNull(find("1231"))
        back()
        tapShownId("lvContactsUs")
        waitFor { find("400-800-1234") != null }
        assertNotNull(find("service@mac.example"))
        back()
        tapShownId("lvService")
        assertEquals("http://m.site.example/user/protocol/", shadowOf(view<WebView>("webView")).lastLoadedUrl)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
