/*
 * Fetches calendar data for a date range with GET requests through RequestUtils, using headers
 * from RequestHeaders. One endpoint returns a list of CalendarDataEntity and the other a single
 * CalendarDataEntityLast, and both return the parsed BaseAppEntity to the caller.
 */
package com.daltato.workandaccount.calendar.api

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataEntity
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataEntityLast
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class CalendarRepository {

    suspend fun fetchCalendar(
        startDate: String?,
        endDate: String?,
        workNote: String?,
    ): BaseAppEntity<List<CalendarDataEntity>> {
        // Null arguments become empty strings, so all three query keys are always sent; for
        // example, a null workNote goes as work_note with an empty value.
        return RequestUtils.doGet(
            url = "api/business/get-calendar",
            params = mapOf("start_date" to startDate, "end_date" to endDate, "work_note" to workNote).mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<List<CalendarDataEntity>>>() {}.type
        )
    }

    /**
     * Uses the same parameters and null handling as fetchCalendar, but a different path and a
     * single-object response type.
     */
    suspend fun fetchNewCalendar(
        startDate: String?,
        endDate: String?,
        workNote: String?,
    ): BaseAppEntity<CalendarDataEntityLast> {
        return RequestUtils.doGet(
            url = "api/business/get_new_calendar",
            params = mapOf("start_date" to startDate, "end_date" to endDate, "work_note" to workNote).mapValues { it.value ?: "" },
            headers = RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<CalendarDataEntityLast>>() {}.type
        )
    }
}
