/*
 * Builds SearchKeyInfoActivity with a KEY_TYPE extra against the test server, with trampoline
 * schedulers so its requests complete on the test thread. One test checks the hot-key view and the
 * view model's keyword matching; the other empties the keyword field with key presses and checks
 * what keyword is posted when leaving. That test counts ListSearchEvent posts with a subscriber
 * registered only around onBackPressed, so events posted at other times are not recorded.
 */
package com.daltato.work.search

import android.content.Intent
import android.view.KeyEvent
import android.widget.EditText
import com.base.base.BaseApplication
import com.daltato.entry.TestServer
import com.daltato.work.event.ListSearchEvent
import com.daltato.work.R
import com.tencent.mmkv.MMKV
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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

/** The search page shows the server's hot keys (most searched first) and matches typed words against the label library. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SearchKeyInfoActivityTest.App::class)
class SearchKeyInfoActivityTest {

    /**
     * Named in the Config annotation as the application class for these tests.
     */
    class App : BaseApplication()

    @Before
    fun start() {
        /**
         * Read only for its side effect, before the activity is built.
         */
        TestServer.url
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun hotKeysShowAndTypedWordsMatch() {
        // The intent carries KEY_TYPE 0 and no keyword.
        val activity = Robolectric.buildActivity(SearchKeyInfoActivity::class.java,
            Intent().putExtra("KEY_TYPE", 0)).setup().get()
        ShadowLooper.idleMainLooper()
        val hot = activity.findViewById<HotKeyView>(R.id.hvHot)
        // stubs/server/data/hot_search_keys.json, most searched first
        assertEquals(listOf("电工", "木工", "钢筋工", "瓦工", "架子工", "油漆工"), hot.data)
        // stubs/server/data/match_lib.json: labels under a parent come before the top-level ones; labels that don't hold the word are left out
        assertEquals(listOf("模板木工", "装修木工", "木工"), activity.viewModel!!.filterMatchKeywords("木工"))
    }

    /**
     * Collects every posted keyword in order; with EventBus's default posting thread mode, a post
     * made during onBackPressed is delivered before that call returns.
     */
    class Searches {
        val keywords = ArrayList<String>()
        @Subscribe
        fun on(e: ListSearchEvent) { keywords += e.keyWord }
    }

    // The keyword deleted key by key, back searches with an empty keyword
    @Test
    fun backAfterDeletingTheKeywordSearchesWithNoKeyword() {
        // KEY_DATA fills the field with two characters, so two deletes empty it.
        val activity = Robolectric.buildActivity(SearchKeyInfoActivity::class.java,
            Intent().putExtra("KEY_TYPE", 0).putExtra("KEY_DATA", "木工")).setup().get()
        ShadowLooper.idleMainLooper()
        val field = activity.findViewById<EditText>(R.id.edKeyword)
        // Focus plus a cursor at the end makes each DEL remove the character before it.
        field.requestFocus(); field.setSelection(field.length())
        repeat(2) {
            // Each delete is a down and up pair, as a real key press sends.
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        }
        assertEquals("", field.text.toString())
        val searches = Searches()
        // Registered on the default bus, which is process-wide, so it must be unregistered even if
        // back throws.
        EventBus.getDefault().register(searches)
        try {
            activity.onBackPressed()
        } finally {
            EventBus.getDefault().unregister(searches)
        }
        // Exactly one search, with the empty keyword.
        assertEquals(listOf(""), searches.keywords)
    }
}
