package com.daltato.workandaccount.widget.calendar.widget.date.holder

import android.view.View

/**
 * @Description: 日期月视图
 */
internal class DateMonthHolder(itemView: View) : DateBaseHolder(itemView) {
    // 不需要再实现setDateInfo了，因为父类已经实现了
}
