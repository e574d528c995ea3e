/*
 * Binds one notebook row: a type tag styled by identity (2 versus anything else), the name, and a
 * month calendar grid. The month comes from the entity's calendar date when present, and otherwise
 * is the current month. The day list is built here and handed to a fresh CalendarViewAdapter,
 * which colours and marks each cell.
 */
package com.daltato.workandaccount.business.workandaccount.ui.adpter

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltato.widget.xrecyclerview.adpter.BaseQuickAdapter
import com.daltato.widget.xrecyclerview.adpter.viewholder.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataItem
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.entity.IndexedLabel
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import java.util.Calendar

class WorkNoteBookListAdapter : BaseQuickAdapter<RecordNoteEntity, BaseViewHolder>(R.layout.item_work_note_book, mutableListOf()) {
    override fun convert(helper: BaseViewHolder, item: RecordNoteEntity) {
        helper
                .setText(R.id.tvType, if (item.identity == 2) context.getString(R.string.home_book_type_person) else "班组")
                .setBackgroundResource(R.id.tvType, if (item.identity == 2) R.drawable.shape_worknote_list_geren else R.drawable.shape_worknote_list_banzu)
                .setTextColor(R.id.tvType, if (item.identity == 2) Color.parseColor("#FF9F41") else context.resources.getColor(R.color.colorHomeItemNoteTypeText))
                .setText(R.id.tvName, item.name)

        var nowYear = Calendar.getInstance().get(Calendar.YEAR)
        var nowMoth = Calendar.getInstance().get(Calendar.MONTH) + 1
        //获取月历
        val mCalendarDataItem = mutableListOf<CalendarDataItem>()
        val dates = item.calender
        if (dates != null) {
            val dt = dates.date
            // Needs at least two "-" parts: the first is the year and the second the month. A
            // non-numeric part makes toInt throw.
            if (!dt.isNullOrEmpty() && dt.split("-").size > 1) {
                nowYear = dt.split("-")[0].toInt()
                nowMoth = dt.split("-")[1].toInt()
            }

            dates.list?.forEach {
                mCalendarDataItem.add(
                        CalendarDataItem(
                                it.day,
                                it.business_types
                        )
                )
            }
        }
        helper.setText(R.id.tvNowMonth, "$nowMoth")
                .setText(R.id.tvNowYear, "（$nowYear）")
        // A new inner adapter and layout manager are set on every bind, so a recycled row never
        // keeps the previous notebook's days.
        val mAdapter = CalendarViewAdapter(nowYear, nowMoth)
        val mDateGridView = helper.getView<RecyclerView>(R.id.rcCalendar)
        mDateGridView.layoutManager = GridLayoutManager(context, 7)
        mDateGridView.adapter = mAdapter
        //日期
        val list = mutableListOf<IndexedLabel>()
        val dayNums = DateUtils.getDaysInMonth(nowYear, nowMoth)
        val firstDay = DateUtils.getWeekNumber("$nowYear-${if (nowMoth < 10) "0" else ""}${nowMoth}-01")
        // Adds leading blank cells. A week number from 0 to 6 gives that many blanks; for example,
        // 3 puts day 1 in the fourth column. A value of 7 or more gives none.
        val start = if (firstDay < 7) firstDay % 7 else 0
        (1..start).forEach { it ->
            list.add(IndexedLabel(0, ""))
        }
        (1..dayNums).forEach { day ->
            var has = false
            // Every entry whose day matches adds its own cell, so two entries for the same day
            // shift all later cells by one. A null day counts as 0 and matches nothing, and a
            // non-numeric day throws.
            mCalendarDataItem.forEach {
                if ((it.day ?: "0").toInt() == day) {
                    list.add(IndexedLabel(day, it.business_types ?: ""))
                    has = true
                }
            }
            if (!has) {
                list.add(IndexedLabel(day, ""))
            }
        }
        mAdapter.setNewData(list)

    }
}
