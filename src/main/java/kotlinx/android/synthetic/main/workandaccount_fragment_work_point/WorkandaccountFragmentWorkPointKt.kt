/*
 * Typed access to the work-point screen's views: an input field, an image tag, and several layouts
 * and texts. The ids come from com.daltato.workandaccount.R, not the work module's R. Each view
 * has an Activity lookup over the window and a Fragment lookup over the fragment's root view.
 * Every read calls findViewById anew, so the result reflects the current hierarchy. A missing id,
 * a null fragment view or an inflated class unlike the declared type throws instead of yielding
 * null.
 */
package kotlinx.android.synthetic.main.workandaccount_fragment_work_point

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * Returns the live EditText, so text set through it is what the field shows; nothing here copies
 * or stores the value.
 */
val Activity.edInputDian: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputDian)!!

/**
 * Safe to read only while the fragment's view exists, that is from onViewCreated until
 * onDestroyView; outside that span `view!!` throws.
 */
val Fragment.edInputDian: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.edInputDian)!!

val Activity.ivOvertimeDynamicTag: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivOvertimeDynamicTag)!!

val Fragment.ivOvertimeDynamicTag: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivOvertimeDynamicTag)!!

/**
 * llDaysHeader, llDynamicTime, llInputDian, llWageUpdateEd and llWagesEd are all declared
 * LinearLayout, so their layout parameters must be LinearLayout ones when set through these
 * properties.
 */
val Activity.llDaysHeader: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llDaysHeader)!!

val Fragment.llDaysHeader: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llDaysHeader)!!

val Activity.llDynamicTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llDynamicTime)!!

val Fragment.llDynamicTime: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llDynamicTime)!!

val Activity.llInputDian: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llInputDian)!!

val Fragment.llInputDian: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llInputDian)!!

/**
 * Declared RelativeLayout despite the ll prefix; the read succeeds only if the view inflated under
 * llOvertimeDynamic is a RelativeLayout, otherwise it throws ClassCastException.
 */
val Activity.llOvertimeDynamic: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.llOvertimeDynamic)!!

val Fragment.llOvertimeDynamic: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.llOvertimeDynamic)!!

val Activity.llWageUpdateEd: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWageUpdateEd)!!

val Fragment.llWageUpdateEd: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llWageUpdateEd)!!

val Activity.llWagesEd: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWagesEd)!!

val Fragment.llWagesEd: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llWagesEd)!!

/**
 * rlSelectClose is likewise a RelativeLayout, so code that treats it as a LinearLayout will not
 * compile against this property.
 */
val Activity.rlSelectClose: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSelectClose)!!

val Fragment.rlSelectClose: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlSelectClose)!!

val Activity.tvDynamicTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDynamicTime)!!

val Fragment.tvDynamicTime: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvDynamicTime)!!

/**
 * tvHalf, tvOne and tvRest are three separate TextViews; each read of one costs a fresh tree
 * search, so toggling all three in a loop repeats three searches per pass.
 */
val Activity.tvHalf: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvHalf)!!

val Fragment.tvHalf: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvHalf)!!

val Activity.tvLeaderContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!

val Fragment.tvLeaderContent: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!

/**
 * Fails with NullPointerException at `!!` if tvOne is absent from the layout in use.
 */
val Activity.tvOne: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvOne)!!

val Fragment.tvOne: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvOne)!!

val Activity.tvRest: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvRest)!!

val Fragment.tvRest: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvRest)!!

/**
 * tvWageMoneyEd, tvWageOverEd and tvWageWorkEd all share the TextView type, so any mix-up among
 * them is not caught by the compiler.
 */
val Activity.tvWageMoneyEd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageMoneyEd)!!

val Fragment.tvWageMoneyEd: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWageMoneyEd)!!

val Activity.tvWageOverEd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageOverEd)!!

val Fragment.tvWageOverEd: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWageOverEd)!!

val Activity.tvWageWorkEd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageWorkEd)!!

val Fragment.tvWageWorkEd: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWageWorkEd)!!

/**
 * Like every Fragment property in this file, this one dereferences `view` first, so it throws
 * before searching when the fragment has no view.
 */
val Activity.tvWorkOvertimeClose: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkOvertimeClose)!!

val Fragment.tvWorkOvertimeClose: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWorkOvertimeClose)!!

/**
 * Returns the TextView currently bound to tvWorkOvertimeDynamic; if the layout is re-inflated, the
 * next read sees the new instance.
 */
val Activity.tvWorkOvertimeDynamic: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkOvertimeDynamic)!!

val Fragment.tvWorkOvertimeDynamic: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWorkOvertimeDynamic)!!
