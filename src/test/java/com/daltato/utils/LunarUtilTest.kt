package com.daltato.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class LunarUtilTest {

    private fun lunarText(year: Int, month: Int, day: Int): String {
        val calendar = Calendar.getInstance()
        calendar.set(year, month - 1, day)
        val lunar = LunarUtil(calendar)
        return LunarUtil.getChinaDayString(lunar.day, lunar.month)
    }

    /** The record calendar's lunar line: 春节 shows 正月, 中秋 十五, 端午 初五; 2025 has a leap 6th month. */
    @Test
    fun calendarCellsShowTheLunarDay() {
        assertEquals("正月", lunarText(2024, 2, 10))
        assertEquals("十五", lunarText(2024, 9, 17))
        assertEquals("初五", lunarText(2025, 5, 31))
        assertEquals("腊月", lunarText(2024, 12, 31))
        assertEquals("七月", lunarText(2025, 8, 23))
    }
}
