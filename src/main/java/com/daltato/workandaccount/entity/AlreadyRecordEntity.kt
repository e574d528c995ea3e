/*
 * Carries two nullable strings, exist and msg; @Keep preserves its names.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class AlreadyRecordEntity(
    val exist: String?,
    val msg: String?
)
