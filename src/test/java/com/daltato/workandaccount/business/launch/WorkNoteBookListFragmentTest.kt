package com.daltato.workandaccount.business.launch

import android.view.View
import android.widget.TextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.find
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.settle
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.Waa.row
import com.daltato.workandaccount.Waa.tapIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.util.Calendar

/** The 记工记账 tab as a member uses it: its notebooks (create, rename, file, restore, delete) and its money page. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class WorkNoteBookListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }


    /** Each test starts as a new install: nobody signed in. */
    @Before
    fun signedOut() = com.daltato.common.UserDataModel.getInstance().clear()

    /** Swipes the money page's list up until a row shows [text]. */
    private fun scrollTo(text: String): TextView {
        val list = UserRun.all(UserRun.view<View>("rcBill"), androidx.recyclerview.widget.RecyclerView::class.java).first()
        repeat(40) { find(text)?.let { return it }; list.scrollBy(0, 120); UserRun.idle(2) }
        throw AssertionError("no row shows '$text'")
    }

    /** Back from the opened notebook (and the record page it opens in time) to the tab. */
    private fun backToTab() { while (UserRun.top !is com.daltato.entry.MainActivity) UserRun.back() }

    private fun note(uid: String, name: String) = await {
        Waa.store.find("work_note", "uid", uid).firstOrNull { it["name"] == name }
    }

    // Signed out the tab offers 去登录; signed in, a first notebook is made from the empty list and opened, renamed,
    // a second named one made from the list's head; filing one moves it to 已结清账本, where it is renamed, restored
    // or deleted.
    @Test
    fun notebooksAreCreatedRenamedFiledRestoredAndDeleted() {
        UserRun.start()
        tapText("记工记账")
        assertTrue(UserRun.view<View>("unLoginView").height > 0)
        assertNotNull(find("去登录"))
        UserRun.login("13900009301")
        val uid = Waa.store.findOne("member", "tel", "13900009301")["uid"].toString()
        tapText("记工记账")

        tapText("新建个人账本")
        val first = note(uid, "未命名个人账本")
        assertEquals(2, first["identity"])
        // a new notebook opens at once (its page goes on to the record page)
        await { UserRun.follow(); UserRun.top.takeIf { it is WorkAndAccountHomeEntryActivity ||
            it is com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity } }
        backToTab()
        tapIn(row("未命名个人账本"), R.id.llName)
        UserRun.type("edSingleInput", "三号楼")
        tapText("确认修改")
        await { first["name"].takeIf { it == "三号楼" } }

        tapText("+新建班组账本")
        UserRun.type("edSingleInput", "钢筋班组")
        tapText("创建")
        assertEquals(1, note(uid, "钢筋班组")["identity"])
        await { UserRun.follow(); UserRun.top.takeIf { it is WorkAndAccountHomeEntryActivity ||
            it is com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity } }
        backToTab()
        assertEquals("班组", row("钢筋班组").findViewById<TextView>(R.id.tvType).text.toString())

        tapIn(row("个人"), R.id.llFile) // the personal notebook's row
        assertNotNull(find("确定要结清吗？"))
        tapId("tvPositive")
        await { first["status"].takeIf { it == "1" } }
        settle { find("个人") == null }
        assertNull(find("个人"))

        UserRun.scrollToEnd("rvNotList")
        await { find("已结清账本(1)") } // the count follows the filing
        tapId("tvAlreadyFiled")
        val filed = row("三号楼")
        assertEquals("个人记工", filed.findViewById<TextView>(R.id.tvType).text.toString())
        assertEquals("结清日期：${LocalDate.now()}", filed.findViewById<TextView>(R.id.tvDate).text.toString())
        tapIn(filed, R.id.llName)
        UserRun.type("edSingleInput", "三号楼二期")
        tapText("确认修改")
        await { first["name"].takeIf { it == "三号楼二期" } }
        await { org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.takeIf { it == "修改成功" } }
        tapIn(row("三号楼二期"), R.id.llRecover)
        tapId("tvPositive")
        await { first["status"].takeIf { it == "0" } }
        UserRun.back()
        await { find("三号楼二期") }

        tapIn(row("钢筋班组"), R.id.llFile)
        tapId("tvPositive")
        await { note(uid, "钢筋班组")["status"].takeIf { it == "1" } }
        UserRun.scrollToEnd("rvNotList")
        tapId("tvAlreadyFiled")
        tapIn(row("钢筋班组"), R.id.llDelete)
        tapId("tvPositive")
        await { Waa.store.find("work_note", "uid", uid).takeIf { l -> l.none { it["name"] == "钢筋班组" } } }
        UserRun.back()
        UserRun.scrollToEnd("rvNotList")
        assertEquals("已结清账本(0)", await { find("已结清账本", false) }.text.toString())
    }

    // 已结清账本: a filed notebook's 查看账单 opens its bill flow, with its borrowing's total.
    @Test
    fun aFiledNotebooksBillOpens() {
        UserRun.start()
        UserRun.login("13900009304")
        val uid = Waa.uid("13900009304")
        val (personal, _) = Waa.notebooks(uid)
        Waa.store.findOne("work_note", "id", personal)["status"] = "1"
        Waa.record(uid, personal, "4", "500.5", LocalDate.now().toString())
        tapText("记工记账")
        UserRun.scrollToEnd("rvNotList")
        tapId("tvAlreadyFiled")
        tapIn(row("三号楼"), R.id.tvEnter)
        val flow = await { UserRun.top as? com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4 }
        val borrow = await { Waa.rowWith(flow.fragment.requireView().findViewById(R.id.rvJiZhang), "借支") }
        assertEquals("¥500.5", borrow.findViewById<TextView>(R.id.tvContentTopWd).text.toString())
    }

    // The money page's year filter: the year before (a record of the member's lies in it) shows that year's totals.
    @Test
    fun theYearFilterShowsAnotherYear() {
        UserRun.start()
        UserRun.login("13900009303")
        val uid = Waa.uid("13900009303")
        val (personal, _) = Waa.notebooks(uid)
        val y = Calendar.getInstance().get(Calendar.YEAR)
        Waa.record(uid, personal, "8", "30.5", "$y-01-05")
        Waa.record(uid, personal, "8", "999", "${y - 1}-06-01")
        tapText("记工记账")
        tapId("tvMoneyTitle")
        UserRun.pass(1000) // the page swipes in
        await { UserRun.view<TextView>("tvIncomeYear").takeIf { it.text.toString() == "30.5" } }
        tapId("llYear")
        com.daltato.entry.tap(row("${y - 1}年")); UserRun.idle()
        await { UserRun.view<TextView>("tvIncomeYear").takeIf { it.text.toString() == "999" } }
        assertEquals("${y - 1}年", UserRun.view<TextView>("tvYear").text.toString())
    }

    // The money page totals the year's income and spending and each month's, from the records of this year only; a
    // month opens to its entries.
    @Test
    fun theMoneyPageTotalsTheYearAndEachMonth() {
        UserRun.start()
        UserRun.login("13900009302")
        val uid = Waa.store.findOne("member", "tel", "13900009302")["uid"].toString()
        val (personal, group) = Waa.notebooks(uid)
        val y = Calendar.getInstance().get(Calendar.YEAR)
        Waa.record(uid, personal, "8", "120.5", "$y-03-09")
        Waa.record(uid, group, "5", "20", "$y-03-10")
        Waa.record(uid, personal, "8", "30", "$y-01-05")
        Waa.record(uid, personal, "8", "999", "${y - 1}-06-01")
        tapText("记工记账")
        tapId("tvMoneyTitle")
        UserRun.pass(1000) // the page swipes in

        await { find("150.5") }
        assertEquals("20", UserRun.view<TextView>("tvExpendYear").text.toString())
        scrollTo("3月")
        assertEquals("点击收起", scrollTo("点击收起").text.toString()) // March, the first month with records, is open
        assertNotNull(scrollTo("+120.5"))
        assertEquals("工程款", Waa.row("+120.5").findViewById<TextView>(R.id.tvClassify).text.toString()) // its category
        assertNotNull(scrollTo("-20"))
    }
}
