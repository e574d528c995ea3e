package com.daltato.workandaccount.business.workandaccount.vm

import android.os.Looper
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer

/** Recording work: what a package-work (包工) save sends to api/business/add. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class WorkAndAccountViewModelTest {

    private val server = StubServer()
    private val posted = mutableListOf<Map<String, String>>()

    @Before
    fun start() {
        server.route("api/business/add") { call -> posted.add(HashMap(call.params)); mapOf("id" to "1", "result" to 1) }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() = server.stop()

    private fun record(workType: Int, pkgCount: String, pkgHours: String): Map<String, String> {
        val vm = WorkAndAccountViewModel()
        vm.workType = workType
        vm.workAndAccountId = "7"
        vm.selectedCalendarDay = object : CalendarDate {
            override val year = 2026
            override val month = 3
            override val day = 9
            override fun toYearAndMonthZh() = "2026年3月"
        }
        vm.selectedContacts = listOf(ContactEntity(id = "42", name = "老王"))
        vm.recordWorkPackage(pkgCount, pkgHours, "0")
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.recordSuccessLiveData.value == true) return posted.last()
            Thread.sleep(20)
        }
        error("not saved")
    }

    @Test
    fun packageWorkIsSavedAsBusinessType6WithItsDate() {
        val sent = record(workType = 1, pkgCount = "1.5", pkgHours = "0")
        assertEquals("6", sent["business_type"])
        assertEquals("7", sent["work_note"])
        assertEquals("1.5", sent["work_time"])
        assertEquals("2026-03-09", sent["business_time"])
    }

    @Test
    fun noWorkAndNoHoursIsRest() {
        assertEquals("rest", record(workType = 1, pkgCount = "0", pkgHours = "0")["work_time"])
    }

    @Test
    fun groupBookSendsTheWorkmatesAsWorkersAndPersonalBookAsLeader() {
        assertEquals("42", record(workType = 1, pkgCount = "1", pkgHours = "0")["worker_id"])
        assertEquals("42", record(workType = 2, pkgCount = "1", pkgHours = "0")["group_leader"])
    }
}
