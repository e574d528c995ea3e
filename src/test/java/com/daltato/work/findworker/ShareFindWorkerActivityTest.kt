package com.daltato.work.findworker

import android.app.Activity
import com.daltato.common.share.ShareDialogFragment
import com.daltato.entry.ShadowDexFileOfClasspath
import com.daltato.entry.TestServer
import com.daltato.router.router.work.WorkRouterFacade
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Sharing a find-worker post (WorkRouterFacade.openShareFindWorker): the page asks the server for the post's share text and opens the share dialog with it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFileOfClasspath::class])
class ShareFindWorkerActivityTest {

    init {
        TestServer.url
    }

    @Test
    fun aPostOpensTheShareDialog() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorkRouterFacade.openShareFindWorker(caller, "501", "急招木工", "job_detail", "findWorker/share")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(ShareFindWorkerActivity::class.java, intent).setup().get()
        var dialog: ShareDialogFragment? = null
        // the share text comes back on a background coroutine
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            dialog = page.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().firstOrNull()
            if (dialog != null) break
            Thread.sleep(20)
        }
        assertEquals("job", dialog?.shareInfo?.type)
    }
}
