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
import com.daltato.workandaccount.business.contact.ui.NotebookContactRemoveActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Store.row

/** A team notebook's workmates (+ 加人 / - 减人 of the group record page): rename one in the contact book, let one leave. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class NotebookContactActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Before
    fun signedOut() { com.daltato.common.UserManager.getInstance().clear() }

    /** Signed in as [tel] with workmate [name] in 钢筋班组 (when [joined]), on its record page; the notebook's and the workmate's ids. */
    private fun recordPage(tel: String, name: String, joined: Boolean): Pair<String, String> {
        UserRun.start()
        UserRun.login(tel)
        val uid = Waa.uid(tel)
        val (_, group) = Waa.notebooks(uid)
        val id = Waa.store.insert("worker", row("uid", uid, "name", name, "tel", "13800000001"))["id"].toString()
        if (joined) Waa.store.insert("note_worker", row("work_note", group, "worker_id", id))
        tapText("记工记账")
        Waa.tapIn(Waa.row("钢筋班组"), R.id.tvRecordWork)
        UserRun.pass(1000); UserRun.follow()
        await { UserRun.top as? WorkAndAccountActivity }
        return group to id
    }

    // + 加人 opens the contact book, where 编辑 renames 张三.
    @Test
    fun aWorkmateIsRenamedInTheContactBook() {
        val (_, id) = recordPage("13900009361", "张三", false)
        tapId("llWorkersAdd")
        await { UserRun.top as? ContactListActivity }
        Waa.tapIn(Waa.row("张三"), R.id.ivSetting)
        UserRun.type("edInputName", "张三丰")
        tapId("tvPositive")

        await { Waa.store.findOne("worker", "id", id)["name"].takeIf { it == "张三丰" } }
        await { UserRun.find("张三丰") }
    }

    // 删除工友: the notebook's workmates (not 王五 of the contact book) leave the notebook after 确定, and the screen closes.
    @Test
    fun chosenWorkmatesLeaveTheNotebook() {
        val (group, _) = recordPage("13900009362", "李四", true)
        Waa.store.insert("worker", row("uid", Waa.uid("13900009362"), "name", "王五", "tel", "13800000002"))
        tapId("llWorkersSub")
        val screen = await { UserRun.top as? NotebookContactRemoveActivity }
        await { UserRun.find("李四") }
        tapId("llCheckAll")
        assertEquals("离场（1人）", UserRun.view<TextView>("tvChooseConfirm").text.toString())
        tapId("tvChooseConfirm")
        await { UserRun.find("确定要将这些工友离场吗？") }
        tapId("tvPositive")

        await { screen.takeIf { it.isFinishing } }
        assertTrue(Waa.store.find("note_worker", "work_note", group).isEmpty())
    }
}
