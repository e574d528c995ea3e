/*
 * Opens ShareResumeActivity for a card whose check value is "1" and checks that the page finishes
 * at once without asking for share text. Both server routes are answered here: the card-details
 * route returns the current value of check, and the sentence route records each type parameter it
 * receives.
 */
package com.daltato.work.findjob

import android.content.Intent
import com.base.base.BaseApplication
import com.daltato.entry.TestServer
import com.tencent.mmkv.MMKV
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A card still under review is not shared; the page closes without asking for the share text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShareResumeActivityTest.App::class)
class ShareResumeActivityTest {

    class App : BaseApplication()

    /**
     * The details route reads this value on each call, so it must be set before open().
     */
    private var check = "1"
    /**
     * Stays empty unless the page requests a share sentence.
     */
    private val sentenceTypes = mutableListOf<String>()

    @Before
    fun start() {
        // MMKV has to be initialized before anything reads from it.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        TestServer.server.route("get_find_job_card_details") { mapOf("info" to mapOf("uuid" to "r1", "username" to "张三", "check" to check)) }
        TestServer.server.route("index/get-sentence") { call ->
            sentenceTypes.add(call.param("type"))
            mapOf("sentence" to listOf(mapOf("value" to "分享名片给好友，找活更快")))
        }
    }

    @After
    fun stop() {
        // Resetting the handlers keeps the trampoline schedulers from reaching later test classes.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * The page is opened with type 2, and the looper is idled so that the card-details result is
     * handled before the asserts.
     */
    private fun open() = Robolectric.buildActivity(ShareResumeActivity::class.java, Intent().putExtra("type", 2))
        .setup().get().also { ShadowLooper.idleMainLooper() }

    @Test
    fun aCardUnderReviewIsNotShared() {
        val checking = open()
        assertTrue(checking.isFinishing)
        // An empty list shows the page closed before it asked for a sentence.
        assertEquals(emptyList<String>(), sentenceTypes)
    }
}
