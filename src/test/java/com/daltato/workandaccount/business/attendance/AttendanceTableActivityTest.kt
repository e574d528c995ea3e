/*
 * Opens a team notebook's attendance table and checks the current month's data in it. The test
 * signs a member in and creates both notebooks through Waa. It writes one day of work into the
 * group notebook directly in the test store. Then it taps 记工记账, the row's llBill and
 * llAttendanceGroup, and reads the SmartTable's tableData. The expected title and day column come
 * from LocalDate.now(), so the test follows the device's date.
 */
package com.daltato.workandaccount.business.attendance

import android.widget.TextView
import com.bin.david.form.core.SmartTable
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.Store.row
import java.time.LocalDate

/** A team notebook's 考勤表 (账本 row → 统计 → 考勤表): each month's table with the member's days of work. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the table draws cells past a legacy bitmap's edge, which legacy graphics can't
@RunWith(RobolectricTestRunner::class)
class AttendanceTableActivityTest {
    companion object {
        /**
         * Reading TestServer.url starts the server before the app starts in the test.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Test
    fun theAttendanceTableShowsTheMonthsWork() {
        UserRun.start()
        UserRun.login("13900009383")
        val uid = Waa.uid("13900009383")
        val (_, group) = Waa.notebooks(uid)
        tapText("记工记账")
        // Waa.row waits until the tab lists the notebook, so the tab has loaded before the work
        // record is inserted.
        val book = Waa.row("钢筋班组")
        val today = LocalDate.now() // a day of work, recorded once the tab shows
        Waa.store.insert("business", row("uid", uid, "work_note", group, "business_type", "1", "work_time", "1",
            "work_time_hour", "0", "overtime", "0", "money", "300", "business_time", today.toString(),
            "bookkeeping_source", "31"))
        Waa.tapIn(book, R.id.llBill)
        tapId("llAttendanceGroup")
        // await here is Waa.awaitUi, which lets 32 ms of device time pass per try, for up to 200
        // tries.
        await { UserRun.top as? AttendanceTableActivity }
        assertEquals("钢筋班组", UserRun.view<TextView>("tvWorkNoteName").text.toString())
        // A height above zero means the table has been laid out. Before that, its data may not be
        // filled in yet.
        val table = await { UserRun.view<SmartTable<Any>>("smartTableAttendance").takeIf { it.height > 0 } }
        // monthValue is padded to two digits, so month 3 reads 03月.
        val month = "${today.year}年${"%02d".format(today.monthValue)}月"
        assertEquals(month, UserRun.view<TextView>("tvTableTitle").text.toString())
        val data = table.tableData
        // Reads the first data row (data.t[0]) under the named column. first throws if no column
        // has that name.
        fun cell(column: String) = data.columns.first { it.columnName == column }.getData(data.t[0]).toString()
        assertEquals("我", cell("姓名"))
        // Day columns are named without padding, so day 7 is "7日". It should hold "1" for the one
        // work_time recorded.
        assertEquals("1", cell("${today.dayOfMonth}日"))
    }
}
