/*
 * Converts between dates, a linear month index (year * 12 + month) and an offset from January
 * 2020, and finds a day's cell in a month grid whose first column is Sunday.
 */
package com.daltato.workandaccount.widget.calendar.density

import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity

object CalendarHelper {
    
    fun getFirstWeekOffset(date: CalendarDate):Int{
        val week = DateUtils.getWeekNumber("${date.year}-${if (date.month < 10) "0" else ""}${date.month}-01")
        // getWeekNumber returns 1 for Monday to 7 for Sunday, so Sunday maps to column 0; in a
        // month starting on Wednesday, day 10 lands in cell 10 + 3 - 1 = 12.
        val dayOfWeek = if (week < 7) week % 7 else 0
        return date.day + dayOfWeek - 1
    }

    fun getMonthIndex(date: CalendarDate):Int{
        return date.year * 12 + date.month
    }
    
    fun getDateByMonthIndex(monthIndex: Int): CalendarDate{
        val newMonth = (monthIndex % 12).let { if (it == 0) 12 else it }
        // December leaves remainder 0, so the year drops by one: index 24300 gives December 2024.
        val newYear = monthIndex / 12 - (if (newMonth == 12) 1 else 0)
        return CalendarEntity(newYear, newMonth)
    }
    
    fun getDateByOffset(monthOffset:Int): CalendarDate{
        val monthIndex = (monthOffset + 1)
        val newMonth = (monthIndex % 12).let { if (it == 0) 12 else it }
        val newYear = monthIndex / 12 - (if (newMonth == 12) 1 else 0)
        return CalendarEntity(newYear + 2020, newMonth)
    }

}
