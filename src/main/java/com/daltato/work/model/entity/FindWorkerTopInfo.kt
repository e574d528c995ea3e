/*
 * Holds pin-to-top data for the find-work page and works out the time left before it ends.
 */
package com.daltato.work.model.entity

/**
 *   desc   : 找活页面置顶信息
 */
data class FindWorkerTopInfo(
    val end_time: String,
    val end_time_string: String,
    val max_price: Int,
    val top_city_ids: List<String>,
    val top_province_ids: List<String>,
    val is_country: String?,
) {
    fun isCountry(): Boolean {
        return "1" == is_country
    }

    /** 距离结束秒 */
    fun getReTime(): Int {
        // end_time is read as epoch seconds, so a past end gives a negative result and non-numeric
        // text throws.
        return ((end_time.toLong() * 1000 - System.currentTimeMillis()) / 1000).toInt()
    }
}
