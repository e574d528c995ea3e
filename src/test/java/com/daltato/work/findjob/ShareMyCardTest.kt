/*
 * Walks from 我的找活名片 through its preview to the share page for a member whose card is seeded with
 * check "2", then answers the share prompt. Each page is a FragmentParentActivity built from the
 * most recently started intent, so the steps must run in order: each click records the intent that
 * the next page() call consumes. The Rx schedulers are switched to trampoline first, so requests
 * and their results finish on the test thread before the next line runs.
 */
package com.daltato.work.findjob

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.base.FragmentParentActivity
import com.daltato.common.UserDataModel
import com.daltato.common.entity.UserEntity
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.R
import com.daltato.work.findjob.editinfo.MyFindJobHomeFragment
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Store.row

/** 我的找活名片 → 预览 → 分享名片: a card that passed review gets the server's share
 * prompt; 去分享 goes back to 我的找活名片. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ShareMyCardTest {

    @Test
    fun myPassedCardIsSharedFromItsPreview() {
        // Trampoline runs new-thread, computation and main-thread work inline on the calling
        // thread.
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric gives each test a new application, so the builder's context is reset to this
        // one before any page opens.
        FragmentIntentBuilder.setContext(app)
        val store = TestServer.server.store()
        // The member row and the signed-in user carry the same uid, token and tel.
        store.insert("member", row("uid", "51", "token", "t51", "tel", "13800000051"))
        UserDataModel.getInstance().setUser(UserEntity(uid = "51", token = "t51", tel = "13800000051"))
        // check "2" marks the card as passed; ShareResumeActivityTest uses "1" for a card still
        // under review.
        store.insert("resume", row("uid", "51", "uuid", "r51", "username", "张三", "is_end", "2", "check", "2"))
        // Each call takes the next recorded intent, so each intent is used by exactly one page.
        val next: () -> Intent = { shadowOf(app).nextStartedActivity }
        val page = { Robolectric.buildActivity(FragmentParentActivity::class.java, next()).setup().get() }

        WorkRouterFacade.openMyFindJobHome()
        // The first page() is 我的找活名片, whose tvPreview starts the preview that the second page()
        // builds.
        page().findViewById<View>(R.id.tvPreview).performClick()
        page().findViewById<View>(R.id.tvShare).performClick()
        val share = Robolectric.buildActivity(ShareResumeActivity::class.java, next()).setup().get()
        ShadowLooper.idleMainLooper()
        // The share page shows its prompt as its only DialogFragment.
        val dialog = share.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        assertEquals("分享名片到微信群，刷新后老板更容易找到你", dialog.findViewById<TextView>(com.base.http.R.id.tvContent).text.toString())
        // The positive button must close the share page and start 我的找活名片 again, which the last two
        // asserts check.
        dialog.findViewById<View>(com.base.http.R.id.tvPositive).performClick()
        assertTrue(share.isFinishing)
        assertEquals(MyFindJobHomeFragment::class.java.name, next().getStringExtra(FragmentParentActivity.KEY_FRAGMENT))
    }
}
