/*
 * Immutable holder for resume settings: integral amounts for city, province and country, number
 * and day limits, tip and rule texts, and nested areas.
 */
package com.daltato.work.model.entity

data class ResumesConfig(
    val city_integral: Int,
    val country_integral: Int,
    val hot_areas: List<HotArea>,
    val max_city_number: Int,
    val max_province_number: Int,
    val max_tips: String,
    val max_top_days: Int,
    val province_integral: Int,
    val top_rules: List<String>
) {
    /**
     * Area entries keep every field, is_hot included, as a String rather than a numeric flag.
     */
    data class HotArea(
        val id: String,
        val is_hot: String,
        val name: String,
        val pid: String
    )
}
