/*
 * Gson-parsed payload of the bookkeeping check, holding a single integer field named
 * is_bookkeeping.
 */
package com.daltato.workandaccount.business.exp.entity

import androidx.annotation.Keep

@Keep
class NewWaaEntity(
    val is_bookkeeping:Int,
)
