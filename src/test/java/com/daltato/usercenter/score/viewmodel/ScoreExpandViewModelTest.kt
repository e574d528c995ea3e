/*
 * Checks the points spending log and the spending dialog. The first test sets the month on
 * ScoreExpandViewModel, loads from a StubServer that keeps every parameter it receives, and then
 * reads the parsed list and total. The second test shows the dialog in a HostActivity and checks
 * that it is gone once the activity is recreated.
 */
package com.daltato.usercenter.score.viewmodel

import android.os.Looper
import com.base.util.dialog.HostActivity
import com.daltato.usercenter.score.ScoreExpandCommonDialogFragment
import com.daltato.usercenter.score.showScoreExpandDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ScoreExpandViewModelTest {

    private val server = StubServer()
    /**
     * Each call's parameters are merged into this map, so a later call overwrites keys with the
     * same name.
     */
    private val seen = mutableMapOf<String, String>()

    @Before
    fun start() {
        server.route("integral/expend-lists") { call ->
            seen.putAll(call.params)
            StubServer.Reply.ok(
                mapOf(
                    "bak" to 0, "next_page" to 0, "stime" to "",
                    "sum_data" to mapOf("expend" to 8, "get" to 20),
                    "lists" to listOf(
                        mapOf("id" to "5", "title" to "置顶找活名片", "expense_integral" to "-8", "type" to "2", "y_m" to "2026-12")
                    )
                )
            )
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // 积分记录: the month picked is asked for, and the spending of that month is listed with its total.
    @Test
    fun spendingLogListsWhatWasSpentInTheMonth() {
        val vm = ScoreExpandViewModel()
        // Per the assertions below, area is sent as y and category as m.
        vm.area = "2026"
        vm.category = "12"
        vm.keyword = ""
        vm.loadExpendData()
        // Polls up to 10 seconds, idling the main looper each turn. A timeout ends at the !!
        // below.
        val until = System.currentTimeMillis() + 10_000
        while (vm.expendData.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("2026", seen["y"])
        assertEquals("12", seen["m"])
        val data = vm.expendData.value!!
        assertEquals("置顶找活名片", data.lists[0].title)
        assertEquals("-8", data.lists[0].expense_integral)
        // The stub sends expend as the number 8, and it arrives as an Int.
        assertEquals(8, data.sum_data.expend)
    }

    @Test
    fun aShownDialogClosesWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller.get().showScoreExpandDialog { }
        // Idled so the dialog's fragment transaction is committed before the recreate.
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // Checks the fragments of the new activity instance, which must hold no copy of the
        // dialog.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is ScoreExpandCommonDialogFragment })
    }
}
