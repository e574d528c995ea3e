package com.daltato.work.findworker

import android.app.Activity
import android.widget.TextView
import com.base.FragmentParentActivity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment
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
import server.Store.row

/** Issue 9, job 1: a member short of points who asks for a post's phone gets 积分不足 with the server's message, and 获取积分 opens the points page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindWorkerDetailsFragmentTest {

    private val store = TestServer.server.store()
    private val member = store.insert("member", row("uid", "17", "token", "t17", "integral", "1"))
    private val post = store.insert("job", row("uid", "18", "title", "急招木工5名", "tel", "13800000000", "is_end", "1", "is_check", "2"))

    @Before
    fun start() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        UserDataModel.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun seeingThePhoneWithoutPointsAsksToGetPoints() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FindWorkerDetailsFragment.start4(caller, post["id"].toString())
        val host = Robolectric.buildActivity(FragmentParentActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val page = host.supportFragmentManager.fragments.filterIsInstance<FindWorkerDetailsFragment>().single()
        assertEquals("急招木工5名", page.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())

        page.requireView().findViewById<TextView>(R.id.tvLookPhoneNumber).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = host.currentDialog!!.dialog!!
        assertEquals("积分不足", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("查看电话需要2积分，您的积分不足", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("1", member["integral"])

        dialog.findViewById<TextView>(R.id.tvPositive).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("SOURCE_PAGE_LOOK_FIND_WORKER_TEL", next.getStringExtra("KEY_TYPE"))
        assertEquals(post["id"], next.getStringExtra("SOURCE_ID"))
    }
}
