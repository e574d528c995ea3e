package com.daltato.workandaccount.business.launch

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.widget.xrecyclerview.XRecyclerView
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendBillYearEntity.CardMonthEntity
import com.daltato.workandaccount.business.workandaccount.ui.WorkNotebookFiledActivity
import com.daltato.workandaccount.widget.dialog.CommonDialog
import android.view.ViewGroup
import com.daltato.workandaccount.home.adapter.NoRecordWorkerAdapter
import com.daltato.workandaccount.home.HomeGroupActivityV2
import com.daltato.workandaccount.widget.RecordCalendarViewV2
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import server.Store.row
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** The 记工记账 tab of the main screen, signed in: its notebooks (job 1), a group one's day (job 2), its money page (job 4). */
// a tall screen: the tab's placeholder layouts stack every view the code looks up, the list's rows come below them
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner::class)
class WorkNoteBookListFragmentTest {

    private fun openTab(): FragmentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WorkNoteBookListFragment(host)).commitNow()
        return host
    }

    /** The notebook list (page 0 of the tab's pager); other pages of the tab repeat its id. */
    private fun notebooks(host: FragmentActivity) = await {
        Waa.views(host.window.decorView, R.id.rvNotList).map { it as XRecyclerView }.first { it.adapter != null }.rv
    }

    /** Lays [list] out tall enough for all its rows (the tab's placeholder pages give it little room). */
    private fun laidOut(list: ViewGroup) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    private fun confirm(host: FragmentActivity, message: String) {
        val dialog = await { host.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last().view }
        assertEquals(message, dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<View>(R.id.tvPositive).performClick()
    }

    // Filing asks 确定要结清吗？, the book leaves the list; the filed list (personal/group marked) restores it.
    @Test
    fun aFiledNotebookIsRestoredFromTheFiledList() {
        val (personal, _) = Waa.signInWithNotebooks("9301")
        val host = openTab()
        val list = notebooks(host)
        val group = await { Waa.rowWith(laidOut(list), "钢筋班组") }
        assertEquals("班组", group.findViewById<TextView>(R.id.tvType).text.toString())
        await { Waa.rowWith(laidOut(list), "三号楼") }.findViewById<View>(R.id.llFile).performClick()
        confirm(host, "确定要结清吗？")
        await { Waa.store.findOne("work_note", "id", personal)["status"].takeIf { it == "1" } }
        await { list.takeIf { Waa.rowWith(laidOut(it), "三号楼") == null } }

        Waa.views(laidOut(list), R.id.tvAlreadyFiled).forEach { it.performClick() } // the footer's (the header repeats the id)
        val filed = Robolectric.buildActivity(WorkNotebookFiledActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().visible().get()
        val row = await { Waa.rowWith(laidOut(filed.findViewById(R.id.rv)), "三号楼") }
        assertEquals("个人记工", row.findViewById<TextView>(R.id.tvType).text.toString())
        row.findViewById<View>(R.id.llRecover).performClick()
        confirm(filed, "是否将此账本恢复为正常账本？")
        await { Waa.store.findOne("work_note", "id", personal)["status"].takeIf { it == "0" } }
    }

    // The money page totals the year's income and spending and each month's, from the records of this year only.
    @Test
    fun theMoneyPageTotalsTheYearAndEachMonth() {
        val uid = "9302"
        val (personal, group) = Waa.signInWithNotebooks(uid)
        val y = Calendar.getInstance().get(Calendar.YEAR)
        Waa.record(uid, personal, "8", "120.5", "$y-03-09")
        Waa.record(uid, group, "5", "20", "$y-03-10")
        Waa.record(uid, personal, "8", "30", "$y-01-05")
        Waa.record(uid, personal, "8", "999", "${y - 1}-06-01")
        val host = openTab()

        val income = await {
            Waa.views(host.window.decorView, R.id.tvIncomeYear).first { (it as TextView).text.toString() == "150.5" }
        }
        val money = income.parent as View
        assertEquals("20", money.findViewById<TextView>(R.id.tvExpendYear).text.toString())
        val bills = money.findViewById<XRecyclerView>(R.id.rcBill).adapter as BaseQuickAdapter<*, *>
        val months = bills.data.filterIsInstance<CardMonthEntity>().associateBy { it.month }
        assertEquals("120.5" to "20", months["3"]!!.income to months["3"]!!.expend)
        assertEquals("30" to "0", months["1"]!!.income to months["1"]!!.expend)
    }

    // A group notebook's calendar: its worked day opens the group's day page, with the day's 点工 and the
    // workmates not recorded yet.
    @Test
    fun aGroupNotebooksDayListsItsRecordsAndWorkmates() {
        val (_, group) = Waa.signInWithNotebooks("9303")
        val worker = Waa.store.insert("worker", row("uid", "9303", "name", "张三", "tel", "13900000001"))["id"]
        Waa.store.insert("note_worker", row("work_note", group, "worker_id", worker))
        val first = LocalDate.now().withDayOfMonth(1)
        Waa.store.insert("business", row("uid", "9303", "work_note", group, "business_type", "1", "work_time", "1",
            "business_time", first.toString()))
        val host = openTab()
        await { Waa.rowWith(laidOut(notebooks(host)), "钢筋班组") }.findViewById<View>(R.id.llCalendar).performClick()
        val book = Robolectric.buildActivity(WorkAndAccountHomeEntryActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().visible().get()
        val calendar = book.findViewById<RecordCalendarViewV2>(R.id.recCalendar)
        await { calendar.calendarMap.takeIf { it.isNotEmpty() } }
        calendar.onItemClick(calendar, CalendarEntity(first.year, first.monthValue, 1), 0)

        val day = Robolectric.buildActivity(HomeGroupActivityV2::class.java,
            await { shadowOf(book).nextStartedActivity }).setup().visible().get()
        await { day.workerListView.findViewById<TextView>(R.id.tvTipsBottom).text.toString().takeIf { it == "未记工友1人" } }
        val workers = (day.workerRecyclerView!!.adapter as NoRecordWorkerAdapter).data
        assertEquals(listOf("张三"), workers.map { it.name })
        assertEquals(2, day.listHome.adapter!!.itemCount) // 记工流水 and its 点工
    }
}
