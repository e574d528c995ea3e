/*
 * Builds FindJobListViewModel directly, with no activity, points the network at the test server
 * and checks that refresh's first page matches the first 15 resume rows of the server's store, in
 * store order.
 */
package com.daltato.worknew.findjob.vm

import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.net.NetConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 招工 card list: the first load of jlist/resumes/newIndex from the stand-in server's cards. */
@RunWith(RobolectricTestRunner::class)
class FindJobListViewModelTest {

    @Test
    fun firstLoadListsTheServersCards() {
        // Set before the view model exists, so its requests go to the test server.
        NetConfig.baseUrl = TestServer.url
        val vm = FindJobListViewModel()
        vm.refresh()
        settle { vm.refreshState.value == 2 }
        // take(15) is the page size the test expects; a store with fewer rows yields all of them.
        val cards = TestServer.server.store().table("resume").take(15).map { it["username"] }
        assertEquals(cards, vm.refreshList.value?.map { it.username })
        assertEquals(2, vm.pageNumber)
    }
}
