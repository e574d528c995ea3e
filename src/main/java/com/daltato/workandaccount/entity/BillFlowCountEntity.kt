/*
 * Holds two nested groups of nullable string values: one of totals, one of numbers, with totals
 * also split by unit in a list. Every field may be null, so callers must check each value before
 * use. @Keep stops code shrinking from removing or renaming these classes.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class BillFlowCountEntity(
    val count: Count?,
    val count_num: CountNum?,
) {

    /**
     * Amounts, hours and counts are all Strings, so callers must parse them before doing any
     * arithmetic.
     */
    @Keep
    data class Count(
        val expend_count: String?,
        val work_time: String?,
        val work_time_fee_money: String?,
        val work_time_hour: String?,
        val overtime: String?,
        val overtime_work: String?,
        val count_unit: List<CountUnit>?,
        val work_money: String?,
        val borrow_count: String?,
        val wage_count: String?,
        val contractor_work_time: String?,
        val contractor_work_time_hour: String?,
        val hour_time: String?,
        val hour_overtime: String?,
    ){
        /**
         * One count paired with its unit, either of which may be null.
         */
        @Keep
        data class CountUnit(
            val count: String?,
            val unit: String?
        )
    }

    @Keep
    data class CountNum(
        val expend_count_num: String?,
        val work_time_num: String?,
        val count_unit_num: String?,
        val work_money_num: String?,
        val borrow_count_num: String?,
        val wage_count_num: String?,
        val hour_count_num: String?,
        val contractor_count_num: String?,
        val work_time_no_fee_num: String?,
    )
}
