package com.daltato.workandaccount.business.incomespending

import android.widget.TextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.incomespending.activity.CreateAccountBookActivity
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** 记收入 on the tab's money page: pick the book and the kind, or make a first book; 选择项目 narrows the totals. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class ProjectIncomeSpendingDialogTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }

    @Before
    fun signedOut() {
        com.daltato.common.UserManager.getInstance().clear() // each test's member signs in from the start
    }


    /** Signed in as [tel] (with the two notebooks when [books]), on the tab's money page. */
    private fun moneyPage(tel: String, books: Boolean): String {
        UserRun.start()
        UserRun.login(tel)
        val uid = Waa.uid(tel)
        if (books) Waa.notebooks(uid)
        tapText("记工记账")
        if (books) await { UserRun.find("三号楼") }
        tapId("tvMoneyTitle")
        UserRun.pass(1000)
        return uid
    }

    // With books: the sheet lists them; 其他收入 of the personal book opens 记收入 for that book.
    @Test
    fun theSheetOpensIncomeForTheChosenBook() {
        moneyPage("13900009371", true)
        tapId("tvIncome")
        Waa.tapIn(Waa.row("三号楼"), R.id.llItemPersonOther)
        val income = await { UserRun.top as? IncomeAndSpendActivity }
        assertEquals("三号楼", income.intent.getParcelableExtra<RecordNoteEntity>("recordNoteEntity")!!.name)
        assertEquals(0, income.intent.getIntExtra("selectIndex", -1))
    }

    // 选择项目 on the money page: the year's 收入 and 支出 are the chosen book's own (the server sums them).
    @Test
    fun theMoneyPageTotalsTheChosenBook() {
        UserRun.start()
        UserRun.login("13900009373")
        val uid = Waa.uid("13900009373")
        val (personal, group) = Waa.notebooks(uid)
        val day = LocalDate.now().toString()
        listOf(personal to "8" to "120", personal to "8" to "30.5", personal to "5" to "20", group to "8" to "999",
            group to "5" to "7").forEach { (nt, money) -> Waa.record(uid, nt.first, nt.second, money, day) }
        tapText("记工记账")
        tapId("tvMoneyTitle")
        UserRun.pass(1000)
        await { UserRun.find("1149.5") }
        tapId("llProject")
        tapText("（个人）三号楼")
        await { UserRun.find("150.5") }
        assertEquals("20", UserRun.view<TextView>("tvExpendYear").text.toString())
    }

    // Without a book: 记收入 opens 新建账本, and 个人记工 makes 未命名个人账本.
    @Test
    fun withoutABookOneIsCreated() {
        val uid = moneyPage("13900009372", false)
        tapId("tvIncome")
        await { UserRun.top as? CreateAccountBookActivity }
        tapId("ivGoPerson")
        val note = await { Waa.store.find("work_note", "uid", uid).singleOrNull() }
        assertEquals("未命名个人账本" to 2, note["name"] to note["identity"])
    }
}
