/*
 * Models the attendance-sheet response as nested lists: each attendance page holds per-worker
 * rows, and each row holds typed lists of strings, with borrowing and summary data alongside.
 * Every field is nullable, and @Keep stops the shrinker from renaming fields, so reflection-based
 * JSON parsing still matches the keys.
 */
package com.daltato.workandaccount.business.attendance

import androidx.annotation.Keep

/**
 *  @desc : 创建一个 模型用于接收数据
 */
@Keep
data class AttendanceAllDataEntity(
        val borrowing_data: List<List<String>>?,
        val attendance_data: MutableList<AttendanceEntity>?,
        val Summary_data: List<SummaryEntity>?
) {

    @Keep
    data class SummaryEntity(
            val name: String?,
            val worker_id: String?,
            val list: List<List<String>>?
    )

    @Keep
    data class AttendanceEntity(
            val days_num: Int,
            val title: String?,
            val date: String?,
            val list: MutableList<UserMonthEntity>?,
    )


    @Keep
    data class UserMonthEntity(
            val list: MutableList<TypeMonthEntity>?,
            val name: String?,
            val worker_id: String?,

            )

    @Keep
    data class TypeMonthEntity(
            val list: List<String>?,
            val type: Int?
    )

}
