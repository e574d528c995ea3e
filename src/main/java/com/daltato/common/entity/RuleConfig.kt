/*
 * Four nullable rule fields, and @Keep guards the class against shrinking.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
data class RuleConfig(
    val value: String?,
    val length: Int?,
    val type: String?,
    val start: Int?
)
