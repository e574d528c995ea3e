/*
 * Carries one share channel's payload: image, text, link, token, tracking and landing values, each
 * nullable.
 */
package com.daltato.common.share

import androidx.annotation.Keep

@Keep
data class ShareDataItem(
    val img: String?,
    val desc: String?,
    val share_channel: String?,
    val title: String?,
    val share_id: String?,
    val url: String?,
    val token: String?,
    val track_seed: String?,
    val landing: Int?
)
