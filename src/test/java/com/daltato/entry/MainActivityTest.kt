package com.daltato.entry

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.work.phone.DialNumber
import com.base.widget.SimpleTitleView
import com.daltato.common.CommonData
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.utils.event.EventHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import q.rorbin.badgeview.QBadgeView

/** Each tab opens its fragment and shows its first data; a uri selects a tab; badges; back. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // Signed out, from the start: each tab shows its page with its first data on the screen; no dialog
    // but the privacy one greets a new user
    @Test
    fun theFourTabsOpen() {
        UserManager.getInstance().setUser(null)
        val main = UserRun.start() as MainActivity
        assertEquals(listOf(main.window.decorView), UserRun.roots().also { println(UserRun.texts()) })
        val pager = UserRun.all(main.window.decorView, ViewPager2::class.java).single()
        val names = listOf("找活" to "FindWorkerListFragment", "招工" to "FindJobListFragment",
            "记工记账" to "WorkNoteBookListFragment", "个人中心" to "UserCenterFragment")
        val firstData = mapOf(0 to listOf("急招木工5名，长期有活", "招钢筋工，按方量计价"), 1 to listOf("王师傅"),
            2 to listOf("去登录"), 3 to listOf("登录/注册"))
        for (i in 3 downTo 0) {
            UserRun.tapText(names[i].first)
            assertEquals(i, pager.currentItem)
            val tab = main.supportFragmentManager.fragments.single { it.javaClass.simpleName == names[i].second }
            assertTrue(names[i].second + " " + main.lifecycle.currentState + main.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.lifecycle.currentState }, tab.isResumed && tab.view != null)
            firstData[i]?.forEach { onScreen(tab.requireView(), it) }
        }
        // UMeng's statistics find their asms part
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
    }

    // Signed in from a main-page uri handed on from the launcher, the tab its index_code names shows, and
    // the 记工记账 tab lists the member's notebooks
    @Test
    fun theLaunchersUriSelectsItsTab() {
        signIn("31")
        TestServer.server.store().insert("work_note", mapOf("uid" to "31", "name" to "三号楼", "identity" to 2,
            "status" to "0", "business_today" to 0))
        val uri = "daltato://daltato/main/MainActivity?index_code=waa"
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("RAW_URI", uri)).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(2, all(main.window.decorView, ViewPager2::class.java).single().currentItem)
        onScreen(page(main, "WorkNoteBookListFragment"), "三号楼")
    }

    // A list's new-info count puts a dot on the 找活 tab ("0" takes it off); the 个人中心 count shows on its tab
    @Test
    fun badgesSitOnTheirTabs() {
        signIn("32")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = all(main.window.decorView, SimpleTitleView::class.java)
        val dot = all(tabs[0].parent as View, QBadgeView::class.java).single()
        // (the events and the count reach the badges at once; the looper is not run, so the list's own first page,
        // which takes the dot off, can't come in between)
        EventHub.forOwner(null).ofType(DialNumber::class.java).post(DialNumber("3"))
        assertEquals(View.VISIBLE, dot.visibility)
        EventHub.forOwner(null).ofType(DialNumber::class.java).post(DialNumber("0"))
        assertEquals(View.GONE, dot.visibility)
        CommonData.userCenterCount.value = 12
        // (the tab also holds the 我的消息 badge, hidden while there is no message count)
        val shown = all(tabs[3].parent.parent as View, QBadgeView::class.java).single { it.visibility == View.VISIBLE }
        assertEquals("9+", shown.text.toString())
    }

    // Back once tells how to leave, back again (within 2 s) leaves
    @Test
    fun backTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        ShadowLooper.idleMainLooper()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(main.isFinishing)
    }

    private fun signIn(uid: String) {
        TestServer.server.store().insert("member", mapOf("uid" to uid, "token" to "t$uid"))
        UserManager.getInstance().setUser(UserEntity(uid = uid, token = "t$uid"))
    }

    private fun page(main: MainActivity, name: String) =
        main.supportFragmentManager.fragments.single { it.javaClass.simpleName == name }.requireView()

    /** Waits until [text] shows under [page], laid out inside the screen (in a list: its row is in view). */
    private fun onScreen(page: View, text: String) {
        repeat(50) {
            if (UserRun.all(page, TextView::class.java).any { it.text.toString() == text && it.height > 0 &&
                    it.getGlobalVisibleRect(android.graphics.Rect()) }) return
            Thread.sleep(100)
            UserRun.idle(2)
        }
        fail("the page shows no $text on the screen")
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
