/*
 * Fetches one work note's attendance sheet for a start and end date with a GET request and returns
 * the parsed wrapper to the caller.
 */
package com.daltato.workandaccount.business.attendance

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

/**
 *    @desc :  考勤表数据仓库
 */
class AttendanceDataRepository {

    suspend fun fetchAttendanceData(workNoteId: String, startDate: String, endDate: String): BaseAppEntity<AttendanceAllDataEntity> {
        val params = mapOf(
                "work_note" to workNoteId,
                "start_date" to startDate,
                "end_date" to endDate,
        ).mapValues { it.value ?: "" }
        val header = RequestHeaders.instance.buildHeaders()
        // The anonymous TypeToken subclass keeps the full generic type, so the parser builds a
        // BaseAppEntity holding AttendanceAllDataEntity rather than an erased raw type.
        val type = object : TypeToken<BaseAppEntity<AttendanceAllDataEntity>>() {}.type
        return RequestUtils.doGet("api/business/excel_show", params, header, type)
    }

}
