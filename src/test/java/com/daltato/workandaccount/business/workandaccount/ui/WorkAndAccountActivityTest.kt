package com.daltato.workandaccount.business.workandaccount.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.calendar.ui.dialog.BottomCalendarDialogFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordBorrowFragment
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordWorkPointFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notebook's page (job 2) opens 记账 / 记工 (job 3): a borrowing keeps its decimals, a work day its picked date. */
@RunWith(RobolectricTestRunner::class)
class WorkAndAccountActivityTest {

    private fun openBook(id: String): WorkAndAccountHomeEntryActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WorkAndAccountHomeEntryActivity.start(host,
            RecordNoteEntity(id, "三号楼", 2, "0", 0, null, null, null, null, 0), false, false)
        return Robolectric.buildActivity(WorkAndAccountHomeEntryActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().visible().get()
    }

    @Test
    fun aBorrowingIsRecordedFromTheNotebookWithItsDecimals() {
        val (personal, _) = Waa.signInWithNotebooks("9311")
        val book = openBook(personal)
        book.findViewById<View>(R.id.tvRecAccount).performClick()
        val screen = Robolectric.buildActivity(WorkAndAccountActivity::class.java,
            shadowOf(book).nextStartedActivity).setup().visible().get()
        val page = await {
            screen.supportFragmentManager.fragments.filterIsInstance<RecordBorrowFragment>().first().view
                ?.takeIf { it.findViewById<View>(R.id.edInputDebt) != null }
        }
        page.findViewById<EditText>(R.id.edInputDebt).setText("500.5")
        page.findViewById<View>(R.id.tvSave).performClick()

        val saved = await { Waa.store.find("business", "work_note", personal).firstOrNull() }
        assertEquals("4", saved["business_type"])
        assertEquals("500.5", saved["money"])
    }

    // 记工 -> 点工: the 1st picked in the date dialog, one day of work saved for it.
    @Test
    fun aWorkDayIsRecordedOnThePickedDate() {
        val (personal, _) = Waa.signInWithNotebooks("9312")
        val book = openBook(personal)
        book.findViewById<View>(R.id.tvRecWork).performClick()
        val screen = Robolectric.buildActivity(WorkAndAccountActivity::class.java,
            shadowOf(book).nextStartedActivity).setup().visible().get()
        val page = await {
            screen.supportFragmentManager.fragments.filterIsInstance<RecordWorkPointFragment>().first().view
                ?.takeIf { it.findViewById<View>(R.id.rlDate) != null }
        }
        page.findViewById<View>(R.id.rlDate).performClick()
        val dialog = await { screen.supportFragmentManager.fragments.filterIsInstance<BottomCalendarDialogFragment>().first().view }
        val first = await { Waa.views(dialog, R.id.tvDay).last { (it as TextView).text == "1" } } // this month's page is the last
        generateSequence(first) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        Thread.sleep(500) // the page takes no second tap within 500 ms
        page.findViewById<View>(R.id.tvSave).performClick()

        val saved = await { Waa.store.find("business", "work_note", personal).firstOrNull() }
        val month = java.time.LocalDate.now().toString().substring(0, 7)
        assertEquals(listOf("1", "1.0", "$month-01"), listOf(saved["business_type"], saved["work_time"], saved["business_time"]))
    }
}
