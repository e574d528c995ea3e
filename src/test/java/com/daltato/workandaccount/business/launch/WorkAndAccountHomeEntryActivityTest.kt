package com.daltato.workandaccount.business.launch

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bin.david.form.core.SmartTable
import com.daltato.share.util.StorageUtil
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.openNotebook
import com.daltato.workandaccount.tapDay
import com.daltato.entry.UserRun
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.attendance.AttendanceAllDataEntity
import com.daltato.workandaccount.business.attendance.AttendanceTableActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.workandaccount.business.billFlow.PersonalBillFlowStatisticsActivityV4
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.EditWorkAndAccountActivity
import com.daltato.workandaccount.home.HomeActivityV2
import com.daltato.workandaccount.home.HomeGroupActivityV2
import androidx.core.view.children
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Store.row
import java.io.File
import java.time.LocalDate

/** A notebook's page, opened from the tab: the bill flow shows its totals, the 考勤表 its month, a day its records (edit, delete one). */
@Config(shadows = [com.daltato.entry.ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class WorkAndAccountHomeEntryActivityTest {
    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startServer() {
            com.daltato.entry.TestServer.url // before the app starts: it reads the server's address once
        }
    }

    @org.junit.Before
    fun signedOut() = com.daltato.common.UserDataModel.getInstance().clear()

    private val month = LocalDate.now().toString().substring(0, 7)

    private fun openBook(id: String): WorkAndAccountHomeEntryActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WorkAndAccountHomeEntryActivity.start(host,
            RecordNoteEntity(id, "三号楼", 2, "0", 0, null, null, null, null, 0), false, false)
        return open(host, WorkAndAccountHomeEntryActivity::class.java)
    }

    private fun <T : Activity> open(from: Activity, type: Class<T>): T =
        Robolectric.buildActivity(type, await { shadowOf(from).nextStartedActivity }).setup().visible().get()

    /** The list item (a RecyclerView's child) holding [v]. */
    private fun item(v: View): View = generateSequence(v) { it.parent as? View }.first { it.parent is RecyclerView }

    /** The table with [id] that holds data (the placeholder pages repeat ids). */
    private fun tables(screen: Activity, id: Int) =
        Waa.views(screen.window.decorView, id).map { (it as SmartTable<*>).tableData }.firstOrNull { it != null }

    private fun text(screen: Activity, id: Int, text: String) =
        Waa.views(screen.window.decorView, id).firstOrNull { (it as? TextView)?.text.toString() == text }

    /** As [Waa.await], laying [screen] out first (the paused looper draws no frames, lists bind no new rows). */
    private fun <T> awaitOn(screen: Activity, read: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            laidOut(screen.window.decorView)
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("the screen did not get there")
    }

    private fun laidOut(v: View) = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    // 流水统计 of the notebook, from its page: the borrowings' total and count show in the summary rows; 下载表格 saves them.
    @Test
    fun theBillFlowShowsTheNotebookTotals() {
        Waa.openNotebook("13900009322", "三号楼") { uid, (personal, _) ->
            Waa.record(uid, personal, "4", "500.5", "$month-01")
            Waa.record(uid, personal, "4", "20", "$month-01")
        }
        UserRun.reveal("llBillFlowAllStatistics")
        UserRun.tapId("llBillFlowAllStatistics")
        val flow = Waa.awaitUi { UserRun.top as? PersonalBillFlowStatisticsActivityV4 }
        val borrow = Waa.awaitUi { Waa.rowWith(flow.fragment.requireView().findViewById<RecyclerView>(R.id.rvJiZhang), "借支") }
        assertEquals("¥520.5", borrow.findViewById<TextView>(R.id.tvContentTopWd).text.toString())
        assertEquals("2笔", borrow.findViewById<TextView>(R.id.tvNumberWd).text.toString())
        // 下载表格 (storage granted): the bill is saved as an .xls with its borrowings
        shadowOf(flow.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        UserRun.reveal("downExcel")
        UserRun.tapId("downExcel")
        val xls = Waa.awaitUi { File(StorageUtil.getShareFilePath(flow)).listFiles()?.firstOrNull { it.name.endsWith(".xls") } }
        assertTrue(xls.readText().contains("$month-01\t4\t500.5"))
    }

    // 考勤表 (tapped on the notebook's page): from the book's first record to today; the month's row marks the
    // worked day, the borrowing stands in its table; 下载表格 saves it.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the table draws past a legacy bitmap's edge
    fun theAttendanceTableShowsTheMonthAndTheBorrowings() {
        Waa.openNotebook("13900009323", "三号楼") { uid, (personal, _) ->
            Waa.store.insert("business", row("uid", uid, "work_note", personal, "business_type", "1",
                "work_time", "1", "business_time", "$month-01"))
            Waa.record(uid, personal, "4", "500.5", "$month-01")
        }
        UserRun.reveal("llAttendance")
        UserRun.tapId("llAttendance")
        val table = Waa.awaitUi { UserRun.follow(); UserRun.top as? AttendanceTableActivity }
        assertEquals("$month-01", table.findViewById<TextView>(R.id.tvStartTime).text.toString())
        assertEquals(LocalDate.now().toString(), table.findViewById<TextView>(R.id.tvEndTime).text.toString())

        val borrow = awaitOn(table) { tables(table, R.id.smartTableBorrow) }
        assertEquals("500.5", borrow.columns.first { it.columnName == "借支金额" }.getData(borrow.t.single()))
        val months = (table.findViewById<RecyclerView>(R.id.recyclerAttendanceTable).adapter as BaseQuickAdapter<*, *>).data
        val month1 = months.single() as AttendanceAllDataEntity.AttendanceEntity
        assertEquals("1", month1.list!!.single().list!!.single().list!![1]) // 点工 on the 1st

        // 下载表格 (storage granted): the stand-in's download_excel is saved as the notebook's .xls
        shadowOf(table.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Waa.views(table.window.decorView, R.id.llDownload).forEach { it.performClick() } // the pages repeat the id
        val xls = await { File(StorageUtil.getShareFilePath(table)).listFiles()?.singleOrNull { it.name.endsWith(".xls") } }
        assertTrue(xls.readText().contains("$month-01\t4\t500.5"))
    }

    // The 1st, tapped on the notebook's calendar, opens the day's page; its 点工 opens 修改点工: 半个工 and
    // 确认修改 change that record, none is added; 删除 then removes it.
    @Test
    fun aDaysRecordIsEditedAndDeletedFromTheCalendar() {
        var id: Any? = null
        Waa.openNotebook("13900009325", "三号楼") { uid, (personal, _) ->
            id = Waa.store.insert("business", row("uid", uid, "work_note", personal, "business_type", "1",
                "work_time", "1", "business_time", "$month-01"))["id"]
        }
        Waa.tapDay("1")
        Waa.awaitUi { UserRun.top as? HomeActivityV2 }
        Waa.awaitUi { UserRun.find("上班：1个工") }
        UserRun.tapText("上班：1个工")
        Waa.awaitUi { UserRun.top as? EditWorkAndAccountActivity }
        Waa.awaitUi { UserRun.find("三号楼") }
        UserRun.tapId("tvHalf")
        UserRun.tapId("tvConfirm")
        Waa.awaitUi { Waa.store.findOne("business", "id", id)["work_time"].takeIf { it == "0.5" } }
        assertEquals(1, Waa.store.find("business", "uid", Waa.uid("13900009325")).size)

        Waa.awaitUi { UserRun.follow(); UserRun.top as? HomeActivityV2 }
        Waa.awaitUi { UserRun.find("上班：0.5个工") }
        UserRun.tapText("上班：0.5个工")
        Waa.awaitUi { UserRun.top as? EditWorkAndAccountActivity }
        UserRun.tapId("tvDelete")
        UserRun.tapId("flPositive")
        Waa.awaitUi { Waa.store.find("business", "uid", Waa.uid("13900009325")).takeIf { it.isEmpty() } }
    }

    // A day's 记工流水 and 记账流水 fold and unfold each by its own tap, however far the group above moved it.
    @Test
    fun aDaysGroupsFoldAndUnfoldByTheirOwnTaps() {
        Waa.openNotebook("13900009326", "三号楼") { uid, (personal, _) ->
            Waa.store.insert("business", row("uid", uid, "work_note", personal, "business_type", "1",
                "work_time", "1", "business_time", "$month-01"))
            Waa.store.insert("business", row("uid", uid, "work_note", personal, "business_type", "4",
                "money", "500", "business_time", "$month-01"))
        }
        Waa.tapDay("1")
        Waa.awaitUi { UserRun.top as? HomeActivityV2 }
        Waa.awaitUi { UserRun.find("记账流水") }
        UserRun.tapText("记工流水"); UserRun.tapText("记账流水"); UserRun.tapText("记工流水")
        UserRun.tapText("记账流水")
        assertEquals(4, (UserRun.top as HomeActivityV2).listHome.adapter!!.itemCount)
    }

    // A 点工 day as the app saves it ("1.0", see WorkAndAccountActivityTest) opens in 修改点工 on 1个工,
    // not as a typed count of 1.0 (which would be saved back as a typed count).
    @Test
    fun aSavedWorkDayOpensOnItsOptionInTheEditPage() {
        Waa.openNotebook("13900009327", "三号楼") { uid, (personal, _) ->
            Waa.store.insert("business", row("uid", uid, "work_note", personal, "business_type", "1",
                "work_time", "1.0", "business_time", "$month-01"))
        }
        Waa.tapDay("1")
        Waa.awaitUi { UserRun.top as? HomeActivityV2 }
        Waa.awaitUi { UserRun.find("上班：1.0个工") }
        UserRun.tapText("上班：1.0个工")
        Waa.awaitUi { UserRun.top as? EditWorkAndAccountActivity }
        Waa.awaitUi { UserRun.find("三号楼") }
        assertEquals(android.graphics.Color.WHITE, UserRun.view<TextView>("tvOne").currentTextColor)
        assertTrue(UserRun.view<TextView>("edInputDian").text.toString() != "1.0个工")
    }

    // 钢筋班组's 1st (a day with work), tapped on its calendar, opens the group's day page; 李四's 设置 opens
    // 编辑工友, whose 离场 asks 确定要将此工友离场吗？: 取消 only closes the prompt, 李四 stays in the notebook.
    @Test
    fun cancellingTheLeavePromptKeepsTheWorker() {
        var group = ""
        var li = ""
        Waa.openNotebook("13900009328", "钢筋班组") { uid, (_, g) ->
            group = g
            li = Waa.store.insert("worker", row("uid", uid, "name", "李四", "tel", "13800000001"))["id"].toString()
            Waa.store.insert("note_worker", row("work_note", g, "worker_id", li))
            Waa.store.insert("business", row("uid", uid, "work_note", g, "business_type", "1",
                "work_time", "1", "business_time", "$month-01"))
        }
        Waa.tapDay("1")
        val home = Waa.awaitUi { UserRun.top as? HomeGroupActivityV2 }
        val worker = Waa.awaitUi { home.workerRecyclerView?.let { Waa.rowWith(it, "李四") }?.takeIf { it.isShown } }
        Waa.tapIn(worker, R.id.ivSetting)
        Waa.awaitUi { UserRun.find("编辑工友") }
        UserRun.tapText("离场")
        val prompt = Waa.awaitUi { UserRun.find("确定要将此工友离场吗？") }
        val cancel = prompt.rootView.findViewById<TextView>(R.id.tvNegative) // the prompt's, not 编辑工友's
        assertEquals("取消", cancel.text.toString())
        com.daltato.entry.tap(cancel); UserRun.idle(); UserRun.follow()
        UserRun.pass(1000) // time for a leave request, had one been sent, and the list's reload

        assertNull(UserRun.find("确定要将此工友离场吗？"))
        assertEquals(listOf(li), Waa.store.find("note_worker", "work_note", group).map { it["worker_id"] })
        assertNotNull(Waa.rowWith(home.workerRecyclerView!!, "李四"))
    }
}
