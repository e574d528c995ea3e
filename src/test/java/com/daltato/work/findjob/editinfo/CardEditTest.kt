package com.daltato.work.findjob.editinfo

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.FragmentParentActivity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.router.router.work.WorkRouterFacade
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
import server.Store.row

/** From 我的找活名片, the preview and the person-info editor.
 * (Releasing and editing a card, adding a project or a skill certificate run from the start in CardsRunTest.) */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class CardEditTest {

    private val store = TestServer.server.store()

    @Before
    fun start() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // the app's pages start from the context the app gave at start; each test has its own app
        FragmentIntentBuilder.setContext(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun signIn(uid: String) {
        store.insert("member", row("uid", uid, "token", "t$uid", "tel", "138000000$uid"))
        UserDataModel.getInstance().setUser(UserEntity(uid = uid, token = "t$uid", tel = "138000000$uid"))
    }

    private fun next(): FragmentParentActivity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(FragmentParentActivity::class.java, intent).setup().get()
            .also { ShadowLooper.idleMainLooper() }
    }

    /** 我的找活名片 of a member with a card → the entry [id]: the page it opens. */
    private fun fromMyCard(uid: String, id: Int, beforeTap: () -> Unit = {}): FragmentParentActivity {
        signIn(uid)
        store.insert("resume", row("uid", uid, "uuid", "r$uid", "username", "张三", "is_end", "2"))
        WorkRouterFacade.openMyFindJobHome()
        val home = next()
        beforeTap()
        home.findViewById<View>(id).performClick()
        return next()
    }

    @Test
    fun thePreviewShowsMyCardWithItsProject() {
        store.insert("project", row("resume_uuid", "r36", "uuid", "p1", "project_name", "万科城三期", "check", "2"))
        // the preview binds the card 300 ms after it opens
        val preview = fromMyCard("36", R.id.tvPreview) { RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() } }
        ShadowLooper.idleMainLooper()
        assertEquals("张三", preview.findViewById<TextView>(R.id.tvUserName).text.toString())
        assertEquals("万科城三期", preview.findViewById<TextView>(R.id.tvExperienceName).text.toString())
    }

    @Test
    fun thePersonInfoEditorOpensWithTheServersTags() {
        val edit = fromMyCard("35", R.id.tvPersonInfo)
        assertEquals(3, edit.findViewById<RecyclerView>(R.id.rvTag).adapter!!.itemCount)
    }
}
