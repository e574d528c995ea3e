package com.daltato.entry

import android.content.Intent
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.base.widget.SimpleTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Jobs 2 and 3 of the start: the four tabs of MainActivity, index_code from the launch uri, back twice. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun tabs(activity: MainActivity): List<SimpleTitleView> {
        val all = mutableListOf<SimpleTitleView>()
        fun walk(v: android.view.View) {
            if (v is SimpleTitleView) all += v else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return all
    }

    private fun shown(activity: MainActivity): Fragment =
        activity.supportFragmentManager.fragments.single { it.isResumed }

    @Test
    fun eachTabOfTheBottomBarShowsItsFragment() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val tabs = tabs(activity)
        assertEquals(listOf("找活", "招工", "记工记账", "个人中心"),
            tabs.map { it.findViewById<TextView>(com.daltato.gdzh.R.id.titleText).text.toString() })
        val codes = mutableListOf<String?>()
        tabs.forEach {
            it.performClick()
            ShadowLooper.idleMainLooper()
            codes += shown(activity).arguments?.getString("index_code")
        }
        assertEquals(listOf("find_worker", "find_job", "waa", "user_center"), codes)
    }

    @Test
    fun launchUriSelectsItsTabOnlyWhenLoggedInAndBackTwiceExits() {
        val intent = Intent().putExtra("RAW_URI", "daltato://daltato/main/MainActivity?index_code=waa")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // nobody is logged in: the default tab
        assertEquals("find_worker", shown(activity).arguments?.getString("index_code"))

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(activity.isFinishing)
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(activity.isFinishing)
    }
}
