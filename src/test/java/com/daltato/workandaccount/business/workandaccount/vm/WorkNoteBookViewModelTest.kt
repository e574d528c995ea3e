package com.daltato.workandaccount.business.workandaccount.vm

import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.TestServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.Store.row

/** 记工记账 tab (job 1): a signed-in user's new notebook is created on the server and the tab's list loads it. */
@RunWith(RobolectricTestRunner::class)
class WorkNoteBookViewModelTest {

    private fun <T> await(read: () -> T?): T {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("no answer from the view model")
    }

    @Test
    fun aCreatedNotebookIsListed() {
        TestServer.server.store().insert("member", row("uid", "9101", "tel", "13900009101", "token", "tk9101"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "9101", token = "tk9101"))
        val vm = WorkNoteBookViewModel()

        vm.createRecordNote("未命名班组账本", "1")
        val id = await { vm.createRecordResult.value }.work_note_id

        vm.getRecordNoteListCalendar()
        val note = await { vm.recordNoteList.value }.single()
        assertEquals(id, note.id)
        assertEquals("未命名班组账本", note.name)
        assertEquals(1, note.identity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
