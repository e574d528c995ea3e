package com.daltato.workandaccount.business.incomespending

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.incomespending.activity.EditIncomeSpendActivity
import com.daltato.workandaccount.business.incomespending.fragment.edit.EditIncomeFragment
import com.daltato.workandaccount.business.incomespending.fragment.edit.EditSpendFragment
import com.daltato.common.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Editing an income entry (as the money page opens it) changes that entry; no second one is posted. */
@RunWith(RobolectricTestRunner::class)
class EditIncomeSpendActivityTest {

    @Test
    fun editingAnIncomeUpdatesTheEntry() {
        val (personal, _) = Waa.signInWithNotebooks("9321")
        val id = Waa.record("9321", personal, "8", "120", LocalDate.now().toString())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EditIncomeSpendActivity.start(host, 8, id)
        val screen = Robolectric.buildActivity(EditIncomeSpendActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        val amount = await {
            screen.supportFragmentManager.fragments.filterIsInstance<EditIncomeFragment>().first().view
                ?.findViewById<EditText>(R.id.edInputContent)?.takeIf { it.text.toString() == "120" }
        }
        amount.setText("150.5")
        screen.findViewById<View>(R.id.tvConfirm).performClick()

        await { Waa.store.findOne("business", "id", id)["money"].takeIf { it == "150.5" } }
        assertEquals(1, Waa.store.find("business", "work_note", personal).size)
    }

    // 删除 on a spending entry asks 确定要删除吗？ and removes it.
    @Test
    fun deletingASpendingRemovesIt() {
        val (personal, _) = Waa.signInWithNotebooks("9322")
        val id = Waa.record("9322", personal, "5", "20", LocalDate.now().toString())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EditIncomeSpendActivity.start(host, 5, id)
        val screen = Robolectric.buildActivity(EditIncomeSpendActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        val page = await {
            screen.supportFragmentManager.fragments.filterIsInstance<EditSpendFragment>().first().view
                ?.takeIf { it.findViewById<EditText>(R.id.edInputContent).text.toString() == "20" }
        }
        page.findViewById<View>(R.id.tvDelete).performClick()
        val dialog = await { screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last().dialog!!.window!!.decorView }
        assertEquals("确定要删除吗？", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<View>(R.id.flPositive).performClick()

        await { screen.takeIf { it.isFinishing } }
        assertEquals(0, Waa.store.find("business", "work_note", personal).size)
    }
}

