/*
 * Callback for a tapped calendar day, giving the tapped view, its CalendarDate and its position.
 */
package com.daltato.workandaccount.widget.calendar.widget.date.holder.callback

import android.view.View
import com.daltato.workandaccount.widget.calendar.model.CalendarDate

interface DateItemClickListener {
    fun onItemClick(view: View, date: CalendarDate, position: Int)
}
