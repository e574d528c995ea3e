/*
 * Pairs two nullable image strings, url and base_url, with value equality.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep

@Keep
data class ImgInfo(
    val url: String?,
    val base_url: String?,
)
