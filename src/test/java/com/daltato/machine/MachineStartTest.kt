package com.daltato.machine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.FragmentParentActivity
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daltato.machine.common.fragment.MacInfoListFragment
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.home.HomeFragmentRouter
import com.daltato.router.router.mac.MacFragmentRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Issue 14: the 找工人 list header's shortcuts (机械租赁 go_mac/go_jxzl, 在建项目 go_zjxm) open the machinery home and the building firms. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class MachineStartTest {

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) // frames draw too
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(screen: Activity) = texts(screen.window.decorView)

    // Job 2: the machinery home with its four tabs; the home previews a listing that was published.
    @Test
    fun headerShortcutOpensTheMachineHome() {
        TestServer.server.store().insert("mac_info", mapOf("mode" to "2", "title" to "小松挖掘机出租", "meth" to "1", "status" to "1"))
        MacFragmentRouter.FACTORY.openMac()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MachineMainActivity::class.java, intent).setup().get()
        settle { "小松挖掘机出租" in texts(main) }

        assertEquals(listOf("MachineHomeFragment", "MacInfoListFragment", "MacInfoListFragment", "MacUserCenterFragment"),
            main.supportFragmentManager.fragments.map { it.javaClass.simpleName }.filter { it.startsWith("Mac") })
        assertTrue("小松挖掘机出租" in texts(main))
        // the 机械出租 tab lists it once, however often the address and wx-number answers set the title
        val rentOut = main.supportFragmentManager.fragments.filterIsInstance<MacInfoListFragment>()[1].requireView()
        val rows = { (rentOut.findViewById<XRecyclerView>(R.id.list).recyclerView.adapter as BaseQuickAdapter<*, *>).data }
        settle { rows().isNotEmpty() }
        repeat(20) { settle { true }; Thread.sleep(50) }
        assertEquals(1, rows().size)
    }

    // Job 7: the building firms' home lists the firms the server holds.
    @Test
    fun headerShortcutOpensTheBuildingFirms() {
        HomeFragmentRouter.FACTORY.openBuildingHome()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
        settle { "中建三局第一建设工程有限责任公司" in texts(screen) }

        assertTrue("中建三局第一建设工程有限责任公司" in texts(screen))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
