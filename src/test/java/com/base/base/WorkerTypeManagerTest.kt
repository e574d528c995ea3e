package com.base.base

import com.daltato.entry.TestServer
import com.daltato.worknew.base.vm.ClassTypeViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The work-type cache, filled from the server as the tender list's class-type model fills it. */
@RunWith(RobolectricTestRunner::class)
class WorkerTypeManagerTest {

    @Test
    fun classesFillTheCacheAndSelectedKindsComeFirst() {
        ClassTypeViewModel().ensureClassTypes()
        val types = WorkerTypeManager.getInstance()
        repeat(100) { if (types.secondTypes.isNullOrEmpty()) { ShadowLooper.idleMainLooper(); Thread.sleep(50) } }

        assertEquals(listOf("全部工种", "建筑工人"), types.allWorkerTypes.map { it.name })
        assertEquals(listOf("二手设备"), types.secondTypes.map { it.name })
        // the 装修 kind 钢筋工 moves ahead of 木工, after the group's "all" entry
        assertEquals(listOf("-1", "12", "11"), types.treeWorkerTypes[1].children.map { it.id })
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
