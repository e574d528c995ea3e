/*
 * Tests LaunchActivity's privacy gate under Robolectric. Each launch builds the activity and idles
 * the main looper, so the dialog is up before anything is read. Started intents are taken from the
 * activity's shadow. Consent lives in KeyLaunchGrantedPrivacy, which decides between showing the
 * dialog and opening MainActivity directly.
 */
package com.daltato.entry

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.entry.kv.KeyLaunchGrantedPrivacy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The privacy gate of LaunchActivity (links, disagree, agree), then MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * setup runs create, start and resume; the idle afterwards runs work posted during them, such
     * as showing the dialog.
     */
    private fun launch(): LaunchActivity =
        Robolectric.buildActivity(LaunchActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }

    @Test
    fun privacyDialogUntilAgreedThenStraightToMain() {
        // no consent stored: the privacy dialog, nothing started
        val first = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // nextStartedActivity removes and returns the oldest started intent, so null here means
        // the gate has opened nothing yet.
        assertNull(shadowOf(first).nextStartedActivity)

        // 同意: consent stored, MainActivity opened
        dialog.findViewById<View>(R.id.tvRight).performClick()
        ShadowLooper.idleMainLooper()
        // get(false) returns false when nothing is stored, so true proves the agree tap saved
        // consent.
        assertEquals(true, KeyLaunchGrantedPrivacy.getInstance().get(false))
        assertEquals(MainActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // consent stored: the next launch goes straight to MainActivity
        val second = launch()
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        // A launch with consent already stored also finishes itself, so it stays off the back
        // stack.
        assertTrue(second.isFinishing)
    }

    // the dialog's two links open the agreement pages; 不同意 asks again, and 退出应用 leaves the app
    @Test
    fun linksOpenTheAgreementsAndDisagreeingCanLeave() {
        // Resets consent so the dialog shows no matter what an earlier test stored.
        KeyLaunchGrantedPrivacy.getInstance().save(false)
        val first = launch()
        val hint = ShadowDialog.getLatestDialog()
        val content = hint.findViewById<TextView>(R.id.tvContent)
        val text = content.text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).toList()
        assertEquals(listOf("《服务协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Each span's onClick is called directly, and the queue is read straight after it, so each
        // intent is paired with its own link.
        val pages = links.map { it.onClick(content); shadowOf(first).nextStartedActivity }
        assertEquals(listOf("服务协议", "隐私政策"), pages.map { it.getStringExtra(BaseWebViewActivity.KEY_TITLE) })
        assertTrue(pages.all { it.component!!.className == BaseWebViewActivity::class.java.name })

        hint.findViewById<View>(R.id.tvLeft).performClick()
        ShadowLooper.idleMainLooper()
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("退出应用", ask.findViewById<TextView>(R.id.tvNegative).text.toString())
        // flNegative is clicked rather than tvNegative. The activity must finish without starting
        // anything.
        ask.findViewById<View>(R.id.flNegative).performClick()
        assertTrue(first.isFinishing)
        assertNull(shadowOf(first).nextStartedActivity)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only touches TestServer.url so the shared server is running and app.server is set;
            // the value is unused.
            TestServer.url
        }
    }
}
