/*
 * One page of score records, with totals of points gained and spent; next_page carries paging, and
 * each nested Lists entry holds one record's text fields.
 */
package com.base.model.entity

data class ScoreSourceData(
    val bak: Int,
    val lists: List<Lists>,
    val next_page: Int,
    val stime: String,
    val sum_data: SumData
) {
    data class Lists(
        val day: String,
        val ext: String,
        val his: String,
        val integral: String,
        val source_integral_string: String,
        val source_type: String,
        val time: String,
        val type_name: String,
        val user_id: String,
        val y_m: String,
        val date:String,
        val icon:String
    )

    data class SumData(
        val expend: Int,
        val get: Int
    )
}
