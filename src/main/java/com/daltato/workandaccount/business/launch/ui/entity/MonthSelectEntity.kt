/*
 * Year and month with a select flag; equality also compares select.
 */
package com.daltato.workandaccount.business.launch.ui.entity

import androidx.annotation.Keep

@Keep
data class MonthSelectEntity(var year: Int, var month: Int, var select: Boolean = false)
