package com.daltato.workandaccount.business.contact

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.contact.ui.ContactListActivity
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.business.contact.ui.NotebookContactActivity
import com.daltato.workandaccount.business.contact.ui.NotebookContactRemoveActivity
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import com.daltato.workandaccount.widget.contact.ContactListView
import com.daltato.workandaccount.widget.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Store.row

/** A team notebook's workmates (选择工友 / 删除工友 of the group record page): add from the contact book, rename, leave. */
@RunWith(RobolectricTestRunner::class)
class NotebookContactActivityTest {

    private fun laidOut(v: View) = v.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    private fun worker(uid: String, name: String) =
        Waa.store.insert("worker", row("uid", uid, "name", name, "tel", "13800000001"))["id"].toString()

    // 添加工友 picks 张三 from the contact book into the notebook; a long press renames him.
    @Test
    fun aWorkmateIsAddedFromTheContactBookAndRenamed() {
        val (_, group) = Waa.signInWithNotebooks("9361")
        val id = worker("9361", "张三")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Fragment()
        host.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        ContactListLauncher.startNotebookContactList(page, group, null, 1)
        val screen = Robolectric.buildActivity(NotebookContactActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        Waa.views(laidOut(screen.window.decorView), R.id.llContactAdd).forEach { it.performClick() }
        val pick = shadowOf(screen).nextStartedActivity
        val book = Robolectric.buildActivity(ContactListActivity::class.java, pick).setup().get()
        await { book.findViewById<ContactListView>(R.id.contactListView).sourceDataCount.takeIf { it == 1 } }
        book.findViewById<View>(R.id.llCheckAll).performClick()
        book.findViewById<View>(R.id.tvChooseConfirm).performClick()
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, null)

        await { Waa.store.find("note_worker", "work_note", group).singleOrNull()?.takeIf { it["worker_id"] == id } }
        val grid = screen.findViewById<RecyclerView>(R.id.rvNotebookContact)
        await { Waa.rowWith(laidOut(grid) as RecyclerView, "张三") }.performLongClick()
        val edit = await { screen.supportFragmentManager.fragments.filterIsInstance<ContactInfoEditDialogFragment>().first().view }
        edit.findViewById<EditText>(R.id.edInputName).setText("张三丰")
        edit.findViewById<View>(R.id.tvPositive).performClick()
        await { Waa.store.findOne("worker", "id", id)["name"].takeIf { it == "张三丰" } }
    }

    // 删除工友: the chosen workmates leave the notebook after 确定, and the screen closes.
    @Test
    fun chosenWorkmatesLeaveTheNotebook() {
        val (_, group) = Waa.signInWithNotebooks("9362")
        val id = worker("9362", "李四")
        Waa.store.insert("note_worker", row("work_note", group, "worker_id", id))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NotebookContactRemoveActivity.start(host, group)
        val screen = Robolectric.buildActivity(NotebookContactRemoveActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().visible().get()
        await { Waa.rowWith(laidOut(screen.findViewById<View>(R.id.rvContact)) as RecyclerView, "李四") }
        screen.findViewById<View>(R.id.llCheckAll).performClick()
        assertEquals("离场（1人）", screen.findViewById<TextView>(R.id.tvChooseConfirm).text.toString())
        screen.findViewById<View>(R.id.tvChooseConfirm).performClick()
        val dialog = await { screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last().view }
        assertEquals("确定要将这些工友离场吗？", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<View>(R.id.tvPositive).performClick()

        await { screen.takeIf { it.isFinishing } }
        assertTrue(Waa.store.find("note_worker", "work_note", group).isEmpty())
    }
}
