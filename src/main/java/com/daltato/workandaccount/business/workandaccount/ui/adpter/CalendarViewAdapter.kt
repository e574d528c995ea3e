/*
 * Renders one day cell of a month grid: blank padding cells, day numbers coloured as today, future
 * or past against the device clock, and a background chosen from the record types listed in the
 * cell's label. WorkNoteBookListAdapter fills it with IndexedLabel items whose index is the day
 * and whose label is a comma-separated list of types.
 */
package com.daltato.workandaccount.business.workandaccount.ui.adpter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daltato.workandaccount.R
import com.daltato.workandaccount.entity.IndexedLabel
import java.util.Calendar

/**
 * year and month (1-12) are those of the month the cells show; they default to the current month.
 */
class CalendarViewAdapter(
    private val year: Int = Calendar.getInstance().get(Calendar.YEAR),
    private val month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
) : BaseQuickAdapter<IndexedLabel, BaseViewHolder>(R.layout.item_day_homelist, mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: IndexedLabel) {
        // An index of 0 or below marks a padding cell before the first day, and it shows no
        // number.
        val day = if (item.index > 0) "${item.index}" else ""

        // Today is marked only in the current month. Every day of a later month counts as future
        // and no day of an earlier one does.
        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_MONTH)
        // Counts the months between the shown month and now. For example, showing month 1 of next
        // year while now is month 12 gives 1*12 + 1 - 12 = 1, so every day counts as future.
        val monthsAhead = (year - now.get(Calendar.YEAR)) * 12 + month - (now.get(Calendar.MONTH) + 1)

        val isToday = monthsAhead == 0 && today == item.index
        val isFuture = monthsAhead > 0 || monthsAhead == 0 && item.index > today

        val dayTextColor = when {
            isToday -> ContextCompat.getColor(mContext, R.color.colorCalendarRed)
            isFuture -> ContextCompat.getColor(mContext, R.color.colorCalendarGray)
            else -> ContextCompat.getColor(mContext, R.color.colorBlack33)
        }

        // Only the else branch below keeps this colour, because types 1 and 2 overwrite it.
        helper.setTextColor(R.id.tvDay, dayTextColor)
        val dayType = resolveDayType(item.label ?: "")
        when (dayType) {
            1 -> {
                helper.setText(R.id.tvDay, day)
                        .setTextColor(R.id.tvDay, mContext.resources.getColor(R.color.colorHomeItemDayText))
                        .setBackgroundRes(R.id.tvDay, R.drawable.workandaccount_shape_date_selected_gong)
            }

            2 -> {
                helper.setText(R.id.tvDay, "休")
                        .setTextColor(R.id.tvDay, mContext.resources.getColor(R.color.colorHomeItemDayXiu))
                        .setBackgroundRes(R.id.tvDay, R.drawable.workandaccount_shape_date_selected_xiu)
            }

            else -> {
                helper.setText(R.id.tvDay, day)
                        .setBackgroundRes(R.id.tvDay, R.drawable.workandaccount_shape_date_unselected)

            }
        }
    }

    // 1: day has work records, 2: rest day, 3: nothing recorded
    fun resolveDayType(busType: String): Int {
        // Matching is by exact token, so "10" does not count as "1", and an empty label splits to
        // [""] and gives type 3. Work codes win over "0", so "0,1" gives type 1.
        val itemType = busType.split(",")
        return when {
            itemType.contains("1") || itemType.contains("6") || itemType.contains("7") || itemType.contains("2") || itemType.contains("3") -> 1
            itemType.contains("0") -> 2
            else -> 3
        }
    }
}
