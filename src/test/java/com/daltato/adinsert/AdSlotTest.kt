package com.daltato.adinsert

import android.content.Intent
import android.view.ViewGroup
import com.base.FragmentParentActivity
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.findjob.watch.FindJobListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The 招工 tab's list takes an ad slot after every 7 cards; the ad SDK stand-ins load no ad, so the
 * slot's row stays empty and the cards around it show.
 */
@RunWith(RobolectricTestRunner::class)
class AdSlotTest {

    @Test
    fun theListsAdSlotTakesTheNoAdPath() {
        val store = TestServer.server.store()
        val card = store.table("resume").first()
        repeat(6) { store.insert("resume", HashMap(card).apply { remove("id"); put("username", "师傅$it") }) }
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, FindJobListFragment::class.java.name)
        val screen = Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
        val list = screen.supportFragmentManager.fragments.filterIsInstance<FindJobListFragment>().single()
        repeat(200) { if (list.findJobAdapter.data.size < 9) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }

        val rows = list.findJobAdapter.data
        assertEquals(listOf(7), rows.indices.filter { rows[it].isAd() })
        // the slot's row as the list binds it: it asks the ad loader to show an ad, which the stand-in has not got
        val adapter = list.findJobAdapter
        val position = 7 + adapter.headerLayoutCount
        val row = adapter.createViewHolder(adapter.recyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertEquals(0, row.itemView.findViewById<ViewGroup>(R.id.rlAd).childCount)
        assertTrue(rows.count { !it.isAd() } >= 8)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url // before the app starts: it reads the server's address once
        }
    }
}
