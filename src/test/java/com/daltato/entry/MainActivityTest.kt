package com.daltato.entry

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.base.widget.SimpleTitleView
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Jobs 2 and 3 of the start: each tab of the bottom bar opens its fragment, the 找活 list loads its first page; a uri selects a tab. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theFourTabsOpen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = main.window.decorView
        val tabs = all(root, SimpleTitleView::class.java)
        val pager = all(root, ViewPager2::class.java).single()
        assertEquals(4, tabs.size)
        val names = listOf("FindWorkerListFragment", "FindJobListFragment", "WorkNoteBookListFragment", "UserCenterFragment")
        for (i in 3 downTo 0) {
            tabs[i].performClick()
            ShadowLooper.idleMainLooper()
            assertEquals(i, pager.currentItem)
            val tab = main.supportFragmentManager.fragments.single { it.javaClass.simpleName == names[i] }
            assertTrue(names[i], tab.isResumed && tab.view != null)
        }
        // the 找活 tab's list is filled from the stand-in server
        val list = main.supportFragmentManager.fragments.single { it.javaClass.simpleName == names[0] }.requireView()
        for (t in 0 until 50) {
            if (all(list, TextView::class.java).any { it.text.toString() == "急招木工5名，长期有活" }) return
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        fail("the 找活 list shows no post")
    }

    // Job 3: a main-page uri handed on from the launcher selects the tab its index_code names (signed in)
    @Test
    fun theLaunchersUriSelectsItsTab() {
        TestServer.server.store().insert("member", mapOf("uid" to "31", "token" to "t31"))
        UserManager.getInstance().setUser(UserEntity(uid = "31", token = "t31"))
        val uri = "daltato://daltato/main/MainActivity?index_code=user_center"
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("RAW_URI", uri)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(3, all(main.window.decorView, ViewPager2::class.java).single().currentItem)
    }

    private fun <T : View> all(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), type) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
