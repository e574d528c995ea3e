/*
 * Carries a nullable id, result defaulting to -1, message and integral.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class RecordResultEntity(val id: String?, val result: Int? = -1, val msg: String? = "", val integral:Int = 0)
