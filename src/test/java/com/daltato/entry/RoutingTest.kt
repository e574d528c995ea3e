package com.daltato.entry

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.core.RouteBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 4 of the start: ARouter paths resolve to their classes from the route tables. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoutingTest {

    @Test
    fun pathsOpenTheirActivities() {
        ARouter.init(RuntimeEnvironment.getApplication())
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouteBuilder.create("/app/FragmentParentActivity", false).navigate(from)
        assertEquals("com.base.FragmentParentActivity", shadowOf(from).nextStartedActivity.component!!.className)
    }
}
