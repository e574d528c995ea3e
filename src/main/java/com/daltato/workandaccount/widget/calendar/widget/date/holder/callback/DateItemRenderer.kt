/*
 * Lets a caller supply the layout used for each calendar day cell and fill a DateBaseHolder from a
 * given year, month and day.
 */
package com.daltato.workandaccount.widget.calendar.widget.date.holder.callback

import com.daltato.workandaccount.widget.calendar.widget.date.holder.DateBaseHolder

interface DateItemRenderer {

    /**
     * 获取每日的布局id
     */
    fun getItemLayoutId(): Int

    /**
     * 绑定ViewHolder
     */
    fun bindHolder(holder: DateBaseHolder, year: Int, month: Int, day: Int)
}
