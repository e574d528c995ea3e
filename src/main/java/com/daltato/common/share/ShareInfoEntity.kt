/*
 * Groups share payloads per channel with a web entry, a mini entry, rule-based copy text and a
 * remaining-time count; every field may be null.
 */
package com.daltato.common.share

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.RuleEntity

@Keep
data class ShareInfoEntity(
    val web: ShareWebInfo?,
    val type: String?,
    val qq: ShareDataItem?,
    val qqZone: ShareDataItem?,
    val moments: ShareDataItem?,
    val wechat: ShareDataItem?,
    val qrCode: ShareDataItem?,
    val mini: WxMiniData?,
    val turntable_type: Int?,
    val copy_writing: List<RuleEntity>?,
    val last_time: Int?,

    ): BaseData()
