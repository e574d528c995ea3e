/*
 * Holds one response of point entries: the Lists rows, a next_page value and SumData totals, with
 * each row carrying its amounts and labels as strings.
 */
package com.base.model.entity

import java.io.Serializable

data class ScoreExpendData(
    val bak: Int,
    val lists: List<Lists>,
    val next_page: Int,
    val sum_data: SumData,
    val stime: String
) {
    /**
     * Only Lists implements Serializable; ScoreExpendData and SumData do not.
     */
    data class Lists(
        val day: String,
        val expense_integral: String,
        val his: String,
        val id: String,
        val temp_integral: String,
        val time: String,
        val tips: String,
        val title: String,
        val type: String,
        val type_name: String,
        val user_id: String,
        val y_m: String,
        val date: String,
        val icon: String
    ) : Serializable

    data class SumData(
        val expend: Int,
        val get: Int
    )
}
