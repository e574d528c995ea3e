/*
 * Bundles top data with optional resume status, top id and recommended areas; helpers turn integer
 * codes into booleans.
 */
package com.daltato.work.model.entity

data class SetTopV2Entity(
    val top_data: TopData,
    val resume: ResumeStatus?,
    val top_id: String? = null,
    val is_popup: Int? = 0,
    val recommend_area_str: String? = null,
    val recommend_area_ids: String? = null
) {

    /**
     * Only 1 is true; null, which a caller can still pass despite the default, gives false.
     */
    fun isPopup(): Boolean {
        return is_popup == 1
    }

    data class TopData(
        val action_word: String,
        val end_time_string: String,
        val end_timestamp: Int,
        val is_top: Int,
        val top_status: String
    )

    data class ResumeStatus(
        val is_check: Int?,
        val area_id: String?,
        val top_area_id: String?,
        val occupation_id: String?
    ) {
        fun isChecking(): Boolean {
            return is_check == 1
        }

        /**
         * Null, or any value other than 0 and 1, makes both checks false.
         */
        fun isNotPass(): Boolean {
            return is_check == 0
        }
    }
}
