/*
 * Event object carrying an optional payload of any type, null by default.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class FinishWorkAndAccountEvent(
    val data: Any? = null,
)
