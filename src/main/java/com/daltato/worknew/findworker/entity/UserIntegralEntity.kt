/*
 * Holds three integral amounts as non-null strings and has no defaults, so every field must be
 * given.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class UserIntegralEntity(
    val expend_integral: String,
    val integral: String,
    val temporary_integral: String
) : BaseData()
