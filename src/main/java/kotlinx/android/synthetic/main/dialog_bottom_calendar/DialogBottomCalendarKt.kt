/*
 * Activity and Fragment accessors for the ids ivDirLeft through tvTimeTitle, including a
 * RecordCalendarView. Each getter runs findViewById on every read and asserts the result with
 * `!!`, so a missing id throws NullPointerException. The Fragment forms also throw when the
 * fragment's view is null.
 */
package kotlinx.android.synthetic.main.dialog_bottom_calendar

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.ivDirLeft: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDirLeft)!!

/**
 * view is null before onCreateView has returned a view and after onDestroyView. In those phases
 * `view!!` throws even when the id exists in the layout.
 */
val Fragment.ivDirLeft: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivDirLeft)!!

val Activity.ivDirRight: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDirRight)!!

val Fragment.ivDirRight: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivDirRight)!!

val Activity.ivRightIcon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivRightIcon)!!

val Fragment.ivRightIcon: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivRightIcon)!!

/**
 * RecordCalendarView is requested by its own class. If that id belongs to a view of another class,
 * the getter throws ClassCastException instead of returning.
 */
val Activity.recCalendar: com.daltato.workandaccount.widget.RecordCalendarView
    get() = findViewById<com.daltato.workandaccount.widget.RecordCalendarView>(R.id.recCalendar)!!

val Fragment.recCalendar: com.daltato.workandaccount.widget.RecordCalendarView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.RecordCalendarView>(R.id.recCalendar)!!

val Activity.tvCalendarTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCalendarTitle)!!

val Fragment.tvCalendarTitle: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvCalendarTitle)!!

val Activity.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)!!

val Fragment.tvCancel: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvCancel)!!

val Activity.tvConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvConfirm)!!

val Fragment.tvConfirm: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvConfirm)!!

val Activity.tvTimeTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTimeTitle)!!

val Fragment.tvTimeTitle: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvTimeTitle)!!
