/*
 * Holds one worker's bill as immutable data: nullable string amounts, optional nested groups for
 * each kind of work, and integer counters that default to 0 when not supplied.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class WorkerBillEntity(
    val worker_id: String?,
    val name: String?,
    val spot_work: PoStringWork?,
    val contractor_work: PackageWork?,
    val hour: Hour?,
    val money: Money?,
    val unit_count: List<CountUnit>?,
    val borrow_money: String?,
    val expend_money: String?,
    val wage: String?,
    val has_business: String? ,
    val spot_work_num: Int = 0,
    val contractor_work_num: Int = 0,
    val money_num: Int = 0,
    val unit_count_num: Int = 0,
    val wage_num: Int = 0,
    val borrow_money_num: Int = 0){

    /**
     * It has the same fields as PackageWork plus fee_money, but the two are distinct types and
     * cannot be swapped.
     */
    @Keep
    data class PoStringWork(
        val money: String?,
        val work_time: String?,
        val work_time_hour : String?,
        val overtime : String?,
        val overtime_work: String?,
        val all_money : String?,
        val fee_money :String?,
    )

    @Keep
    data class PackageWork(
        val money: String?,
        val work_time: String?,
        val work_time_hour : String?,
        val overtime : String?,
        val overtime_work: String?,
        val all_money : String?,
    )

    /**
     * It lacks work_time and overtime_work.
     */
    @Keep
    data class Hour(
        val money: String?,
        val work_time_hour : String?,
        val overtime : String?,
        val all_money : String?,
    )

    @Keep
    data class Money(
        val money:String?
    )

    /**
     * Each unit_count entry pairs a num string with its unit string, and the list itself may be
     * null.
     */
    @Keep
    data class CountUnit(
        val num: String?,
        val unit: String?
    )
}
