package com.daltato.workandaccount.business.attendance

import androidx.annotation.Keep

/**
 * One row of the attendance table: a worker, one way of recording (typeStr) and what was
 * recorded on each day of the month (day1 ... day31, read by the table columns "dayN.showData").
 */
@Keep
class UserAttendanceMonthTypeEntity {
    var sort: String? = null
    var name: String? = null
    var workerId: String? = null
    var typeStr: String? = null
    var all: String? = null
    var type: Int? = null
    var day1: AttendanceEveryDayEntity? = null
    var day2: AttendanceEveryDayEntity? = null
    var day3: AttendanceEveryDayEntity? = null
    var day4: AttendanceEveryDayEntity? = null
    var day5: AttendanceEveryDayEntity? = null
    var day6: AttendanceEveryDayEntity? = null
    var day7: AttendanceEveryDayEntity? = null
    var day8: AttendanceEveryDayEntity? = null
    var day9: AttendanceEveryDayEntity? = null
    var day10: AttendanceEveryDayEntity? = null
    var day11: AttendanceEveryDayEntity? = null
    var day12: AttendanceEveryDayEntity? = null
    var day13: AttendanceEveryDayEntity? = null
    var day14: AttendanceEveryDayEntity? = null
    var day15: AttendanceEveryDayEntity? = null
    var day16: AttendanceEveryDayEntity? = null
    var day17: AttendanceEveryDayEntity? = null
    var day18: AttendanceEveryDayEntity? = null
    var day19: AttendanceEveryDayEntity? = null
    var day20: AttendanceEveryDayEntity? = null
    var day21: AttendanceEveryDayEntity? = null
    var day22: AttendanceEveryDayEntity? = null
    var day23: AttendanceEveryDayEntity? = null
    var day24: AttendanceEveryDayEntity? = null
    var day25: AttendanceEveryDayEntity? = null
    var day26: AttendanceEveryDayEntity? = null
    var day27: AttendanceEveryDayEntity? = null
    var day28: AttendanceEveryDayEntity? = null
    var day29: AttendanceEveryDayEntity? = null
    var day30: AttendanceEveryDayEntity? = null
    var day31: AttendanceEveryDayEntity? = null

    /**
     * Sets the day field named fieldName ("day1" ... "day31") of entity.
     */
    fun setDayValue(entity: UserAttendanceMonthTypeEntity, fieldName: String, value: AttendanceEveryDayEntity) {
        val field = UserAttendanceMonthTypeEntity::class.java.getDeclaredField(fieldName)
        field.isAccessible = true
        field.set(entity, value)
    }

    @Keep
    class AttendanceEveryDayEntity {
        var date: String? = null
        var showData: String? = null
        var type: Int = 0
    }

    /** A row of the borrowing table. */
    @Keep
    class UserBorrowMonthTypeEntity {
        var sort: String? = null
        var name: String? = null
        var date: String? = null
        var money: String? = null
        var note: String? = null
    }

    /** A row of the summary table; sign stays empty for the signature. */
    @Keep
    class UserSummaryMonthTypeEntity {
        var sort: String? = null
        var name: String? = null
        var workerId: String? = null
        var typeAll: String? = null
        var contentAll: String? = null
        var sign: String? = null
    }
}
