/*
 * Nullable string filters, each defaulting to empty: work note, date range, business type,
 * workers_id.
 */
package com.daltato.workandaccount.business.share.entity

import androidx.annotation.Keep

@Keep
data class DownExcelRequest(
    val work_note: String? = "",
    val start_date: String? = "",
    val end_date: String? = "",
    val business_type: String? = "",
    val workers_id: String? = ""
)
