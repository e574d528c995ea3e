/*
 * Mutable wage rule holding nullable hour standards and prices for normal and overtime work, plus
 * type codes and a default-rule flag.
 */
package com.daltato.workandaccount.entity

import androidx.annotation.Keep

@Keep
data class WageRulesEntity(
    var workingHoursStandard: Float?,
    var workingHoursPrice: Float?,
    var overtimeHoursStandard: Float?,
    var overtimeHoursPrice: Float?,
    //加班时间类型
    var overtimeType: Int,
    //工费类型
    var businessType: Int? = 1,
    //工费标准id
    var feeStandardId: String? = "",
    /**
     * 是否是默认工资标准
     */
    var default: Boolean = false
)
