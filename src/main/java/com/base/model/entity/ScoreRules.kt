/*
 * Carries a list of Rule entries plus popup, phone and recommendation settings, and exposes the
 * two integer flags as Booleans.
 */
package com.base.model.entity

data class ScoreRules(
    val rules: List<Rule>,
    val is_show_tel: Int = 0,
    val is_popup: Int = 0,
    var tel: String = "",
    val top_id: String? = null,
    val job_id: String? = null,
    val recommend_area_str: String? = null,
    val recommend_area_ids: String? = null
) {
    /**
     * For both flags only 1 yields true; 0, -1 or 2 all read as false.
     */
    val isPopup: Boolean
        get() = is_popup == 1
    val isShowTel: Boolean
        get() = is_show_tel == 1

    data class Rule(
        val end: Int,
        val start: Int,
        val type: String,
        val value: String,
        val length: Int = 0,
        val text: String? = null,
        val color: Int = 0
    )
}
