/*
 * Checks that a group notebook's bill screen shows a workmate's totals by kind of record. The test
 * seeds the store directly with worker 李四, his link to 钢筋班组 through note_worker, and two business
 * rows on day 02 of this month. One row has business_type "1" and one unit of work_time; the other
 * has business_type "4" and money 300. It then opens the screen from the tab's row through llBill
 * and waits until those texts appear.
 */
package com.daltato.workandaccount.business.billFlow

import android.widget.TextView
import com.daltato.common.UserDataModel
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store.row
import java.time.LocalDate

/** A group notebook's 账单 (the tab's row): each workmate's totals, 李四's 点工 and 借支. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class GroupBillFlowStatisticsActivityWorkMateV4Test {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }

    /**
     * Clearing the user model makes each test start signed out.
     */
    @Before
    fun signedOut() = UserDataModel.getInstance().clear()

    @Test
    fun theGroupBillListsEachWorkmatesTotals() {
        // LocalDate.toString is ISO yyyy-MM-dd, so the first seven characters give yyyy-MM, and
        // "$month-02" is the second day of the current month.
        val month = LocalDate.now().toString().substring(0, 7)
        UserRun.start()
        UserRun.login("13900009331")
        val uid = Waa.uid("13900009331")
        val (_, group) = Waa.notebooks(uid)
        // insert returns the stored row with its assigned id. That id, as text, is the worker_id
        // of the rows below.
        val li = Waa.store.insert("worker", row("uid", uid, "name", "李四", "tel", "13900001111"))["id"].toString()
        // Links 李四 to the group notebook, not only to the member's contacts.
        Waa.store.insert("note_worker", row("work_note", group, "worker_id", li))
        Waa.store.insert("business", row("uid", uid, "work_note", group, "business_type", "1", "worker_id", li,
            "work_time", "1", "business_time", "$month-02"))
        Waa.store.insert("business", row("uid", uid, "work_note", group, "business_type", "4", "worker_id", li,
            "money", "300", "business_time", "$month-02"))
        UserRun.tapText("记工记账")
        Waa.tapIn(Waa.row("钢筋班组"), R.id.llBill)
        // awaitUi keeps advancing device time until the bill activity is on top.
        await { UserRun.top as? GroupBillFlowStatisticsActivityWorkMateV4 }
        // 李四's card: his 点工 and his 借支, and 对账 for his own flow
        await { UserRun.find("李四") }
        // containsAll checks only that each text is shown somewhere, not its order or its card.
        // "上班：1个工" reflects work_time "1", and "¥300" reflects the money of the type-"4" row.
        await { UserRun.texts().takeIf { it.containsAll(listOf("李四", "点工", "上班：1个工", "借支", "¥300")) } }
        assertEquals("对账", UserRun.view<TextView>("allBill").text.toString())
    }
}
