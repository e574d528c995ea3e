/*
 * Turns days, hours and overtime into a two-decimal pay string for one wage rule; a null field a
 * branch needs throws NullPointerException.
 */
package com.daltato.workandaccount.utils

import com.daltato.utils.NumberUtils
import com.daltato.workandaccount.entity.WageRulesEntity
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 工资计算
 */

object WageCalculator {

    fun calculateSalary(
        wage: WageRulesEntity,
        workDays:Double,
        workHours:Double,
        overtimeHours:Double
    ): String {
        val salary:Double = 0.0
        var mSalary = salary

        //钱 = 工时价格 * 天数
        val workPrice = wage.workingHoursPrice
        val workHourLength = wage.workingHoursStandard
        mSalary += workPrice!!.toDouble() * workDays

        //设置计时工资
        mSalary += (workHours / workHourLength!!.toDouble()) * workPrice.toDouble()

        //小时规则
        var mOvertimeHours = overtimeHours
        // Type 1 counts overtime in standard overtime lengths at the day price; any other type
        // pays overtimeHoursPrice per hour.
        val jiebanPrice: Double = if (wage.overtimeType == 1) {
            val jiebanHourLength = wage.overtimeHoursStandard
            mOvertimeHours /= jiebanHourLength!!.toDouble()
            workPrice.toDouble()
        } else {
            wage.overtimeHoursPrice!!.toDouble()
        }
        mSalary += mOvertimeHours * jiebanPrice

        mSalary = NumberUtils.roundDouble(mSalary,4)
        val bigDecimal = BigDecimal(mSalary.toString())
        val bigDecimal1 = bigDecimal.setScale(2, RoundingMode.HALF_EVEN)
        return bigDecimal1.toString()
    }
}
