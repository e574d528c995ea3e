/*
 * Offers the eleven ids as View extensions, each read walking the receiver and its descendants
 * from scratch and asserting the result non-null. Calling one on a child view that does not
 * contain the id throws NullPointerException even when the id exists elsewhere on screen, because
 * the search never looks at parents or siblings.
 */
package kotlinx.android.synthetic.main.activity_home_v2.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * Reading clRestOk on the clRestOk view itself succeeds, because View.findViewById checks the
 * receiver's own id before its children.
 */
val View.clRestOk: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRestOk)!!

val View.ivDirLeft: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDirLeft)!!

val View.ivDirRight: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDirRight)!!

val View.ivRightIcon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivRightIcon)!!

val View.llAttendanceTable: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAttendanceTable)!!

val View.llBillFlowAllStatistics: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llBillFlowAllStatistics)!!

val View.llContent: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llContent)!!

val View.llTimeTitleContent: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llTimeTitleContent)!!

val View.tvJg: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvJg)!!

val View.tvJz: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvJz)!!

val View.tvTimeTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTimeTitle)!!
