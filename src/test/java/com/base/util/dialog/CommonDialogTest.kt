/*
 * Declares HostActivity, the plain BaseActivity that the dialog tests in this document launch
 * through Robolectric. It also tests the showCommonDialog builder: title, message and positive
 * text land in their views, and tvNegative closes the dialog. A second test checks that a
 * recreated activity holds no CommonDialog fragment.
 */
package com.base.util.dialog

import com.daltato.scafold.MvvmBaseApplication
import android.widget.TextView
import com.base.base.BaseActivity
import com.base.http.R
import com.base.util.showCommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A BaseActivity subclass that adds nothing, so tests get the base activity's setup and its
 * supportFragmentManager.
 */
class HostActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class CommonDialogTest {

    @Test
    fun showCommonDialogShowsTextAndCancelCloses() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // The lambda sets properties on the builder. showCommonDialog returns the fragment, whose
        // dialog is read once the looper has idled.
        val dialog = activity.showCommonDialog {
            title = "积分不足"
            message = "当前积分不足"
            positiveText = "获取积分"
        }
        ShadowLooper.idleMainLooper()
        val window = dialog.dialog!!
        assertTrue(window.isShowing)
        assertEquals("积分不足", window.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("当前积分不足", window.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("获取积分", window.findViewById<TextView>(R.id.tvPositive).text.toString())
        // The negative button gets no handler in the builder, yet it still closes the dialog.
        window.findViewById<TextView>(R.id.tvNegative).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(window.isShowing)
    }

    @Test
    fun aShownDialogClosesWhenTheActivityIsRecreated() {
        // The controller is kept so the activity can be recreated. After that, controller.get()
        // returns the new instance.
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller.get().showCommonDialog { message = "当前积分不足" }
        ShadowLooper.idleMainLooper()

        // On recreation, FragmentManager restores saved fragments into the new activity. The check
        // below expects that no CommonDialog is among them.
        controller.recreate()
        ShadowLooper.idleMainLooper()

        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CommonDialog })
    }
}
