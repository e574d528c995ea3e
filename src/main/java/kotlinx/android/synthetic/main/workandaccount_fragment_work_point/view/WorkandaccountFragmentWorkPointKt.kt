/*
 * The same nineteen work-point lookups on an arbitrary View, keyed to com.daltato.workandaccount.R
 * ids. Each read searches only the receiver's subtree, so calling one on a child view misses views
 * outside that child. No value is cached. A missing id or a view of another class throws rather
 * than returning null.
 */
package kotlinx.android.synthetic.main.workandaccount_fragment_work_point.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * Returns the first EditText with this id found in the subtree, searching depth-first from the
 * receiver.
 */
val View.edInputDian: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputDian)!!

val View.ivOvertimeDynamicTag: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivOvertimeDynamicTag)!!

val View.llDaysHeader: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llDaysHeader)!!

val View.llDynamicTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llDynamicTime)!!

val View.llInputDian: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llInputDian)!!

/**
 * Typed RelativeLayout; if the view under llOvertimeDynamic is some other class, the read throws
 * ClassCastException.
 */
val View.llOvertimeDynamic: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.llOvertimeDynamic)!!

val View.llWageUpdateEd: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWageUpdateEd)!!

val View.llWagesEd: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWagesEd)!!

/**
 * rlSelectClose must also be a RelativeLayout for this read to succeed.
 */
val View.rlSelectClose: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSelectClose)!!

val View.tvDynamicTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDynamicTime)!!

val View.tvHalf: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvHalf)!!

val View.tvLeaderContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!

val View.tvOne: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvOne)!!

val View.tvRest: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvRest)!!

/**
 * Like every property here, this repeats the search on each access, so hold the TextView in a
 * local when updating it several times.
 */
val View.tvWageMoneyEd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageMoneyEd)!!

val View.tvWageOverEd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageOverEd)!!

val View.tvWageWorkEd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageWorkEd)!!

val View.tvWorkOvertimeClose: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkOvertimeClose)!!

val View.tvWorkOvertimeDynamic: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkOvertimeDynamic)!!
