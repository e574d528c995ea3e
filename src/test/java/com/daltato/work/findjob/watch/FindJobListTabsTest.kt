package com.daltato.work.findjob.watch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.base.widget.SimpleTitleView
import com.daltato.common.UserManager
import com.daltato.entry.MainActivity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.entry.settle
import com.daltato.work.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.StubServer

/** Issue 10, job 2: the 招工 tab as MainActivity opens it: each pick of its sort, work-type and city tabs reloads the cards with its filter. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class], qualifiers = "w360dp-h2000dp")
class FindJobListTabsTest {

    private val asked = mutableListOf<Map<String, String>>()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps the tab, then each shown row named in [names] (the nearest clickable view holding it). */
    private fun pick(root: View, tab: Int, vararg names: String) {
        root.findViewById<View>(tab).performClick()
        for (name in names) {
            val shown = { views(root).filter { it is TextView && it.text.toString() == name && it.isShown } }
            settle { shown().isNotEmpty() }
            var row: View = shown().last()
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun eachTabsPickReachesTheRequest() {
        TestServer.server.route("find_job_list") { c ->
            synchronized(asked) { asked.add(HashMap(c.params)) }
            StubServer.Reply.of("200", "", true, mapOf("list" to emptyList<Any>()))
        }
        UserManager.getInstance().setUser(null)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        views(main.window.decorView).filterIsInstance<SimpleTitleView>()[1].performClick()
        val last = { synchronized(asked) { asked.lastOrNull() ?: emptyMap() } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FindJobListFragment>().single()
        settle { asked.isNotEmpty() && tab.findJobListViewModel.typeFilter != null } // the first sort, set once the types load
        val root = tab.requireView()

        pick(root, R.id.llListType, "最新")
        settle { last()["sort"] == "2" }
        pick(root, R.id.llSelectTypeOfWork, "建筑工人", "木工")
        root.findViewById<View>(R.id.findJobPickWorkView).let { v -> views(v).first { it is TextView && it.text.startsWith("确定") }.performClick() }
        settle { last()["occupations"] == "11" }
        pick(root, R.id.llSelectArea, "广东", "广州")
        settle { last()["area_id"] == "2001" }

        assertEquals(listOf("2", "11", "2001"), listOf(last()["sort"], last()["occupations"], last()["area_id"]))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
