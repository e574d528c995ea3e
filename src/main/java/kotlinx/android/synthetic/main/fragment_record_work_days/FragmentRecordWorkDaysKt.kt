/*
 * Lets an Activity or a Fragment reach the work days screen's widgets by id, pairing an Activity
 * getter and a Fragment getter for each widget. The Activity form searches the activity's window,
 * so it succeeds only after setContentView. The Fragment form asserts view first, so it succeeds
 * only between onCreateView returning and onDestroyView. Both assert the lookup result, which
 * turns a missing id into NullPointerException at the read. Neither caches, so each read walks the
 * hierarchy again.
 */
package kotlinx.android.synthetic.main.fragment_record_work_days

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * The Activity form looks only in the layout that activity set. An activity whose layout lacks
 * edInputDian fails on this read even if another screen's layout has it.
 */
val Activity.edInputDian: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputDian)!!

/**
 * From onViewCreated the fragment's view is already set, so this read succeeds there. From inside
 * onCreateView it throws, because view is still null.
 */
val Fragment.edInputDian: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.edInputDian)!!

val Activity.itemsViewWorkDays: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWorkDays)!!

val Fragment.itemsViewWorkDays: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWorkDays)!!

/**
 * A View-receiver ivAutoWage exists for the group record screen, but the receiver type decides
 * which getter a call binds to. Inside an Activity or Fragment this pair applies, and on a View
 * that one applies.
 */
val Activity.ivAutoWage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivAutoWage)!!

val Fragment.ivAutoWage: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivAutoWage)!!

val Activity.ivOvertimeDynamicTag: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivOvertimeDynamicTag)!!

val Fragment.ivOvertimeDynamicTag: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivOvertimeDynamicTag)!!

val Activity.ivPresentExpTipView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpTipView)!!

val Fragment.ivPresentExpTipView: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivPresentExpTipView)!!

val Activity.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val Fragment.ivUploadImageClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

/**
 * Setting this LinearLayout to GONE also removes all its children from layout, whatever their own
 * visibility.
 */
val Activity.llDynamicTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llDynamicTime)!!

val Fragment.llDynamicTime: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llDynamicTime)!!

val Activity.llInputDian: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llInputDian)!!

val Fragment.llInputDian: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llInputDian)!!

/**
 * Declared as RelativeLayout, unlike the LinearLayout getters around it. Code using this getter
 * therefore can't call LinearLayout members such as setOrientation without a cast.
 */
val Activity.llOvertimeDynamic: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.llOvertimeDynamic)!!

/**
 * If the layout puts a LinearLayout under llOvertimeDynamic, this read throws ClassCastException,
 * because the result is cast to RelativeLayout.
 */
val Fragment.llOvertimeDynamic: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.llOvertimeDynamic)!!

val Activity.llWages: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWages)!!

val Fragment.llWages: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llWages)!!

val Activity.rlDate: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlDate)!!

val Fragment.rlDate: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlDate)!!

val Activity.rlSelectClose: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSelectClose)!!

val Fragment.rlSelectClose: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlSelectClose)!!

val Activity.rlUploadImage: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val Fragment.rlUploadImage: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val Activity.tvDynamicTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDynamicTime)!!

val Fragment.tvDynamicTime: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvDynamicTime)!!

/**
 * tvHalf, tvOne and tvRest are three separate lookups, so updating all three in one pass costs
 * three searches of the hierarchy.
 */
val Activity.tvHalf: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvHalf)!!

val Fragment.tvHalf: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvHalf)!!

val Activity.tvLeaderContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!

val Fragment.tvLeaderContent: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!

val Activity.tvOne: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvOne)!!

val Fragment.tvOne: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvOne)!!

val Activity.tvRest: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvRest)!!

val Fragment.tvRest: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvRest)!!

val Activity.tvSave: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSave)!!

val Fragment.tvSave: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSave)!!

val Activity.tvSaveAndRetry: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSaveAndRetry)!!

val Fragment.tvSaveAndRetry: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSaveAndRetry)!!

/**
 * setText with an Int treats the number as a string resource id, so convert an amount to text
 * before putting it on this TextView.
 */
val Activity.tvWageMoney: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageMoney)!!

val Fragment.tvWageMoney: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWageMoney)!!

val Activity.tvWageOver: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageOver)!!

val Fragment.tvWageOver: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWageOver)!!

val Activity.tvWageWork: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageWork)!!

val Fragment.tvWageWork: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWageWork)!!

val Activity.tvWorkOvertimeDynamic: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkOvertimeDynamic)!!

val Fragment.tvWorkOvertimeDynamic: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWorkOvertimeDynamic)!!

val Activity.tvWorkerContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkerContent)!!

val Fragment.tvWorkerContent: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWorkerContent)!!

/**
 * gvImage and the upload image getters share their names with the expenditure, work load and wages
 * packages. Star-importing two of these packages into one source file makes those names ambiguous.
 */
val Activity.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

val Fragment.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

/**
 * The group record screen declares a View-receiver llAutoWage with the same LinearLayout type.
 * Here the receiver is an Activity or a Fragment.
 */
val Activity.llAutoWage: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAutoWage)!!

val Fragment.llAutoWage: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llAutoWage)!!

val Activity.llWageUpdate: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWageUpdate)!!

val Fragment.llWageUpdate: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llWageUpdate)!!

val Activity.llWorkOvertime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWorkOvertime)!!

/**
 * Like every Fragment getter here, this one depends on the fragment still holding its view. Reads
 * from callbacks that run after onDestroyView throw.
 */
val Fragment.llWorkOvertime: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llWorkOvertime)!!
