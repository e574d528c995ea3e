/*
 * Read-only option fields with one mutable select flag, starting false.
 */
package com.daltato.workandaccount.business.launch.ui.entity

import androidx.annotation.Keep

@Keep
data class CalendarType(
    val name: String?,
    val num: Int,
    val business_type: Int,
    val max:Int,
    var select:Boolean = false
)
