/*
 * Data holder pairing a check_token with a mini_id, both nullable.
 */
package com.daltato.workandaccount.business.user.model.entity

import androidx.annotation.Keep

@Keep
data class WxMiniAccountInfoEntity(
    val check_token: String?,
    val mini_id: String?,
)
