package com.daltato.workandaccount.business.workandaccount.ui

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.single.RecordBorrowFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notebook's page (job 2) opens 记账 (job 3): a borrowing is sent to api/business/add with its decimals. */
@RunWith(RobolectricTestRunner::class)
class WorkAndAccountActivityTest {

    @Test
    fun aBorrowingIsRecordedFromTheNotebookWithItsDecimals() {
        val (personal, _) = Waa.signInWithNotebooks("9311")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WorkAndAccountHomeEntryActivity.start(host,
            RecordNoteEntity(personal, "三号楼", 2, "0", 0, null, null, null, null, 0), false, false)
        val book = Robolectric.buildActivity(WorkAndAccountHomeEntryActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().visible().get()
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
}
