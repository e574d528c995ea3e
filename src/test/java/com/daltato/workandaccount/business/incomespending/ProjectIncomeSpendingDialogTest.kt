package com.daltato.workandaccount.business.incomespending

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.widget.xrecyclerview.XRecyclerView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.incomespending.activity.CreateAccountBookActivity
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import com.daltato.workandaccount.business.incomespending.dialog.ProjectIncomeSpendingDialog
import com.daltato.workandaccount.business.launch.WorkNoteBookListFragment
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.project.SelectProjectDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row
import java.time.LocalDate

/** 记收入 on the tab's money page: pick the book and the kind, or make a first book. */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner::class)
class ProjectIncomeSpendingDialogTest {

    private fun laidOut(v: View) = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: listOf())

    /** The tab opened (and [book] listed); then 记收入 tapped on the money page. */
    private fun tapIncome(book: String?): FragmentActivity = moneyPage(book).also { it.second.findViewById<View>(R.id.tvIncome).performClick() }.first

    private fun moneyPage(book: String?): Pair<FragmentActivity, View> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkNoteBookListFragment(host)).commitNow()
        if (book != null) await {
            val list = Waa.views(host.window.decorView, R.id.rvNotList).map { it as XRecyclerView }.first { it.adapter != null }
            Waa.rowWith(laidOut(list.rv) as ViewGroup, book)
        }
        val money = await { all(host.window.decorView).firstOrNull { it.tag == "layout/view_worknotelist_money_0" } }
        return host to money
    }

    // With books: the sheet lists them; 其他收入 of the personal book opens 记收入 for that book.
    @Test
    fun theSheetOpensIncomeForTheChosenBook() {
        val (personal, _) = Waa.signInWithNotebooks("9371")
        val host = tapIncome("三号楼")
        val sheet = await { host.supportFragmentManager.fragments.filterIsInstance<ProjectIncomeSpendingDialog>().first().view }
        val list = sheet.findViewById<ViewGroup>(R.id.rvList)
        await { Waa.rowWith(laidOut(list) as ViewGroup, "三号楼") }.findViewById<View>(R.id.llItemPersonOther).performClick()

        val open = shadowOf(host).nextStartedActivity
        assertEquals(IncomeAndSpendActivity::class.java.name, open.component!!.className)
        assertEquals(personal, open.getParcelableExtra<RecordNoteEntity>("recordNoteEntity")!!.id)
        assertEquals(0, open.getIntExtra("selectIndex", -1))
    }

    // 选择项目 on the money page: the year's 收入 and 支出 are the chosen book's own (the server sums them).
    @Test
    fun theMoneyPageTotalsTheChosenBook() {
        val (personal, group) = Waa.signInWithNotebooks("9373")
        val day = LocalDate.now().toString()
        listOf(personal to "8" to "120", personal to "8" to "30.5", personal to "5" to "20", group to "8" to "999",
            group to "5" to "7").forEach { (nt, money) -> Waa.record("9373", nt.first, nt.second, money, day) }
        val (host, money) = moneyPage("三号楼")
        money.findViewById<View>(R.id.llProject).performClick()
        val sheet = await { host.supportFragmentManager.fragments.filterIsInstance<SelectProjectDialog>().first().view }
        await { Waa.rowWith(laidOut(sheet.findViewById(R.id.list)) as ViewGroup, "（个人）三号楼") }.performClick()

        await { money.findViewById<TextView>(R.id.tvIncomeYear).takeIf { it.text.toString() == "150.5" } }
        assertEquals("20", money.findViewById<TextView>(R.id.tvExpendYear).text.toString())
    }

    // Without a book: 记收入 opens 新建账本, and 个人记工 makes 未命名个人账本.
    @Test
    fun withoutABookOneIsCreated() {
        Waa.store.insert("member", row("uid", "9372", "tel", "1390009372", "token", "tk9372"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "9372", token = "tk9372"))
        val host = tapIncome(null)
        val create = Robolectric.buildActivity(CreateAccountBookActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        create.findViewById<View>(R.id.ivGoPerson).performClick()

        await { create.takeIf { it.isFinishing } }
        val note = Waa.store.find("work_note", "uid", "9372").single()
        assertEquals("未命名个人账本" to 2, note["name"] to note["identity"])
    }
}
