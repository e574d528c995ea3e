/*
 * Same filter shape as DownExcelRequest, but with business-time bounds and a single worker_id, all
 * defaulting to empty.
 */
package com.daltato.workandaccount.business.share.entity

import androidx.annotation.Keep

@Keep
data class WechatProgramRequest(
    val work_note: String? = "",
    val start_business_time: String? = "",
    val end_business_time: String? = "",
    val business_type: String? = "",
    val worker_id: String? = ""
)
