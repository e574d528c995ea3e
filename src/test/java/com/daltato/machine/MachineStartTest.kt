package com.daltato.machine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.FragmentParentActivity
import com.base.widget.recyclerview.XRecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltato.building.enterprises.EnterprisesDetailsActivity
import com.daltato.building.enterprises.ProjectFiltrateDialogFragment
import com.daltato.machine.common.fragment.MacInfoListFragment
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.home.HomeFragmentRouter
import com.daltato.building.R as BR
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

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /** Taps the list row (or the view) that shows [text]. */
    private fun tap(screen: Activity, text: String) {
        var v = find(screen.window.decorView, text)!!
        while (v.parent is View && v.parent !is RecyclerView && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    private fun next(): android.content.Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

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

    // Job 7: a firm opens its details: projects (filtered by amount), people and qualifications; a person and a project open theirs.
    @Test
    fun firmDetailsOpenItsProjectsAndPeople() {
        HomeFragmentRouter.FACTORY.openBuildingHome()
        val home = Robolectric.buildActivity(FragmentParentActivity::class.java, next()).setup().get()
        settle { "中建三局第一建设工程有限责任公司" in texts(home) }
        home.findViewById<View>(BR.id.tvMoreEnterprise).performClick()
        val list = Robolectric.buildActivity(FragmentParentActivity::class.java, next()).setup().get()
        settle { "中建三局第一建设工程有限责任公司" in texts(list) }
        tap(list, "中建三局第一建设工程有限责任公司")
        val firm = Robolectric.buildActivity(EnterprisesDetailsActivity::class.java, next()).setup().get()
        settle { "汉口第三小学改造" in texts(firm) }
        assertTrue("武汉光谷科技中心" in texts(firm))

        firm.findViewById<View>(BR.id.tvF).performClick()
        settle { firm.supportFragmentManager.fragments.any { it is ProjectFiltrateDialogFragment } }
        val filter = firm.supportFragmentManager.fragments.filterIsInstance<ProjectFiltrateDialogFragment>()[0].dialog!!
        filter.findViewById<View>(BR.id.tvPrice1).performClick() // 1亿以上: "10000-"
        filter.findViewById<View>(BR.id.tvSure).performClick()
        settle { "汉口第三小学改造" !in texts(firm) && "武汉光谷科技中心" in texts(firm) }
        assertTrue("汉口第三小学改造" !in texts(firm) && "武汉光谷科技中心" in texts(firm))
        tap(firm, "武汉光谷科技中心")
        val project = Robolectric.buildActivity(FragmentParentActivity::class.java, next()).setup().get()
        settle { "项目编号：4201002020001" in texts(project) }
        assertTrue("项目编号：4201002020001" in texts(project))

        tap(firm, "资质等级")
        settle { "建筑工程施工总承包" in texts(firm) }
        tap(firm, "建造师")
        settle { "陈建国" in texts(firm) }
        tap(firm, "陈建国")
        val person = Robolectric.buildActivity(FragmentParentActivity::class.java, next()).setup().get()
        settle { "居民身份证：420102198001011234" in texts(person) }
        assertTrue("陈建国(男)" in texts(person))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
