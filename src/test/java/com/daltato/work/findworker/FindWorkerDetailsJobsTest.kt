package com.daltato.work.findworker

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.base.FragmentParentActivity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
import com.daltato.work.dialogfragment.ComplainDialogFragment
import com.daltato.work.findworker.activity.ShowWorkAddressActivity
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Issue 9, job 1: from a post's details (招工详情) a member collects it, complains about it, and opens its work address. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class FindWorkerDetailsJobsTest {

    private val store = TestServer.server.store()
    private val post = store.insert("job", row("uid", "18", "title", "急招木工5名", "is_end", "1", "is_check", "2",
        "show_address", "北京朝阳区建国路", "location", "116.46,39.91", "city_id", "110100"))

    @Before
    fun start() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        store.insert("member", row("uid", "27", "token", "t27", "integral", "0"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "27", token = "t27"))
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun details(): FindWorkerDetailsFragment {
        FindWorkerDetailsFragment.start4(Robolectric.buildActivity(Activity::class.java).setup().get(), post["id"].toString())
        val host = Robolectric.buildActivity(FragmentParentActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return host.supportFragmentManager.fragments.filterIsInstance<FindWorkerDetailsFragment>().single()
    }

    @Test
    fun collectTogglesTheCollection() {
        val collect = details().requireView().findViewById<TextView>(R.id.tvCollect)
        collect.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("已收藏", collect.text.toString())
        assertEquals("27", store.find("collect", "job_id", post["id"]).single()["uid"])
        collect.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("收藏", collect.text.toString())
        assertEquals(0, store.find("collect", "job_id", post["id"]).size)
    }

    @Test
    fun aComplaintIsStoredAndTheButtonTurnsOff() {
        val page = details()
        val button = page.requireView().findViewById<TextView>(R.id.tvComplain)
        button.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = (page.childFragmentManager.findFragmentByTag("complain") as ComplainDialogFragment).dialog!!
        dialog.findViewById<EditText>(R.id.etContent).setText("电话打不通，工地不存在")
        dialog.findViewById<TextView>(R.id.tvSure).performClick()
        ShadowLooper.idleMainLooper()
        val complaint = store.find("complain", "id", post["id"]).single()
        assertEquals("information", complaint["type"])
        assertEquals("电话打不通，工地不存在", complaint["content"])
        assertFalse(button.isEnabled)
    }

    @Test
    fun theAreaOpensTheWorkAddressOnTheMap() {
        details().requireView().findViewById<TextView>(R.id.tvArea).performClick()
        val map = Robolectric.buildActivity(ShowWorkAddressActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertEquals("急招木工5名", map.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("北京朝阳区建国路", map.findViewById<TextView>(R.id.tvDetails).text.toString())
    }
}
