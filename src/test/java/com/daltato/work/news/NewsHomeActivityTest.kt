package com.daltato.work.news

import com.base.base.BaseApplication
import com.daltato.entry.TestServer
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Issue 8, job 6: the news home makes one tab per news type from the server, and each tab lists that type's news. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NewsHomeActivityTest.App::class)
class NewsHomeActivityTest {

    class App : BaseApplication()

    @Before
    fun start() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        TestServer.server.route("get_new_types") { listOf(mapOf("index" to "3", "name" to "行业资讯")) }
        TestServer.server.route("get_new_types_list") { call ->
            if (call.param("newsType") == "3") listOf(mapOf("id" to "9", "title" to "新规发布", "author" to "编辑", "time" to "2026-12-01"))
            else emptyList<Any>()
        }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun typesBecomeTabsAndTheTabListsItsNews() {
        val activity = Robolectric.buildActivity(NewsHomeActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = activity.supportFragmentManager.fragments.filterIsInstance<NewsListFragment>().single()
        assertEquals("新规发布", list.getNewsAdapter().data.single().title)
    }
}
