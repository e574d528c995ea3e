/*
 * Nested part of the list response whose is_switch value of 1 counts as switched on.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep

@Keep
data class FilterJobIsEnd(
    var is_switch: Int?,
    var page_count: Int?
) {
    fun isSwitch() = is_switch == 1
}
