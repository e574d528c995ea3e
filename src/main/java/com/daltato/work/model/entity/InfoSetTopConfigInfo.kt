/*
 * Carries top-placement settings as plain values: city, province and country figures, caps,
 * selectable day counts, rule lines and tip texts; special_ids is optional and defaults to null.
 */
package com.daltato.work.model.entity

data class InfoSetTopConfigInfo(
    val city_integral: Int,
    val max_number: Int,
    val max_city: Int,
    val max_province: Int,
    val province_integral: Int,
    val country_integral: Int,
    val top_rules: List<String>,
    val max_top_days: Int,
    val max_number_tips: String,
    val had_topping: Boolean?,
    val default_days: Int,
    val back_tips: String,
    val days: MutableList<Int>,
    //去掉条件后返回的专项信息
    val special_ids: MutableList<Int>? = null
)
