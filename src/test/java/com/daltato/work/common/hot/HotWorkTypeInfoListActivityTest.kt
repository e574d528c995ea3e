/*
 * Runs the hot-work-type screen against the test server's store. It seeds two job rows, one with
 * is_check "2" and one with "1", opens the screen by its ARouter path, and waits for the
 * find-worker page's list to fill. It then checks that only the row with "2" is listed, and that a
 * tap on the first data row starts an activity whose KEY_RELEASE_INFO_ID extra is that row's id.
 */
package com.daltato.work.common.hot

import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.findworker.adpter.FindWorkerListAdapter
import com.daltato.work.findworker.fragment.FindWorkerHomeFragment
import com.daltato.work.model.entity.FindWorkerInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Store.row

/** The 找工作 page of the hot-work-type screen lists the reviewed posts, and a tap opens a post's details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class HotWorkTypeInfoListActivityTest {

    private val store = TestServer.server.store()
    /**
     * The inserted row is kept so that its "id" can be compared with the details intent at the
     * end.
     */
    private val post = store.insert("job", row("uid", "18", "title", "急招木工5名", "is_end", "1", "is_check", "2"))

    init {
        // A post with is_check "1" must be left out of the list.
        store.insert("job", row("uid", "19", "title", "审核中的招工", "is_end", "1", "is_check", "1"))
    }

    @Test
    fun reviewedPostsAreListedAndOneOpensItsDetails() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/work/hot-work-type_info-list").withString("KEY_TYPE", "1").navigation(from)
        // The navigation only records an intent on the starting activity, and the screen is built
        // from that recorded intent.
        val host = Robolectric.buildActivity(HotWorkTypeInfoListActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val page = host.supportFragmentManager.fragments.filterIsInstance<FindWorkerHomeFragment>().single()
        val list = page.requireView().findViewById<XRecyclerView>(R.id.list).recyclerView
        val adapter = list.adapter as FindWorkerListAdapter
        // The data can arrive after later looper turns, so the main looper is idled in 50 ms steps
        // for up to 10 seconds until the adapter has data.
        val until = System.currentTimeMillis() + 10_000
        while (adapter.data.isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        assertEquals(listOf("急招木工5名"), adapter.data.map { (it as FindWorkerInfo).title })

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The first data row sits after the header rows, at adapter position headerLayoutCount.
        list.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView.performClick()
        // The details page's intent is read from the application's record of started activities.
        val details = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(post["id"], details.getStringExtra("KEY_RELEASE_INFO_ID"))
    }
}
