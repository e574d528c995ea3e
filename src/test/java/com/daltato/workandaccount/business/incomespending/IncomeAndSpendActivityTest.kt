/*
 * Drives the app as a member from sign-in to a saved income record, then reads the record back
 * from the test server's store. It seeds the member's two notebooks, opens the 记工记账 tab's money
 * page, and picks 其他收入 on the 三号楼 row of the income sheet. It then types 120 and saves. Each await
 * polls until the screen or store reaches the state the next tap relies on, so the steps must run
 * in this order.
 */
package com.daltato.workandaccount.business.incomespending

import android.widget.TextView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 记收入 from the tab's money page: the amount is saved to the chosen book under its first income category. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class IncomeAndSpendActivityTest {
    companion object {
        /**
         * Reading the address starts the test server before the app launches, since the app reads
         * it only once.
         */
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Test
    fun incomeIsSavedToTheBookUnderItsCategory() {
        UserRun.start()
        UserRun.login("13900009384")
        val uid = Waa.uid("13900009384")
        val (personal, _) = Waa.notebooks(uid)
        tapText("记工记账")
        await { UserRun.find("三号楼") }
        tapId("tvMoneyTitle")
        UserRun.pass(1000)
        tapId("tvIncome")
        Waa.tapIn(Waa.row("三号楼"), R.id.llItemPersonOther)
        await { UserRun.top as? IncomeAndSpendActivity }
        // Waits until the project label holds the chosen book's name, so the save goes to that
        // book.
        await { UserRun.view<TextView>("tvProject").text.toString().takeIf { it == "三号楼" } }
        UserRun.type("edInputDebt", "120")
        tapId("tvSave")

        // singleOrNull stays null until exactly one record exists for the personal book, so a
        // missing or duplicated save keeps the wait going.
        val saved = await { Waa.store.find("business", "work_note", personal).singleOrNull() }
        // Type "8" is the type the money page sums as 收入 (see ProjectIncomeSpendingDialogTest).
        assertEquals(listOf("8", "120", "31"), listOf(saved["business_type"], saved["money"], saved["bookkeeping_source"]))
    }
}
