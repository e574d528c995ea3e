package com.daltato.workandaccount.business.incomespending

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.incomespending.activity.IncomeAndSpendActivity
import com.daltato.workandaccount.business.incomespending.fragment.add.RememberIncomeFragment
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class IncomeAndSpendActivityTest {

    private val server = StubServer()
    private val sent = ConcurrentHashMap<String, String>()

    @Before
    fun start() {
        server.route("api/bookkeeping-source/get-type-source") {
            listOf(mapOf("id" to "31", "name" to "工程款", "fix_id" to 1))
        }
        server.route("api/work-notes/get-bk-work-note") {
            listOf(mapOf("id" to "77", "name" to "三号楼", "identity" to 2, "status" to "0", "business_today" to 0))
        }
        server.route("api/business/add") { sent.putAll(it.params); mapOf("id" to "501") }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // 记收入 from a notebook: the amount is saved under the book's first income category.
    @Test
    fun incomeIsSavedToTheBookUnderItsCategory() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val book = RecordNoteEntity("77", "三号楼", 2, "0", 0, null, null, null, null, 0)
        IncomeAndSpendActivity.start(host, book, 1)
        val screen = Robolectric.buildActivity(IncomeAndSpendActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        val until = System.currentTimeMillis() + 10_000
        fun income() = screen.supportFragmentManager.fragments.filterIsInstance<RememberIncomeFragment>().firstOrNull()
        while (income()?.view?.findViewById<EditText>(R.id.edInputDebt) == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val page = income()!!.requireView()
        // the book is restored as the project and the category list has come
        while ((page.findViewById<TextView>(R.id.tvProject).text.toString() != "三号楼" ||
                (page.findViewById<RecyclerView>(R.id.rcClassify).adapter?.itemCount ?: 0) == 0) &&
            System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        page.findViewById<EditText>(R.id.edInputDebt).setText("120")
        page.findViewById<android.view.View>(R.id.tvSave).performClick()
        while (sent.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("8", sent["business_type"])
        assertEquals("120", sent["money"])
        assertEquals("77", sent["work_note"])
        assertEquals("31", sent["bookkeeping_source"])
    }
}
