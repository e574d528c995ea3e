/*
 * Shows a CommonDialog on a bare FragmentActivity, recreates the activity and checks that no
 * CommonDialog fragment is left after the restore.
 */
package com.daltato.workandaccount.widget.dialog

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The plain Application class keeps the app's own application class from starting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonDialogTest {

    @Test
    fun aShownDialogClosesWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().showCommonDialogFromActivity { message = "确定要删除此流水吗？" }
        // Adds the dialog fragment at once, so it exists before recreate.
        controller.get().supportFragmentManager.executePendingTransactions()

        controller.recreate()
        // Runs the work the restore posted to the main thread before the fragments are read.
        ShadowLooper.idleMainLooper()

        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CommonDialog })
    }
}
