/*
 * Holds a uuid together with a single sign-on token; neither may be null.
 */
package com.daltato.loginnew.entity

import androidx.annotation.Keep

@Keep
data class UuidEntity(
    val uuid: String,
    val single_sign_token: String,
)
