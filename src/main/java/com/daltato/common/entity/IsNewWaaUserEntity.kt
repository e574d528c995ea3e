/*
 * Carries a nullable is_bookkeeping integer alongside the inherited errcode.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
data class IsNewWaaUserEntity (
    val is_bookkeeping : Int?
):BaseData()
