/*
 * Holds a year, month and day, each -1 by default, behind CalendarDate. Month and day can be
 * reassigned, while year keeps its constructor value.
 */
package com.daltato.workandaccount.widget.calendar.widget.date.entity

import androidx.annotation.Keep
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.model.CalendarDate

/**
 * @Description: 默认的日历实体
 */
@Keep
 class CalendarEntity(
    private var y: Int = -1,
    private var m: Int = -1,
    private var d: Int = -1
) : CalendarDate {

    override var year: Int
        get() = y
        // 年份赋值被忽略
        set(value) {}
    override var month: Int
        get() = m
        set(value) {
            m = value
        }
    override var day: Int
        get() = d
        set(value) {
            d = value
        }

    /**
     * Reads the backing fields directly and passes the year and month to DateUtils for formatting.
     */
    override fun toYearAndMonthZh(): String =
        DateUtils.formatYearMonthChinese(y, m)

}
