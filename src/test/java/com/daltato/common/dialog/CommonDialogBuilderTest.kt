/*
 * Builds CommonDialog through the showCommonDialog builder on a bare FragmentActivity and checks
 * how each option shows up in the dialog. The options covered are title, message and button text;
 * a hidden cancel button when no cancel handler is set; bottom text when the title is off; closing
 * on back or on an outside touch; and no dialog after the activity is recreated.
 * executePendingTransactions runs after each show, so fragment.dialog exists before it is read.
 */
package com.daltato.common.dialog

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CommonDialogBuilderTest {

    @Test
    fun builderOptionsReachTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // confirmed changes only inside the setOnConfirm handler, so the flPositive click proves
        // that the handler reached the button.
        var confirmed = false
        val fragment = activity.showCommonDialog {
            setTitle("标题")
            setMessage("内容")
            setPositiveText("好的")
            setOnConfirm { confirmed = true }
        }
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        // dialog is non-null only after the show transaction has run and the dialog has been
        // created.
        val dialog = fragment.dialog!!

        assertEquals("标题", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("内容", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        assertEquals("好的", dialog.findViewById<TextView>(R.id.tvPositive).text.toString())
        // No onCancel: the cancel button is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.flNegative).visibility)
        dialog.findViewById<View>(R.id.flPositive).performClick()
        assertTrue(confirmed)
    }

    @Test
    fun aDialogWithoutTitleShowsTheTextBelowTheContent() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.showCommonDialog {
            setShowTitle(false)
            setMessage("内容")
            setContentBottomText("(看视频免费)")
        }
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = fragment.dialog!!

        // With setShowTitle(false), tvTitle must be gone, while tvContentBottom shows the text
        // from setContentBottomText.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvTitle).visibility)
        val bottom = dialog.findViewById<TextView>(R.id.tvContentBottom)
        assertEquals(View.VISIBLE, bottom.visibility)
        assertEquals("(看视频免费)", bottom.text.toString())
    }

    @Test
    fun aCancelableDialogClosesOnBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.showCommonDialog {
            setMessage("内容")
            setCancelable(true)
        }
        activity.supportFragmentManager.executePendingTransactions()

        // Back on the dialog itself, then an idle so the fragment removal runs, must leave no
        // CommonDialog in the manager.
        fragment.dialog!!.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.supportFragmentManager.fragments.none { it is CommonDialog })
    }

    @Test
    fun aDialogSetToCancelOnTouchOutsideClosesOnAnOutsideTouch() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = activity.showCommonDialog {
            setCancelOnTouchOutside(true)
            setMessage("保存成功")
            setOnConfirm { }
        }
        activity.supportFragmentManager.executePendingTransactions()

        // ACTION_OUTSIDE at 0,0 with meta state 0 is a touch outside the dialog window; the dialog
        // must close on it because setCancelOnTouchOutside(true) was set.
        fragment.dialog!!.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        ShadowLooper.idleMainLooper()

        assertTrue(activity.supportFragmentManager.fragments.none { it is CommonDialog })
    }

    @Test
    fun aShownDialogClosesWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().showCommonDialog { setMessage("内容") }
        controller.get().supportFragmentManager.executePendingTransactions()

        // recreate destroys the activity and restores it from saved state. The restored fragment
        // manager must hold no CommonDialog, so the dialog is not brought back.
        controller.recreate()
        ShadowLooper.idleMainLooper()

        assertTrue(controller.get().supportFragmentManager.fragments.none { it is CommonDialog })
    }
}
