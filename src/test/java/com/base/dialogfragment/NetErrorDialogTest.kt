/*
 * Opens the network-error dialog through its static show helper and checks the start of its hint
 * text. It then taps tvToNet and expects an ACTION_VIEW intent for the site, with the dialog
 * closed afterwards.
 */
package com.base.dialogfragment

import android.content.Intent
import android.widget.TextView
import com.base.http.R
import com.base.util.dialog.HostActivity
import com.daltato.scafold.MvvmBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class NetErrorDialogTest {

    @Test
    fun showsHintAndOpensTheSite() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dialog = NetErrorDialog.show(activity)
        ShadowLooper.idleMainLooper()
        val window = dialog.dialog!!
        // Only the opening phrase is compared, so the text after it can change without breaking
        // the test.
        assertTrue(window.findViewById<TextView>(R.id.tvHint).text.toString().startsWith("抱歉，您当前网络状况不好"))
        window.findViewById<TextView>(R.id.tvToNet).performClick()
        // The click's effects are checked only after the looper runs, so work the click posts is
        // included.
        ShadowLooper.idleMainLooper()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("http://www.jobportal.example", started.dataString)
        // The same tap that opens the site must also dismiss the dialog.
        assertFalse(window.isShowing)
    }
}
