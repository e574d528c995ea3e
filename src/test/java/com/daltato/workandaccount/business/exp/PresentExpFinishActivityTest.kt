package com.daltato.workandaccount.business.exp

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.entry.TestServer
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.exp.ui.activity.PresentExpFinishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class PresentExpFinishActivityTest {

    // After a borrowing entry is saved the points screen shows the points won; "继续记工" closes it, and the
    // show and keep-recording events reach the server.
    @Ignore("the activity inflates through androidx.databinding.DataBinderMapperImpl, which is not in the build yet")
    @Test
    fun pointsScreenShowsTheAwardAndContinueCloses() {
        val events = CopyOnWriteArrayList<String>()
        TestServer.server.route("api/event/event_add") { events.add(it.param("event_id")); null }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        PresentExpFinishActivity.start(host, 1, 0, 1, 20)
        val screen = Robolectric.buildActivity(PresentExpFinishActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()

        assertEquals("20", screen.findViewById<TextView>(R.id.tvExpNumber).text.toString())
        val goOn = screen.findViewById<TextView>(R.id.tvContinue)
        assertEquals("继续记工", goOn.text.toString())
        goOn.performClick()
        assertTrue(screen.isFinishing)
        val until = System.currentTimeMillis() + 5_000
        while (events.size < 2 && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(setOf("F0104", "F0106"), events.toSet())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.url
        }
    }
}
