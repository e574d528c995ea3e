package com.daltato.work.findworker

import android.app.Activity
import android.widget.TextView
import com.base.FragmentParentActivity
import com.base.model.entity.SelectAreaEntity
import com.base.util.dialog.CommonDialog
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.findworker.fragment.ReleaseFindWorkerFragmentNew
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Store.row

/** Issue 9, job 2: a post published from 发布招工 is stored for review; 确定 on the success dialog opens 我的招工 and closes the page. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ReleaseFindWorkerFragmentNewTest {

    private val store = TestServer.server.store()

    @Before
    fun start() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        store.insert("member", row("uid", "17", "token", "t17", "tel", "13800000000", "integral", "0"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "17", token = "t17"))
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun aPublishedPostIsStoredAndLeadsToMyPosts() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReleaseFindWorkerFragmentNew.launcher(caller, "")
        val host = Robolectric.buildActivity(FragmentParentActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        val page = host.supportFragmentManager.fragments.filterIsInstance<ReleaseFindWorkerFragmentNew>().single()
        page.viewModel!!.run {
            setDetail("招木工两名，工期十天，包吃住")
            professionIds = listOf("12")
            tel = "13800000000"
            setSelectedArea(SelectAreaEntity().apply { provinceId = "110000"; cityId = "110100"; title = "建国路工地" })
        }
        page.requireView().findViewById<TextView>(R.id.tvOk).performClick()
        ShadowLooper.idleMainLooper()

        val post = store.find("job", "uid", "17").single()
        assertEquals("110100", post["city_id"])
        assertEquals("1", post["is_check"])
        val dialog = host.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().dialog!!
        dialog.findViewById<TextView>(R.id.tvPositive).performClick()
        assertEquals(MyReleaseFindWorkerActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(host.isFinishing)
    }
}
