/*
 * Signs a user in, puts rows into the test server's store, opens pages inside
 * FragmentParentActivity and waits until the expected text appears in the view tree. Each test
 * starts a page through a router, a fragment's start helper or a hand-built intent, then builds
 * the recorded intent into a live activity with open or next. Pages load their data from the
 * server, so checks poll with shows instead of asserting once. The BeforeClass touches
 * TestServer.url before any test runs.
 */
package com.daltato.work.records

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.base.FragmentParentActivity
import com.daltato.common.UserManager
import com.daltato.common.entity.UserEntity
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.R
import com.daltato.work.commend.FindWorkerCommendListFragment
import com.daltato.work.push.InfoPushListFragment
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Who viewed my posts, a boss's posts, the push and recommendation lists, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ViewRecordsTest {

    private val store = TestServer.server.store()

    /**
     * The server row and the local user carry the same uid and token, for example uid 32 gives
     * token t32, so requests made as this user match the member row.
     */
    private fun signIn(uid: String) {
        store.insert("member", mapOf("uid" to uid, "token" to "t$uid", "integral" to "5"))
        UserManager.getInstance().setUser(UserEntity(uid = uid, token = "t$uid"))
    }

    /**
     * visible() attaches the window so list rows get laid out and their text can be found.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().visible().get()

    /**
     * Takes the intent started from the activity, or, when the start went through the application
     * context, the one recorded on the application.
     */
    private fun next(from: Activity): Activity =
        open(shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

    /**
     * Gathers the text of every TextView below v, depth first; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * At most 100 rounds, each advancing the looper clock 50 ms and sleeping 50 ms of real time so
     * server responses can arrive: about 5 s of looper time in all.
     */
    private fun shows(a: Activity, text: String) {
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) // frames lay the lists out
            if (texts(a.window.decorView).any { it.contains(text) }) return
            Thread.sleep(50)
        }
        // Always fails, listing the texts that were found.
        assertTrue("no \"$text\" in ${texts(a.window.decorView)}", false)
    }


    // 浏览记录管理 (/worker/findWorker/recode): my post with its view count; the count opens who viewed it
    @Test
    fun myPostsViewCountsThenWhoViewedAPost() {
        signIn("32")
        val job = store.insert("job", mapOf("uid" to "32", "title" to "急招木工", "detail" to "城东工地", "is_check" to "2",
            "is_end" to "1", "area_id" to "110100", "city_id" to "110100", "province_id" to "110000"))
        // The view row points at the job through the id the insert returned, which gives the post
        // one view.
        store.insert("view", mapOf("job_id" to job["id"], "user_id" to "51", "user_name" to "钱师傅", "tel" to "13900000051",
            "introduce" to "木工八年", "address" to "北京", "view_time_str" to "今天"))
        // The manager is started from the application context, so its intent is read from the
        // application's shadow.
        WorkRouterFacade.openFindWorkerRecord()
        val manager = open(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        shows(manager, "被查看1次")
        // Clicking the count opens the list of viewers as another started activity.
        manager.findViewById<View>(R.id.tvLookCount).performClick()
        shows(next(manager), "木工八年")
    }

    // the push list of posts (InfoPushListFragment) in the chosen city
    @Test
    fun pushListShowsPosts() {
        // The chosen city is set before the page opens.
        AreaSelectLiveData.getInstance().value = AreaHaveZone().apply { id = "110100"; name = "北京" }
        // KEY_FRAGMENT names the fragment class the host activity shows.
        val push = open(Intent(RuntimeEnvironment.getApplication(), FragmentParentActivity::class.java)
            .putExtra(FragmentParentActivity.KEY_FRAGMENT, InfoPushListFragment::class.java.name)
            .putExtra("KEY_TYPE", "TYPE_FIND_WORK"))
        shows(push, "急招木工5名，长期有活")
    }

    // 附近适合您的工作 (FindWorkerCommendListFragment.start): recommended posts
    @Test
    fun recommendedPostsLoad() {
        // A bare FragmentActivity serves only as the caller that start launches from.
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        FindWorkerCommendListFragment.start(from, "110100", "", "", false)
        shows(next(from), "招钢筋工，按方量计价")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
