package com.daltato.workandaccount.business.feedback

import android.os.Looper
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.daltato.entry.TestServer
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.feedback.ui.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    // Feedback text with a rating reaches the server's feedback path, then the screen closes.
    @Ignore("the activity inflates through androidx.databinding.DataBinderMapperImpl, which is not in the build yet")
    @Test
    fun feedbackIsSentWithItsRatingAndTheScreenCloses() {
        val sent = ConcurrentHashMap<String, String>()
        TestServer.server.route("api/feedback/add") { sent.putAll(it.params); null }
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        screen.findViewById<EditText>(R.id.edInput).setText("记账页面希望能按月导出")
        screen.findViewById<RadioButton>(R.id.rbStar4).isChecked = true
        screen.findViewById<TextView>(R.id.tvConfirm).performClick()

        val until = System.currentTimeMillis() + 5_000
        while (!screen.isFinishing && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("记账页面希望能按月导出", sent["note"])
        assertEquals("4", sent["type"])
        assertTrue(screen.isFinishing)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
