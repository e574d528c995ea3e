package com.daltato.workandaccount.business.incomespending

import android.widget.EditText
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.entry.tap
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.incomespending.activity.EditIncomeSpendActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** An entry of the tab's money page, tapped: editing an income changes that entry; 删除 removes a spending. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class EditIncomeSpendActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { TestServer.url }
    }

    @Before
    fun signedOut() { com.daltato.common.UserManager.getInstance().clear() }

    /** Signed in as [tel] with one entry of [type] and [money] in 三号楼, opened from the money page; its id and the book's. */
    private fun openEntry(tel: String, type: String, money: String): Pair<String, String> {
        UserRun.start()
        UserRun.login(tel)
        val uid = Waa.uid(tel)
        val (personal, _) = Waa.notebooks(uid)
        val id = Waa.record(uid, personal, type, money, LocalDate.now().toString())
        tapText("记工记账")
        await { UserRun.find("三号楼") }
        tapId("tvMoneyTitle")
        UserRun.pass(1000)
        val shown = if (type == "8") "+$money" else "-$money"
        await { UserRun.find(shown.substring(1)) } // the month's totals have come
        UserRun.scrollTo(shown)
        tap(Waa.row(shown)); UserRun.idle(); UserRun.follow()
        await { UserRun.top as? EditIncomeSpendActivity }
        await { UserRun.view<EditText>("edInputContent").takeIf { it.text.toString() == money } }
        return id to personal
    }

    @Test
    fun editingAnIncomeUpdatesTheEntry() {
        val (id, personal) = openEntry("13900009385", "8", "120")
        UserRun.type("edInputContent", "150.5")
        tapId("tvConfirm")

        await { Waa.store.findOne("business", "id", id)["money"].takeIf { it == "150.5" } }
        assertEquals(1, Waa.store.find("business", "work_note", personal).size)
    }

    // 删除 on a spending entry asks 确定要删除吗？ and removes it.
    @Test
    fun deletingASpendingRemovesIt() {
        val (_, personal) = openEntry("13900009386", "5", "20")
        tapId("tvDelete")
        await { UserRun.find("确定要删除吗？") }
        tapId("flPositive")

        await { Waa.store.find("business", "work_note", personal).takeIf { it.isEmpty() } }
    }
}
