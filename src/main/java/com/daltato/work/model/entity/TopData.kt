/*
 * Holds non-null fields about a top placement. isTop is true only when is_top equals 1.
 */
package com.daltato.work.model.entity

data class TopData(
        val action_word: String,
        val end_time_string: String,
        val end_timestamp: Int,
        val is_top: Int,
        val top_status: String,
        val top_info_id: String
) {
      fun isTop(): Boolean {
            return is_top == 1
      }


}
