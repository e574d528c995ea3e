/*
 * Turns a Gregorian date into a lunar year, month and day. It counts the days since the base date,
 * then subtracts whole lunar years and then whole months until the remainder fits. Every year and
 * month length is read from bits of that year's lunarInfo entry, and getChinaDayString turns a
 * lunar day and month into calendar-cell text.
 */
package com.daltato.utils

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * 农历：由公历日期算出农历的年、月、日（1900-2049）。
 * month 为农历月份（1-12，闰月也取它所闰的那个月），day 为农历日（1-30）。
 */
class LunarUtil(calendar: Calendar) {

    /**
     * The lunar year; it and the fields below are set once by init.
     */
    var year = 0
    /**
     * 1 to 12; for a leap month this is the month it repeats, and isLeap is true.
     */
    var month = 0
    var day = 0
    var isLeap = false

    init {
        // The date is rebuilt at midnight UTC from only its year, month and day, so the time of
        // day and the caller's zone cannot shift the day count, and the division below is exact.
        val date = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        // 1900-01-31 是农历 1900 年正月初一
        var offset = ((date.timeInMillis - BASE_MILLIS) / DAY_MILLIS).toInt()
        var y = 1900
        // Each full lunar year that the offset covers is removed, so what is left is the day index
        // inside year y.
        while (y < 2050 && offset >= yearDays(y)) {
            offset -= yearDays(y)
            y++
        }
        year = y
        val leap = leapMonth(y)
        var m = 1
        // The months are walked in order, and a leap month is placed right after the month it
        // repeats. For example, with leap month 4 the days past month 4 fall into leap 4 before
        // month 5.
        while (m <= 12) {
            val days = monthDays(y, m)
            if (offset < days) break
            offset -= days
            if (leap == m) {
                if (offset < leapDays(y)) {
                    isLeap = true
                    break
                }
                offset -= leapDays(y)
            }
            m++
        }
        month = m
        // offset is 0-based, so the day is 1-based.
        day = offset + 1
    }

    companion object {
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000
        private const val BASE_MILLIS = -2206396800000L // 1900-01-31 00:00 UTC

        /**
         * Indices 0 to 9 are digits, and indices 10 and 11 are the special names for months 11 and
         * 12.
         */
        private val chineseNumber = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        /**
         * Prefixes chosen by the tens digit of the day.
         */
        private val chineseTen = arrayOf("初", "十", "廿", "卅")

        private val lunarInfo = longArrayOf(
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5d0, 0x14573, 0x052d0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b5a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x055c0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0
        )

        /** 农历 y 年的总天数 */
        private fun yearDays(y: Int): Int {
            // 348 is 12 × 29. Each of the 12 bits from 0x8000 down to 0x10 marks a 30-day month,
            // in the same bits that monthDays reads as 0x10000 shr m, and each adds one day.
            var sum = 348
            var bit = 0x8000
            while (bit > 0x8) {
                if (lunarInfo[y - 1900] and bit.toLong() != 0L) sum++
                bit = bit shr 1
            }
            return sum + leapDays(y)
        }

        /** 农历 y 年闰月的天数（无闰月为 0） */
        private fun leapDays(y: Int): Int =
            if (leapMonth(y) == 0) 0 else if (lunarInfo[y - 1900] and 0x10000 != 0L) 30 else 29

        /** 农历 y 年闰哪个月（1-12，无闰月为 0） */
        private fun leapMonth(y: Int): Int = (lunarInfo[y - 1900] and 0xf).toInt()

        /** 农历 y 年 m 月的天数 */
        private fun monthDays(y: Int, m: Int): Int =
            if (lunarInfo[y - 1900] and (0x10000 shr m).toLong() == 0L) 29 else 30

        /** 日历格子里的农历文字：初一显示月份（如"正月"），其余显示日（如"初二"、"廿一"）。 */
        @JvmStatic
        fun getChinaDayString(day: Int, month: Int): String {
            // Month 12 gives chineseNumber[11] + "月" = "腊月".
            if (day == 1) return if (month == 1) "正月" else chineseNumber[(month - 1) % 12] + "月"
            if (day > 30) return ""
            // Day 21 gives chineseTen[2] + chineseNumber[0] = "廿一". Days 10, 20 and 30 have their
            // own forms because the general formula would give "十十", "廿十" and "卅十".
            return when (day) {
                10 -> "初十"
                20 -> "二十"
                30 -> "三十"
                else -> chineseTen[day / 10] + chineseNumber[(day - 1) % 10]
            }
        }
    }
}
