package com.daltato.workandaccount.business.contact

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.contact.wage.WageContactListActivity
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.group.GroupRecordWorkPointFragment
import com.daltato.workandaccount.widget.contact.ContactInfoEditDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A team notebook's 记工 page: with 自动计算工资 on, its wage-rules button opens 批量工资设置, where 添加工友 joins the notebook. */
@RunWith(RobolectricTestRunner::class)
class WageContactListActivityTest {

    @Test
    fun aWorkmateAddedOnTheWageScreenJoinsTheNotebook() {
        val (_, group) = Waa.signInWithNotebooks("9363")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WorkAndAccountHomeEntryActivity.start(host,
            RecordNoteEntity(group, "钢筋班组", 1, "0", 0, null, null, null, null, 0), false, false)
        val book = Robolectric.buildActivity(WorkAndAccountHomeEntryActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().visible().get()
        book.findViewById<View>(R.id.tvRecWork).performClick()
        val record = Robolectric.buildActivity(WorkAndAccountActivity::class.java,
            shadowOf(book).nextStartedActivity).setup().visible().get()
        val page = await {
            record.supportFragmentManager.fragments.filterIsInstance<GroupRecordWorkPointFragment>().first().view
        }
        page.findViewById<View>(R.id.llAutoWage).performClick()
        await { Waa.store.findOne("work_note", "id", group)["fee_switch"].takeIf { it == "1" } }
        await { page.findViewById<View>(R.id.tvGoWageRules).takeIf { it.visibility == View.VISIBLE } }.performClick()

        val open = await { shadowOf(record).nextStartedActivity }
        assertEquals(WageContactListActivity::class.java.name, open.component!!.className)
        val wage = Robolectric.buildActivity(WageContactListActivity::class.java, open).setup().visible().get()
        wage.findViewById<View>(R.id.tvAdd).performClick()
        val edit = await { wage.supportFragmentManager.fragments.filterIsInstance<ContactInfoEditDialogFragment>().first().view }
        edit.findViewById<EditText>(R.id.edInputName).setText("王五")
        edit.findViewById<View>(R.id.tvPositive).performClick()

        val id = await { Waa.store.find("worker", "uid", "9363").singleOrNull { it["name"] == "王五" } }["id"]
        await { Waa.store.find("note_worker", "work_note", group).singleOrNull()?.takeIf { it["worker_id"] == id } }
    }
}
