/*
 * Holds one period of calendar data as nullable lists of per-day point, contract, unit and money
 * records plus CalendarType counts; every list may be null, so callers must check before
 * iterating.
 */
package com.daltato.workandaccount.business.calendar.model.entity

import androidx.annotation.Keep
import com.daltato.workandaccount.business.launch.ui.entity.CalendarType

@Keep
data class CalendarDataEntityLast(
    val date: String?,
    val point: List<CalendarPoint>?,
    val contract: List<CalendarPoint>?,
    val unit: List<CalendarUnit>?,
    val money: List<CalendarMoney>?,
    val count: List<CalendarType>?
) {
    /**
     * Both the point and the contract lists of the outer class use this record shape.
     */
    @Keep
    data class CalendarPoint(
        val work_time: String?,
        val work_time_hour: String?,
        val overtime: String?,
        val day: String?,
        val is_rest: Int,
        val business_type: List<Int>?
    )

    @Keep
    data class CountUnit(
        val num: Float?,
        val name: String?
    )

    @Keep
    data class CalendarUnit(
        val day: String?,
        val unit: Int,
        val business_type: List<Int>?
    )

    @Keep
    data class CalendarMoney(
        val money: String?,
        val day: String?,
        val is_rest: Int,
        val business_type: List<Int>?
    )
}
