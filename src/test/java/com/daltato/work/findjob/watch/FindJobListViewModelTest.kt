package com.daltato.work.findjob.watch

import android.os.Looper
import com.daltato.entry.TestServer
import com.daltato.work.findjob.watch.viewmodel.FindJobListViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 招工 tab: the card list's first page loads from the stand-in server, as FindJobListFragment asks for it. */
@RunWith(RobolectricTestRunner::class)
class FindJobListViewModelTest {

    @Test
    fun firstPageLoads() {
        TestServer.url
        val vm = FindJobListViewModel()
        vm.resetFilters()
        vm.pageIndex = 1
        vm.loadJobList()
        val until = System.currentTimeMillis() + 10_000
        while (vm.jobList.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("王师傅", "赵师傅"), vm.jobList.value!!.map { it.username })
    }
}
