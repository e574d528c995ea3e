/*
 * Feeds ContactListView five workmate names in mixed order and reads back each item's name and
 * index tag, so the test proves both the sorting and the grouping.
 */
package com.daltato.workandaccount.widget.contact

import androidx.fragment.app.FragmentActivity
import com.daltato.workandaccount.entity.ContactEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Workmates are listed by the pinyin of their names under their initial; names without one go last under #. */
@RunWith(RobolectricTestRunner::class)
class ContactListViewTest {

    @Test
    fun workmatesSortByPinyin() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = ContactListView(host)
        // Ids are the input positions "0" to "4"; only names and tags are checked.
        list.setDataSource(listOf("张三", "8号班长", "李四", "阿明", "刘强").mapIndexed { i, n -> ContactEntity("$i", n) })

        val shown = (0 until 5).map { list.getItemAt(it) }
        // Within L, 李 (li) sorts before 刘 (liu).
        assertEquals(listOf("阿明", "李四", "刘强", "张三", "8号班长"), shown.map { it.name })
        assertEquals(listOf("A", "L", "L", "Z", "#"), shown.map { it.baseIndexTag })
    }
}
