/*
 * Checks that the prompt runs on every check until record() is called. After that, a new checker
 * with interval 3 on the same key does not run it, while one with interval 0 does.
 */
package com.base

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IntervalCheckerTest {

    @Test
    fun promptRunsUntilRecordedThenWaitsForTheInterval() {
        val context = RuntimeEnvironment.getApplication()
        var shown = 0
        val checker = IntervalChecker(context, "k", 3) { shown++ }
        checker.check()
        checker.check()
        assertEquals(2, shown)

        // The prompt receives the checker as `it` and records. The count goes from 2 to 3, and the
        // next checker on "k" leaves it at 3.
        IntervalChecker(context, "k", 3) { shown++; it.record() }.check()
        IntervalChecker(context, "k", 3) { shown++ }.check()
        assertEquals(3, shown)

        IntervalChecker(context, "k", 0) { shown++ }.check()
        assertEquals(4, shown)
    }
}
