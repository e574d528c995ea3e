/*
 * Exposes a nullable switch flag and page count as Boolean and Int.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep

@Keep
data class FilterJobIsEndEntity(val is_switch: String?, val page_count: String?) {

    val pageCount: Int
        get() {
            // Null or non-numeric text, such as "abc", gives 0.
            return page_count?.toIntOrNull() ?: 0
        }

    fun isSwitch(): Boolean {
        return is_switch == "1"
    }
}
