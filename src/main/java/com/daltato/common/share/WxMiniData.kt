/*
 * Holds the fields for a mini-program share, plus a nested ShareDataItem and a required landing
 * number.
 */
package com.daltato.common.share

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class WxMiniData(
    val original_id: String?,
    val path: String?,
    val web_url: String?,
    val img: String?,
    val title: String?,
    val desc: String?,
    val wechat: ShareDataItem?,
    val landing: Int
) : BaseData()
