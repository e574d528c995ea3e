package com.daltato.workandaccount.business.workandaccount.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.await
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.launch.WorkNoteBookListFragment
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 记账's 支出去哪儿了？ opens the 迁移公告; its button closes the record pages and turns the tab to its money page. */
@Config(qualifiers = "h4000dp")
@RunWith(RobolectricTestRunner::class)
class SpendGoWhereActivityTest {

    private fun toolbar(v: View): Toolbar? = v as? Toolbar
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { toolbar(g.getChildAt(it)) } }

    @Test
    fun theNoticeLeadsToTheTabsMoneyPage() {
        val (personal, _) = Waa.signInWithNotebooks("9364")
        val tab = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        tab.supportFragmentManager.beginTransaction().add(android.R.id.content, WorkNoteBookListFragment(tab)).commitNow()
        val pager = await { Waa.views(tab.window.decorView, R.id.vpGroupRec).first() as ViewPager }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WorkAndAccountHomeEntryActivity.start(host,
            RecordNoteEntity(personal, "三号楼", 2, "0", 0, null, null, null, null, 0), false, false)
        val book = Robolectric.buildActivity(WorkAndAccountHomeEntryActivity::class.java,
            shadowOf(host).nextStartedActivity).setup().visible().get()
        book.findViewById<View>(R.id.tvRecAccount).performClick()
        val record = Robolectric.buildActivity(WorkAndAccountActivity::class.java,
            shadowOf(book).nextStartedActivity).setup().visible().get()
        val bar = toolbar(record.window.decorView)!!
        assertEquals("支出去哪儿了？", bar.menu.getItem(0).title.toString())
        bar.menu.performIdentifierAction(bar.menu.getItem(0).itemId, 0)

        val notice = Robolectric.buildActivity(SpendGoWhereActivity::class.java, shadowOf(record).nextStartedActivity)
            .setup().visible().get()
        notice.findViewById<View>(R.id.tvGoMoney).performClick()
        await { pager.takeIf { it.currentItem == 1 } }
        assertTrue(record.isFinishing)
    }
}
