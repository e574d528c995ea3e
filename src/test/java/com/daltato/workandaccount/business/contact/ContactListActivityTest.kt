package com.daltato.workandaccount.business.contact

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.utils.DataTransUtils
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.contact.ui.ContactListActivity
import com.daltato.workandaccount.business.contact.ui.ContactListLauncher
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.widget.contact.ContactListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer

@RunWith(RobolectricTestRunner::class)
class ContactListActivityTest {

    private val server = StubServer()

    @Before
    fun start() {
        // The server hands the workmates back grouped by the first letter of their pinyin.
        server.route("api/workers/get") {
            listOf(
                mapOf("data" to listOf(mapOf("id" to "11", "name" to "阿明", "tel" to "13800000001"))),
                mapOf("data" to listOf(mapOf("id" to "12", "name" to "张三", "tel" to "13800000002")))
            )
        }
        System.setProperty("app.server", server.start(0))
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server")
    }

    // Choosing workmates: the list loads from the server, "全选" picks every one and "确定" hands them back.
    @Test
    fun checkAllReturnsEveryWorkmate() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ContactListLauncher.startContactList(host, null, null, 7)
        val screen = Robolectric.buildActivity(ContactListActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        val list = screen.findViewById<ContactListView>(R.id.contactListView)
        val until = System.currentTimeMillis() + 10_000
        while (list.sourceDataCount < 2 && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        screen.findViewById<View>(R.id.llCheckAll).performClick()

        assertEquals("确定（2人）", screen.findViewById<TextView>(R.id.tvChooseConfirm).text.toString())
        screen.findViewById<View>(R.id.tvChooseConfirm).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val chosen = DataTransUtils.take<List<ContactEntity>>()!!
        assertEquals(listOf("阿明", "张三"), chosen.map { it.name })
    }
}
