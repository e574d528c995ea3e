/*
 * Read-only year, month and day, plus a Chinese year-month label.
 */
package com.daltato.workandaccount.widget.calendar.model

interface CalendarDate {
    val year: Int
    val month: Int
    val day: Int

    fun toYearAndMonthZh(): String
}
