/*
 * Shows CommentDialogFragment twice in the same host activity. With a confirm listener, a tap on
 * tvOk hands the fragment itself to the listener and leaves the dialog open, so closing it falls
 * to the listener. Without a listener, the same tap dismisses the dialog.
 */
package com.base.util.dialog

import com.daltato.scafold.MvvmBaseApplication
import android.widget.TextView
import com.base.http.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class CommentDialogFragmentTest {

    @Test
    fun confirmGoesToListenerElseCloses() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var confirmed: CommentDialogFragment? = null
        // Each setter returns the fragment, so the chain ends in the instance that is then shown.
        val withListener = CommentDialogFragment().setType(CommentDialogFragment.ERROR_TYPE)
            .setContent("投诉已提交").setButtonText("知道了")
            .setConfirmListener { confirmed = it }
        withListener.showDialog(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val dialog = withListener.dialog!!
        assertEquals("投诉已提交", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<TextView>(R.id.tvOk).performClick()
        // assertSame checks identity: the listener receives this exact fragment instance.
        assertSame(withListener, confirmed)
        // The dialog is still showing because the listener took the click in place of the default
        // close.
        assertTrue(dialog.isShowing)

        // Only content is set, with no type, button text or listener, so the default close
        // behaviour is what gets tested.
        val plain = CommentDialogFragment().setContent("提示")
        plain.showDialog(activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val plainDialog = plain.dialog!!
        plainDialog.findViewById<TextView>(R.id.tvOk).performClick()
        ShadowLooper.idleMainLooper()
        // The looper is idled first so the dismissal has taken effect before it is checked.
        assertFalse(plainDialog.isShowing)
    }
}
