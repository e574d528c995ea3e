package com.daltato.workandaccount.business.workandaccount.ui

import androidx.viewpager.widget.ViewPager
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 记账's 支出去哪儿了？ opens the 迁移公告; its button closes the record pages and turns the tab to its money page. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class SpendGoWhereActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }


    @Test
    fun theNoticeLeadsToTheTabsMoneyPage() {
        UserRun.start()
        UserRun.login("13900009364")
        Waa.notebooks(Waa.uid("13900009364"))
        tapText("记工记账")
        Waa.tapIn(Waa.row("三号楼"), R.id.tvCalendar)
        await { UserRun.top as? WorkAndAccountHomeEntryActivity }
        tapId("tvRecAccount")
        val record = await { UserRun.top as? WorkAndAccountActivity }
        tapText("支出去哪儿了？")
        await { UserRun.top as? SpendGoWhereActivity }
        tapId("tvGoMoney")
        // a first record not yet saved: the record page asks before it leaves (the first points wait)
        tapText("狠心离开")
        await { record.takeIf { it.isFinishing } }
        UserRun.follow()
        while (UserRun.top !is com.daltato.entry.MainActivity) UserRun.back() // the notice, if still open
        val pager = await { UserRun.top.findViewById<ViewPager>(UserRun.id("vpGroupRec")) }
        await { pager.takeIf { it.currentItem == 1 } }
        UserRun.pass(1000)
        assertTrue(UserRun.view<android.view.View>("tvIncomeYear").isShown)
    }
}
