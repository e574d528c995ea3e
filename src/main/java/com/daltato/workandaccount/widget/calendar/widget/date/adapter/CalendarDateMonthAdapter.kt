/*
 * Lays out one month as a grid of day cells. setYearMonth works out the blank cells before day 1,
 * the cell count and the row count. Binding then gives each cell a day number and a height that
 * splits the page among the rows.
 */
package com.daltato.workandaccount.widget.calendar.widget.date.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.workandaccount.widget.calendar.widget.date.holder.DateMonthHolder

/**
 * @Description: 日期月Adapter
 */
internal class CalendarDateMonthAdapter constructor(
    private val context: Context,
    private val monthViewHeightPix: Int
) : CalendarDateBaseAdapter<DateMonthHolder>() {

    private var rowCount = 0
    private var year = 0
    private var month = 0
    private var itemCount = 0
    private var firstDayOffset = 0
    private var rowHeightOverride = 0 // 优先级最高

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateMonthHolder {
        if (dateDrawListener == null) {
            throw NullPointerException("请务必实现`OnDateDrawListener`")
        }
        val v = LayoutInflater.from(context).inflate(dateDrawListener!!.getItemLayoutId(), parent, false)
        return DateMonthHolder(v)
    }

    override fun onBindViewHolder(holder: DateMonthHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // With an offset of 3, positions 0 to 2 get days -2 to 0, so the leading blank cells reach
        // the renderer with day 0 or less.
        val day = position - firstDayOffset + 1
        holder.setDateInfo(year, month, day, position)
        // A 600-pixel page with 5 rows gives 120-pixel cells; any exception in this block also
        // skips bindHolder.
        try {
            // 重置ItemView高度
            holder.itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                if (rowHeightOverride <= 0) monthViewHeightPix / rowCount else rowHeightOverride
            )
            dateDrawListener?.bindHolder(holder, year, month, day)
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int = itemCount

    fun setRowHeight(num: Int) {
        rowHeightOverride = num
    }

    /**
     * 赋值关键的参数
     */
    fun setYearMonth(year: Int, month: Int) {
        this.year = year
        this.month = month
        firstDayOffset = 0
        val days: Int = DateUtils.getDaysInMonth(year, month)
        val startDate = "$year-${if (month < 10) "0" else ""}$month-01"
        val dayOfWeek = DateUtils.getWeekNumber(startDate)
        // A value of 7 or more leaves the offset at 0.
        if (dayOfWeek < 7) {
            firstDayOffset = dayOfWeek % 7
        }
        itemCount = days + firstDayOffset
        // This is the cell count divided by 7, rounded up. A 31-day month with offset 3 has 34
        // cells, which makes 4 full rows plus 1 partial row, so 5 rows.
        rowCount = itemCount / 7 + if (itemCount % 7 > 0) 1 else 0
    }

}
