/*
 * Holds a nullable year string and a select flag defaulting false.
 */
package com.daltato.workandaccount.business.launch.ui.entity

import androidx.annotation.Keep

@Keep
data class YearEntity(var year: String?, var select: Boolean = false)
