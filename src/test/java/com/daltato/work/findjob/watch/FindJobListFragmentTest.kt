package com.daltato.work.findjob.watch

import android.content.Intent
import android.os.Looper
import com.base.FragmentParentActivity
import com.daltato.entry.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 招工 tab: the card list shows its first page from the stand-in server once the tab is visible. */
@RunWith(RobolectricTestRunner::class)
class FindJobListFragmentTest {

    @Test
    fun firstPageShows() {
        TestServer.url
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, FindJobListFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<FindJobListFragment>().single()
        val until = System.currentTimeMillis() + 10_000
        while (fragment.findJobAdapter.data.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("王师傅", "赵师傅"), fragment.findJobAdapter.data.map { it.username })
    }
}
