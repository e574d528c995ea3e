/*
 * A nullable note id and open flag, and @Keep preserves the class.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

@Keep
data class WageRuleStatus(
    val noteId: String?,

    val open: Boolean?
)
