/*
 * Groups bill flow records under one date: a date string paired with the Detail rows that belong
 * to it. Each Detail row holds one record's fields, such as worker, times, money and unit values.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class BillFlowListEntity(
    val date: String,
    val list: List<Detail>
) {
    /**
     * Every field is nullable, so a row may have any value absent. Counts and timestamps like
     * business_time are Int?, while money, unit price and ids are kept as String? and are not
     * parsed here.
     */
    @Keep
    data class Detail(
        val business_time: Int?,
        val business_type: Int?,
        val created_by: Int?,
        val created_time: Int?,
        val expend_type: String?,
        val expense_account: Int?,
        val group_leader_name: String?,
        val fee_standard_id: String?,
        val fee_money: String?,
        val id: String?,
        val identity: Int?,
        val img_url: String?,
        val is_deleted: Int?,
        val is_note: Int?,
        val is_rest: Int?,
        val money: String?,
        val note: String?,
        val overtime: String?,
        val unit: String?,
        val unit_num: String?,
        val unit_price: String?,
        val unit_work_type: String?,
        val updated_time: String?,
        val work_note: String?,
        val work_time: String?,
        val work_time_hour: String?,
        val worker_id: String?,
        val worker_name: String?
    )
}
