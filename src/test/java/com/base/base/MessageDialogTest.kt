/*
 * Drives showError on real activities under Robolectric and reads the texts of the dialog that
 * results. It covers the score-lack JSON error, the plain 401 message, three further codes that
 * each get their own positive button, and a 401 shown after the contact button was pressed.
 */
package com.base.base

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.base.http.R
import com.daltato.entry.tap
import com.daltato.scafold.MvvmBaseApplication
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = MvvmBaseApplication::class)
class MessageDialogTest {

    /**
     * Drains the main looper so that a DialogFragment committed by showError is attached. It then
     * returns the dialog of the last DialogFragment, and throws if none is present.
     */
    private fun shownDialog(activity: BaseAppActivity): android.app.Dialog {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
    }

    @Test
    fun scoreLackAndLoginExpiredOpenTheirDialogs() {
        val activity = Robolectric.buildActivity(BaseAppActivity::class.java).setup().get()
        MMKV.initialize(activity)
        activity.showError("integral_lack", "{\"errcode\":\"integral_lack\",\"errmsg\":\"积分不足，请先获取积分\",\"data\":{\"rules\":[]}}")
        var dialog = shownDialog(activity)
        assertEquals("积分不足", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("获取积分", dialog.findViewById<TextView>(R.id.tvPositive).text.toString())
        // Closes the score dialog and drains the looper before a second activity is built.
        dialog.findViewById<TextView>(R.id.tvNegative).performClick()
        ShadowLooper.idleMainLooper()

        // A fresh activity, so the last DialogFragment found belongs to this error alone.
        val other = Robolectric.buildActivity(BaseAppActivity::class.java).setup().get()
        other.showError("401", "登录已过期，请重新登录")
        dialog = shownDialog(other)
        // With code 401 the message is a plain string, not JSON, and it appears unchanged as the
        // content.
        assertEquals("登录已过期，请重新登录", dialog.findViewById<TextView>(R.id.tvContent).text.toString())

        // paid issue, real name, banned: each its own dialog
        mapOf("paid_issue" to "确认发布", "auth_forbid" to "去实名", "member_forbid" to "联系客服").forEach { (code, button) ->
            val screen = Robolectric.buildActivity(BaseAppActivity::class.java).setup().get()
            // Each code gets a new activity, so a dialog left open for the previous code cannot be
            // the one asserted.
            screen.showError(code, "{\"errcode\":\"$code\",\"errmsg\":\"提示\",\"data\":{}}")
            // The code is the assertion message, so a failure names the error code that showed the
            // wrong button.
            assertEquals(code, button, shownDialog(screen).findViewById<TextView>(R.id.tvPositive).text.toString())
        }
    }

    @Test
    fun afterContactingServiceLaterErrorsStillShow() {
        val activity = Robolectric.buildActivity(BaseAppActivity::class.java).setup().get()
        MMKV.initialize(activity)
        activity.showError("member_forbid", "账号已被限制")
        // Pressing the contact button must not suppress later dialogs: the 401 that follows on the
        // same activity still opens one.
        tap(shownDialog(activity).findViewById<TextView>(R.id.tvPositive))
        activity.showError("401", "登录已过期，请重新登录")
        assertEquals("登录已过期，请重新登录", shownDialog(activity).findViewById<TextView>(R.id.tvContent).text.toString())
    }
}
