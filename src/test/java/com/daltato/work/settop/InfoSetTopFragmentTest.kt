/*
 * Opens InfoSetTopFragment for a job of member 17 through its startForWorker helper, hands it a
 * chosen city as a returned result, picks days, submits and checks the member's points and the
 * toast. The member and job rows are inserted as the test instance is built, before the Before
 * method runs, and the same uid and token are set on UserDataModel so the request is made as that
 * member. Trampoline schedulers make the submit call finish before the assertions.
 */
package com.daltato.work.settop

import android.app.Activity
import android.content.Intent
import android.widget.RadioGroup
import com.base.FragmentParentActivity
import com.base.model.entity.SelectTypeEntity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.work.R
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
import org.robolectric.shadows.ShadowToast
import server.Store.row

/** A post is set on top in the chosen city for the chosen days, which spends the member's points. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class InfoSetTopFragmentTest {

    /**
     * Field initializers run for each test instance, so every test inserts its own member and job
     * rows.
     */
    private val store = TestServer.server.store()
    private val member = store.insert("member", row("uid", "17", "token", "t17", "integral", "100"))
    /**
     * uid 17 ties the job to the member inserted above.
     */
    private val post = store.insert("job", row("uid", "17", "title", "急招木工5名", "is_end", "1", "is_check", "2"))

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
    fun aPostIsSetOnTopForItsCityAndDaysAndSpendsPoints() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // post["id"] is the id the store assigned on insert.
        InfoSetTopFragment.startForWorker(caller, post["id"].toString(), null)
        // The start is recorded on the application, so the intent is read there.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val host = Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one InfoSetTopFragment is attached.
        val page = host.supportFragmentManager.fragments.filterIsInstance<InfoSetTopFragment>().single()

        // pid links the city to its parent area.
        val city = SelectTypeEntity().apply { id = "301"; pid = "16"; name = "朝阳" }
        // Hands the picked city list, under KEY_DATA, straight to the fragment without opening a
        // picker.
        page.onActivityResult(291, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("KEY_DATA", arrayListOf(city)))
        page.requireView().findViewById<RadioGroup>(R.id.rgDays).check(3)
        // Submitting sends the request; idling afterwards lets the posted toast and views update.
        page.requireView().findViewById<android.view.View>(R.id.tvSubmit).performClick()
        ShadowLooper.idleMainLooper()
        // 1 city x 10 points x 3 days
        assertEquals("70", member["integral"])
        // ShadowToast reports the text of the last toast shown.
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast())
    }
}
