package com.daltato.workandaccount.widget.filter

import android.app.Application
import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Names take letters, digits, Chinese characters and a few separators; an insert holding any
 * other character is refused whole.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LetterDigitInputFilterTest {

    private val filter = LetterDigitInputFilter()

    private fun insert(text: String) = filter.filter(text, 0, text.length, SpannedString(""), 0, 0).toString()

    @Test
    fun keepsLettersDigitsChineseAndSeparators() {
        assertEquals("张三班组A-1", insert("张三班组A-1"))
    }

    @Test
    fun refusesAnInsertWithAnyOtherCharacter() {
        assertEquals("", insert("张三@工地"))
    }
}
