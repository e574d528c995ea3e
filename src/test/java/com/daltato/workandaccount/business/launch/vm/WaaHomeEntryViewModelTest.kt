package com.daltato.workandaccount.business.launch.vm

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

/** 记工记账 tab, notebook list: a new notebook is created on the server and the list loads it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class WaaHomeEntryViewModelTest {

    private val server = StubServer()
    private val notes = mutableListOf<Map<String, Any?>>()

    @Before
    fun start() {
        server.route("api/work-notes/add") { call ->
            val id = (notes.size + 1).toString()
            notes.add(mapOf("id" to id, "name" to call.param("name"), "identity" to call.param("identity"), "status" to "0"))
            mapOf("work_note_id" to id)
        }
        server.route("api/work-notes/get-new-index-work-note") { notes.toList() }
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
    fun createsAGroupNotebookAndListsIt() {
        val vm = WaaHomeEntryViewModel()
        vm.createRecordNote("未命名班组账本", "1")
        assertEquals("1", await { vm.createRecordResult.value }.work_note_id)

        vm.getRecordNoteListCalendar()
        val list = await { vm.recordNoteList.value }
        assertEquals("未命名班组账本", list.single().name)
        assertEquals(1, list.single().identity)
    }
}
