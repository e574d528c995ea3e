package com.daltato.workandaccount.business.workandaccount.ui

import com.daltato.common.UserDataModel
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.openNotebook
import com.daltato.workandaccount.tapDay
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** A notebook's 记工 / 记账 (job 3), from the tab: a work day on the date picked in the calendar, a borrowing. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class WorkAndAccountActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }

    @Before
    fun signedOut() = UserDataModel.getInstance().clear()

    /** The record page closes on saving; a first record's points page opens over it: 继续 leads back to the notebook. */
    private fun backToNotebook() {
        await { UserRun.follow(); UserRun.top.takeIf { it !is WorkAndAccountActivity } }
        if (UserRun.top !is WorkAndAccountHomeEntryActivity) tapId("tvContinue")
        await { UserRun.follow(); UserRun.top as? WorkAndAccountHomeEntryActivity }
    }

    private val month = LocalDate.now().toString().substring(0, 7)

    // 记工 -> 点工: the 1st picked in the date dialog, 1个工, saved; the notebook's calendar then opens the 1st to it.
    @Test
    fun aWorkDayIsRecordedOnThePickedDate() {
        val uid = Waa.openNotebook("13900009311", "三号楼")
        tapId("tvRecWork")
        await { UserRun.top as? WorkAndAccountActivity }
        tapId("rlChooseDate")
        Waa.tapDay("1")
        tapId("tvConfirm")
        tapId("tvOne")
        Thread.sleep(500) // the page takes no second tap within 500 ms
        tapId("tvSave")

        val saved = await { Waa.store.find("business", "uid", uid).firstOrNull() }
        assertEquals(listOf("1", "1.0", "$month-01"), listOf(saved["business_type"], saved["work_time"], saved["business_time"]))
        backToNotebook()
        // the 1st now holds work: the notebook's calendar opens its day page, which lists it
        Waa.tapDay("1")
        await { UserRun.top as? com.daltato.workandaccount.home.HomeActivityV2 }
        assertNotNull(await { UserRun.find("上班：1.0个工") })
    }

    // 记账 -> 借支 keeps its decimals.
    @Test
    fun aBorrowingIsRecordedWithItsDecimals() {
        val uid = Waa.openNotebook("13900009312", "三号楼")
        tapId("tvRecAccount")
        await { UserRun.top as? WorkAndAccountActivity }
        UserRun.type("edInputDebt", "500.5")
        tapId("tvSave")
        val debt = await { Waa.store.find("business", "uid", uid).firstOrNull() }
        assertEquals(listOf("4", "500.5"), listOf(debt["business_type"], debt["money"]))
    }

    // 记账 -> the 工资 tab: the wage is recorded as its own kind (9).
    @Test
    fun aWageIsRecordedOnItsTab() {
        val uid = Waa.openNotebook("13900009313", "三号楼")
        tapId("tvRecAccount")
        await { UserRun.top as? WorkAndAccountActivity }
        UserRun.tapText("工资")
        UserRun.press("edInputExpenditure") // focused as a user's tap does: its underline follows the focus
        UserRun.type("edInputExpenditure", "3000")
        tapId("tvSave")
        val wage = await { Waa.store.find("business", "uid", uid).firstOrNull() }
        assertEquals(listOf("9", "3000"), listOf(wage["business_type"], wage["money"]))
    }

    // 记工 -> the 工量 tab: 12.5 of the first unit (平方米) is recorded as a work load (2), not as hours.
    @Test
    fun aWorkLoadIsRecordedAsAQuantity() {
        val uid = Waa.openNotebook("13900009314", "三号楼")
        tapId("tvRecWork")
        await { UserRun.top as? WorkAndAccountActivity }
        UserRun.tapText("工量")
        UserRun.type("edInputWorkLoad", "12.5")
        tapId("tvSave")
        val load = await { Waa.store.find("business", "uid", uid).firstOrNull() }
        assertEquals(listOf("2", "12.5", "1"), listOf(load["business_type"], load["unit_num"], load["unit"]))
        backToNotebook()
        Waa.tapDay(LocalDate.now().dayOfMonth.toString()) // today's page lists it
        await { UserRun.top as? com.daltato.workandaccount.home.HomeActivityV2 }
        assertNotNull(await { UserRun.find("12.5平方米") })
    }
}
