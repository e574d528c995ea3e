package com.daltato.worknew.findworker.vm

import com.daltato.entry.TestServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The 找工人 tab: the list's first load shows the posts the stand-in server keeps. */
@RunWith(RobolectricTestRunner::class)
class FindWorkerListViewModelTest {

    @Test
    fun firstLoadListsThePosts() {
        val vm = FindWorkerListViewModel()
        vm.refreshList()
        for (i in 0 until 300) {
            ShadowLooper.idleMainLooper()
            if (vm.getListData().value != null) break
            Thread.sleep(50)
        }
        assertEquals(listOf("急招木工5名，长期有活", "招钢筋工，按方量计价"),
            vm.getListData().value?.map { it.title })
    }

    companion object {
        // before the app starts, so that every base URL it reads points at the stand-in server
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
