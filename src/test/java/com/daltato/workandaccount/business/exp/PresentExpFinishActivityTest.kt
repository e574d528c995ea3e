package com.daltato.workandaccount.business.exp

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.exp.key.PresentExpKey
import com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishActivity
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import com.daltato.workandaccount.business.incomespending.fragment.add.RememberSpendFragment
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** While the exp switch is on, a saved spending asks for points and the points screen shows what was given. */
@RunWith(RobolectricTestRunner::class)
class PresentExpFinishActivityTest {

    @Test
    fun aSpendingSavedInExpModeOpensThePointsScreen() {
        val (personal, _) = Waa.signInWithNotebooks("9331")
        PresentExpKey.setIsPresentExp("1")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IncomeAndSpendActivity.start(host, RecordNoteEntity(personal, "三号楼", 2, "0", 0, null, null, null, null, 0), 1)
        val screen = Robolectric.buildActivity(IncomeAndSpendActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        val page = await {
            screen.supportFragmentManager.fragments.filterIsInstance<RememberSpendFragment>().first().view?.takeIf {
                it.findViewById<TextView>(R.id.tvProject).text.toString() == "三号楼" &&
                    (it.findViewById<RecyclerView>(R.id.rcClassify).adapter?.itemCount ?: 0) > 0
            }
        }
        page.findViewById<EditText>(R.id.edInputDebt).setText("35.5")
        page.findViewById<View>(R.id.tvSave).performClick()

        val points = await { shadowOf(screen).nextStartedActivity }
        assertEquals(PresentExpFinishActivity::class.java.name, points.component!!.className)
        assertEquals(10, points.getIntExtra("number", 0))
        val saved = Waa.store.find("business", "work_note", personal).single()
        assertEquals("1", saved["give_integral_type"])
        assertFalse(PresentExpUtil.isPresentExp())
    }
}
