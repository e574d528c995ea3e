/*
 * View-receiver forms of the calendar accessors, searching the receiver and its descendants on
 * every read. They depend on no Activity or Fragment lifecycle state, only on the receiver holding
 * views with these ids. A missing id still throws through `!!`.
 */
package kotlinx.android.synthetic.main.dialog_bottom_calendar.view

import android.view.View
import com.daltato.workandaccount.R

val View.ivDirLeft: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDirLeft)!!

val View.ivDirRight: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDirRight)!!

val View.ivRightIcon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivRightIcon)!!

val View.recCalendar: com.daltato.workandaccount.widget.RecordCalendarView
    get() = findViewById<com.daltato.workandaccount.widget.RecordCalendarView>(R.id.recCalendar)!!

val View.tvCalendarTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCalendarTitle)!!

val View.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)!!

val View.tvConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvConfirm)!!

val View.tvTimeTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTimeTitle)!!
