package com.daltato.workandaccount.business.workandaccount.ui

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.common.UserDataModel
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.tap
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.R
import com.daltato.workandaccount.openNotebook
import com.daltato.workandaccount.tapDay
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.launch.WorkAndAccountHomeEntryActivity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.EditDialog
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate

/** A notebook's 记工 / 记账, from the tab: a work day on the date picked in the calendar, a borrowing. */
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

    /** The text view showing [text] on the page in view (the pager's pages repeat their views side by side). */
    private fun inView(text: String) = UserRun.roots().flatMap { UserRun.all(it, android.widget.TextView::class.java) }
        .first { it.text.toString() == text && IntArray(2).also { at -> it.getLocationInWindow(at) }[0] in 0 until it.rootView.width }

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

    // 记工 -> 点工 with 加班时长 picked (the picker's 4th cell, 2小时): the day goes out with its overtime.
    @Test
    fun aWorkDayIsRecordedWithOvertime() {
        val uid = Waa.openNotebook("13900009315", "三号楼")
        tapId("tvRecWork")
        await { UserRun.top as? WorkAndAccountActivity }
        tapId("tvOne")
        val label = inView("加班时长") // the 点工 page's (the 包工 page beside it has one too)
        UserRun.reveal(label); tap(label); UserRun.idle()
        await { UserRun.find("加班时长") }
        UserRun.tapCell("gvTime", 3)
        await { inView("2小时") }
        Thread.sleep(500)
        tapId("tvSave")
        val saved = await { Waa.store.find("business", "uid", uid).firstOrNull() }
        assertEquals(listOf("1", "1.0", "2"), listOf(saved["business_type"], saved["work_time"], saved["overtime"]))
    }

    // 记工 -> the 短工 tab: a short job's pay is recorded as its own kind (3).
    @Test
    fun aShortJobIsRecordedOnItsTab() {
        val uid = Waa.openNotebook("13900009316", "三号楼")
        tapId("tvRecWork")
        await { UserRun.top as? WorkAndAccountActivity }
        tapText("短工")
        UserRun.type("edInputWages", "200")
        tapId("tvSave")
        val short = await { Waa.store.find("business", "uid", uid).firstOrNull() }
        assertEquals(listOf("3", "200"), listOf(short["business_type"], short["money"]))
    }

    // 记账 -> 借支, 保存并再记一笔: the page stays, emptied, for a second borrowing.
    @Test
    fun saveAndRecordAnotherKeepsThePage() {
        val uid = Waa.openNotebook("13900009317", "三号楼")
        tapId("tvRecAccount")
        await { UserRun.top as? WorkAndAccountActivity }
        UserRun.type("edInputDebt", "100")
        tapId("tvSaveAndRetry")
        await { Waa.store.find("business", "uid", uid).firstOrNull() }
        await { UserRun.follow(); UserRun.top as? com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishActivity }
        tapId("tvContinue") // a first record's points page; the record page stays under it
        await { UserRun.follow(); UserRun.top as? WorkAndAccountActivity }
        await { UserRun.view<android.widget.EditText>("edInputDebt").takeIf { it.text.isEmpty() } }
        Thread.sleep(500)
        UserRun.type("edInputDebt", "200") // (below 100 a borrowing asks to confirm)
        tapId("tvSave")
        await { Waa.store.find("business", "uid", uid).takeIf { it.size == 2 } }
        assertEquals(listOf("100", "200"), Waa.store.find("business", "uid", uid).map { it["money"] })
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

    // A category's 编辑 (in the 分类 list) opens the rename dialog; re-created by a rotation, it still renames that category.
    @Test
    fun theCategoryRenameDialogStaysARenameWhenRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        EditDialog.showEdit(controller.get().supportFragmentManager, CategoryInfo("7", "钢筋"))
        controller.get().supportFragmentManager.executePendingTransactions()

        controller.recreate()
        ShadowLooper.idleMainLooper()

        val dialog = controller.get().supportFragmentManager.fragments.filterIsInstance<EditDialog>().single()
        assertEquals("修改分类", dialog.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
