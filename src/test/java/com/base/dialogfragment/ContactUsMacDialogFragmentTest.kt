/*
 * Shows the contact dialog in a Robolectric host activity with an id passed under the "KEY_DATA"
 * argument, then checks two things. The tv2 view shows the shared CommonData.SERVICE_PHONE value.
 * A tap on tvGoWx puts exactly the passed id on the system clipboard.
 */
package com.base.dialogfragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.base.http.R
import com.base.util.dialog.HostActivity
import com.daltato.common.CommonData
import com.daltato.scafold.MvvmBaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class ContactUsMacDialogFragmentTest {

    @Test
    fun showsServicePhoneAndCopiesWechatId() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = ContactUsMacDialogFragment()
        // The key must be the one the fragment reads. The value is later compared with the
        // clipboard text, so a tap that copied anything else would fail.
        fragment.arguments = Bundle().apply { putString("KEY_DATA", "kefu_01") }
        fragment.showDialog(activity.supportFragmentManager)
        // Lets the posted fragment transaction run so the dialog and its views exist. Without it,
        // fragment.dialog would still be null on the next line.
        ShadowLooper.idleMainLooper()
        val dialog = fragment.dialog!!
        assertEquals(CommonData.SERVICE_PHONE, dialog.findViewById<TextView>(R.id.tv2).text.toString())
        dialog.findViewById<TextView>(R.id.tvGoWx).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard is read right after the click with no looper idle, so the copy has to
        // happen inside the click handler itself.
        assertEquals("kefu_01", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
