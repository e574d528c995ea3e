/*
 * Opens date pickers whose range runs from 1 January 2020 to the current moment, configured
 * through the a_2 builder chain, and reports the chosen Date through DateSelectListener.
 * showDatePicker uses DatePickerCallback and refuses to open when the device clock reads a year
 * before 2020. showYearMonthPicker uses YearMonthCallback and passes v a six-flag array with only
 * the first two set. Both need a non-null Activity, because the act!! in the color lookups throws
 * otherwise.
 */
package com.daltato.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.b.a_2
import java.util.Calendar
import java.util.Date

/**
 * 工具类封装
 */
object DatePickerUtils {

    /**
     * 弹出选择器
     */
    fun showDatePicker(
        act: Activity?,
        selected: Calendar?,
        callback: DateSelectListener,
    ) {
        // If the clock reads, say, 2019, the end date (now) would fall before the fixed start of
        // 2020-01-01, so a toast is shown instead.
        if (Calendar.getInstance().get(Calendar.YEAR) < 2020) {
            ToastUtils(act).show("系统时间有误，请校验后再试")
            return
        }
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 is January; the time of day keeps the current time.
        startDate.set(2020, 0, 1) // 2020年1月1日
        //结束时间
        val endDate = Calendar.getInstance()
        val pvTime = a_2(act, DatePickerCallback(callback)).f(-0x1)
            .p(-0x1)
            .t(-0x1)
            .s(ContextCompat.getColor(act!!, R.color.colorPrimary))
            .r(ContextCompat.getColor(act, R.color.colorPrimary))
            .k(Color.parseColor("#E5E5E5"))
            .j(null)
            .m(2.0f)
            .u("选择时间")
            .o(startDate, endDate)
            .i(selected)
            .a()
        pvTime.t()
    }


    /**
     * 弹出选择器
     * 仅支持年月
     */
    fun showYearMonthPicker(
        act: Activity?,
        selected: Calendar?,
        callback: DateSelectListener,
    ) {
        // Unlike showDatePicker, no clock-year check is made before building this picker.
        val startDate = Calendar.getInstance()
        //设置开始时间
        startDate.set(2020, 0, 1) // 2020年1月1日
        //结束时间
        val endDate = Calendar.getInstance()
        val pvTime = a_2(act, YearMonthCallback(callback)).f(-0x1)
            .p(-0x1)
            .t(-0x1)
            .s(ContextCompat.getColor(act!!, R.color.colorPrimary))
            .r(ContextCompat.getColor(act, R.color.colorPrimary))
            .k(Color.parseColor("#E5E5E5"))
            .j(null)
            .m(2.0f)
            .u("选择时间")
            .o(startDate, endDate)
            .i(selected)
            .v(booleanArrayOf(true, true, false, false, false, false))
            .a()
        pvTime.t()
    }
    /**
     * 日期选中监听
     */
    interface DateSelectListener {
        /**
         * Both callbacks drop null dates, so this only receives non-null values.
         */
        fun onDateSelected(date: Date)
    }
}
