package com.daltato.entry

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.core.RouteBuilder
import com.daltato.router.core.UriRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** ARouter paths and daltato:// URIs resolve to their classes from the route tables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoutingTest {

    @Test
    fun pathsAndUrisOpenTheirActivities() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouteBuilder.create("/app/FragmentParentActivity", false).navigate(from)
        assertEquals("com.base.FragmentParentActivity", shadowOf(from).nextStartedActivity.component!!.className)

        UriRouter.navigateUri("daltato://daltato/loginnew/phone_login?KEY_BOOLEAN=true")
        // UriRouter is given no activity, so its intent is read from the application's queue of
        // started intents.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.daltato.loginnew.PhoneLoginActivity", started.component!!.className)
        assertEquals("daltato://daltato/loginnew/phone_login?KEY_BOOLEAN=true", started.getStringExtra(ARouter.RAW_URI))
    }
}
