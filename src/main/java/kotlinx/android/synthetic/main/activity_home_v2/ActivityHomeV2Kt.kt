/*
 * Binds eleven widget ids to extension properties on Activity and on Fragment, using the same
 * names, types and R.id constants as activity_home_group_v2. Since both packages resolve identical
 * ids from the same R class, either import finds the same widgets, but importing both leaves every
 * reference ambiguous. Activity reads search from the window's decor view. Fragment reads search
 * the fragment's own root and require it to exist. Each read asserts a non-null result and keeps
 * nothing between calls.
 */
package kotlinx.android.synthetic.main.activity_home_v2

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.clRestOk: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRestOk)!!

/**
 * Uses view!! rather than requireView(), so a read from a callback that arrives after
 * onDestroyView throws NullPointerException.
 */
val Fragment.clRestOk: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clRestOk)!!

val Activity.ivDirLeft: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDirLeft)!!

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

val Activity.llAttendanceTable: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAttendanceTable)!!

val Fragment.llAttendanceTable: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llAttendanceTable)!!

val Activity.llBillFlowAllStatistics: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llBillFlowAllStatistics)!!

val Fragment.llBillFlowAllStatistics: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llBillFlowAllStatistics)!!

val Activity.llContent: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llContent)!!

val Fragment.llContent: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llContent)!!

/**
 * The Activity getter searches from the decor view, so it also finds ids in views added to the
 * window outside the content layout; the Fragment getter below sees only the fragment's own root.
 */
val Activity.llTimeTitleContent: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llTimeTitleContent)!!

val Fragment.llTimeTitleContent: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llTimeTitleContent)!!

val Activity.tvJg: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvJg)!!

val Fragment.tvJg: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvJg)!!

val Activity.tvJz: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvJz)!!

val Fragment.tvJz: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvJz)!!

val Activity.tvTimeTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTimeTitle)!!

val Fragment.tvTimeTitle: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvTimeTitle)!!
