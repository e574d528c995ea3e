package com.daltato.workandaccount.business.workandaccount.vm

import android.os.Looper
import com.daltato.scafold.MvvmBaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/** 记工记账 notebook list: create a notebook, see it, file (archive) it and take it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class WorkNoteBookViewModelTest {

    private val server = StubServer()
    private val notes = mutableListOf<MutableMap<String, Any>>()

    @Before
    fun start() {
        server.route("api/work-notes/add") { call ->
            notes.add(mutableMapOf("id" to "7", "name" to call.param("name"), "identity" to call.param("identity"), "status" to "0"))
            mapOf("work_note_id" to "7")
        }
        server.route("api/work-notes/has-work-note") { mapOf("has_note" to if (notes.isEmpty()) 0 else 1) }
        server.route("api/work-notes/edit-work-note/7") { call ->
            notes[0]["status"] = if (call.param("action") == "file") "1" else "0"
            null
        }
        server.route("api/work-notes/get-file") { notes.filter { it["status"] == "1" } }
        server.route("api/business/get-bk-index") { call ->
            mapOf(
                "all" to mapOf("income" to "1200.50", "expend" to "300"),
                "list" to listOf(mapOf("month" to call.param("year") + "-03", "income" to "1200.50", "expend" to "300", "has_bookkeeping" to "1"))
            )
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() = server.stop()

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no answer from the view model")
    }

    @Test
    fun createsAFirstNotebookThenFilesAndRestoresIt() {
        val vm = WorkNoteBookViewModel()
        vm.checkHaveRecord()
        assertEquals(false, await { vm.haveRecordLiveData.value })

        vm.createDefaultNote()
        await { vm.createRecordResult.value }
        assertEquals("未命名个人账本", notes.single()["name"])
        assertEquals("2", notes.single()["identity"])

        vm.checkHaveRecord()
        await { vm.haveRecordLiveData.value?.takeIf { it } }

        vm.changeRecordNoteFile("7", true)
        await { vm.fileChangeFinished.value }
        vm.refreshFiledState()
        assertEquals(true, await { vm.haveFiledLiveData.value })

        vm.fileChangeFinished.value = null
        vm.changeRecordNoteFile("7", false)
        await { vm.fileChangeFinished.value }
        vm.refreshFiledState()
        await { vm.haveFiledLiveData.value?.takeIf { !it } }
    }

    @Test
    fun moneyViewGetsTheYearTotalsAndMonthCards() {
        val vm = WorkNoteBookViewModel()
        vm.getMoneyBill("2026", "", "7")
        val year = await { vm.incomeSpendBillYear.value }
        assertEquals("1200.50", year.all?.income)
        assertEquals("300", year.all?.expend)
        assertEquals("2026-03", year.list?.single()?.month)
    }
}
