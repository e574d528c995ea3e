/*
 * Runs the news home activity under Robolectric against the test server, with RxJava's new-thread
 * and main-thread schedulers replaced by trampoline so requests and their callbacks finish on the
 * test thread. The scheduler swap happens before the activity is built, and the reset afterwards
 * keeps it from reaching other tests. The single test reads the tab fragments that exist, checks
 * their adapters' data, clicks an item and builds the recorded started intent into a details page
 * to read its views.
 */
package com.daltato.work.news

import android.view.View
import android.widget.TextView
import com.base.FragmentParentActivity
import com.base.base.BaseApplication
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.tencent.mmkv.MMKV
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The news home makes one tab per news type from the server (stubs/server/data/news.json), each tab
 * lists that type's news, and a news item opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsHomeActivityTest.App::class)
class NewsHomeActivityTest {

    /**
     * Named in the Config annotation, so Robolectric creates this BaseApplication subclass as the
     * application.
     */
    class App : BaseApplication()

    @Before
    fun start() {
        /**
         * MMKV must be initialized with a context before the activity touches it.
         */
        MMKV.initialize(RuntimeEnvironment.getApplication())
        /**
         * Trampoline runs each task at once on the calling thread, so subscribeOn and observeOn
         * add no thread hops.
         */
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        /**
         * Read only for its side effect, before the activity makes any request.
         */
        TestServer.url
    }

    @After
    fun stop() {
        // Restores the default handlers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun typesBecomeTabsAndTheTabListsItsNewsWhichOpenTheirDetails() {
        val activity = Robolectric.buildActivity(NewsHomeActivity::class.java).setup().get()
        // Drains tasks posted to the main looper, such as fragment commits, before the fragments
        // are inspected.
        ShadowLooper.idleMainLooper()
        // the first two tabs (全部, 行业资讯) are made at once
        val lists = activity.supportFragmentManager.fragments.filterIsInstance<NewsListFragment>()
            .associateBy { it.requireArguments().getString("KEY_DATA") }
        // Fragments are keyed by their KEY_DATA argument; a missing key makes the !! throw.
        assertEquals(5, lists["0"]!!.getNewsAdapter().data.size)
        val industry = lists["1"]!!.getNewsAdapter()
        assertEquals(listOf("装配式建筑用工需求持续增长", "建筑工人实名制管理全面推行"), industry.data.map { it.title })
        // Clicks position 1, the second title, with a throwaway View; Robolectric records the
        // started activity instead of launching it.
        industry.onItemClickListener.onItemClick(industry, View(activity), 1)
        // The recorded intent is built into FragmentParentActivity, which hosts the details page.
        val details = Robolectric.buildActivity(FragmentParentActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals("作者：编辑部", details.findViewById<TextView>(R.id.tvAuthor).text.toString())
        assertEquals("建筑工人实名制管理全面推行", details.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
