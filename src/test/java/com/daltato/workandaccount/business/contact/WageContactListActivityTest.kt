/*
 * Follows a team notebook's wage-rule path: turning on automatic wages, adding a workmate on the
 * wage screen, and setting his daily wage. Each step is checked in the test store as well as on
 * screen. The store checks are fee_switch on the work_note row, the new worker and his note_worker
 * row, and a fee_standard row keyed by workerId. The test ends by waiting for the list row to show
 * the wage in place of 未设置.
 */
package com.daltato.workandaccount.business.contact

import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.UserRun
import com.daltato.entry.UserRun.tapId
import com.daltato.entry.UserRun.tapText
import com.daltato.workandaccount.R
import com.daltato.workandaccount.Waa
import com.daltato.workandaccount.Waa.awaitUi as await
import com.daltato.workandaccount.business.contact.wage.WageContactListActivity
import com.daltato.workandaccount.business.workandaccount.ui.WorkAndAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A team notebook's 记工: 自动计算工资 turns on, 工资规则 opens 批量工资设置, where a workmate added joins the notebook and gets his wage rule. */
@Config(shadows = [ShadowDexFileOfClasspath::class])
@RunWith(RobolectricTestRunner::class)
class WageContactListActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }


    /**
     * Clearing the user model makes the test start signed out.
     */
    @Before
    fun signedOut() = com.daltato.common.UserDataModel.getInstance().clear()

    @Test
    fun aWorkmateAddedOnTheWageScreenJoinsTheNotebook() {
        UserRun.start()
        UserRun.login("13900009363")
        val uid = Waa.uid("13900009363")
        val (_, group) = Waa.notebooks(uid)
        tapText("记工记账")
        Waa.tapIn(Waa.row("钢筋班组"), R.id.tvRecordWork) // the notebook opens on its record page
        UserRun.pass(1000); UserRun.follow()
        await { UserRun.top as? WorkAndAccountActivity }
        tapId("llAutoWage")
        // fee_switch is stored as the text "1". takeIf returns null until the switch is saved, so
        // await keeps polling.
        await { Waa.store.findOne("work_note", "id", group)["fee_switch"].takeIf { it == "1" } }
        tapId("tvGoWageRules")
        await { UserRun.top as? WageContactListActivity }
        tapId("tvAdd")
        UserRun.type("edInputName", "王五")
        tapId("tvPositive")

        // singleOrNull stays null while there is no 王五, or more than one. The wait also keeps
        // retrying on a duplicate, until its tries run out.
        val id = await { Waa.store.find("worker", "uid", uid).singleOrNull { it["name"] == "王五" } }["id"]
        // The notebook must hold exactly one workmate, and it must be the one just added.
        await { Waa.store.find("note_worker", "work_note", group).singleOrNull()?.takeIf { it["worker_id"] == id } }
        // his wage rule: 300 a day
        Waa.tapIn(Waa.row("王五"), R.id.ivWageUpdate)
        UserRun.type("inputWorkMoney", "300")
        tapId("sureTv")
        // fee_standard uses camelCase column names, unlike the other tables. The row is matched by
        // the worker id found above.
        val rule = await { Waa.store.table("fee_standard").singleOrNull { it["workerId"] == id } }
        // The stored value is read as text and parsed, so "300" and "300.0" both pass with a delta
        // of 0.0.
        assertEquals(300.0, rule["workingHoursPrice"].toString().toDouble(), 0.0)
        // the list shows it in place of 未设置
        val shown = await { Waa.row("王五").findViewById<android.widget.TextView>(R.id.tvWageWork).text.toString().takeIf { it != "未设置" } }
        // The shown text is passed as the failure message.
        assertTrue(shown, shown.contains("300"))
    }
}
