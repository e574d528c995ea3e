/*
 * Checks that picking every contact in the contact book adds all of them to a team notebook. Two
 * workers are inserted for the member before the tab opens. The notebook's record page is reached
 * through tvRecordWork, and tvAddWorker opens ContactListActivity. After llCheckAll, the confirm
 * button should count both workers. Confirming should write one note_worker row per worker for the
 * group notebook; the test waits on the store, then on the record page showing 张三 again.
 */
package com.daltato.workandaccount.business.contact

import android.widget.TextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.contact.ui.ContactListActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store.row

/** A team notebook's 添加工友: the contact book opens, "全选" picks every workmate and "确定" adds them to the notebook. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class ContactListActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Test
    fun checkAllAddsEveryWorkmateToTheNotebook() {
        UserRun.start()
        UserRun.login("13900009387")
        val uid = Waa.uid("13900009387")
        val (_, group) = Waa.notebooks(uid)
        // Both workers share one phone number; only their names differ.
        val ids = listOf("阿明", "张三").map { Waa.store.insert("worker", row("uid", uid, "name", it, "tel", "13800000001"))["id"].toString() }
        tapText("记工记账")
        Waa.tapIn(Waa.row("钢筋班组"), R.id.tvRecordWork) // the notebook opens on its record page
        // Lets a second of device time pass so the record page's delayed work runs, then follows
        // the screen that was opened.
        UserRun.pass(1000); UserRun.follow()
        await { UserRun.top as? WorkAndAccountActivity }
        tapId("tvAddWorker")
        await { UserRun.top as? ContactListActivity }
        // Waiting for the list to show 张三 makes 全选 act on both loaded rows.
        await { UserRun.find("张三") }
        tapId("llCheckAll")
        // 2 is the number of workers inserted above.
        assertEquals("确定（2人）", UserRun.view<TextView>("tvChooseConfirm").text.toString())
        tapId("tvChooseConfirm")

        // Both lists are sorted, so the order the rows were written in does not matter. takeIf
        // gives null until they match, so await keeps polling.
        await { Waa.store.find("note_worker", "work_note", group).map { it["worker_id"].toString() }.sorted().takeIf { it == ids.sorted() } }
        await { UserRun.top as? WorkAndAccountActivity }
        await { UserRun.find("张三") }
    }
}
