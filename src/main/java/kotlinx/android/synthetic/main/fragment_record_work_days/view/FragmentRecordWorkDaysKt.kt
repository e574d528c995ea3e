/*
 * Provides the work days screen's widget lookups on a View, for code that holds an inflated layout
 * rather than the activity or fragment. Each getter searches the receiver and everything under it
 * and asserts the hit. Calling a getter on a view outside that layout throws NullPointerException.
 * Results aren't cached, so each read searches again.
 */
package kotlinx.android.synthetic.main.fragment_record_work_days.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * Works on the view returned by inflate even before it is attached to any window, because the
 * search needs only the receiver's own children.
 */
val View.edInputDian: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputDian)!!

val View.itemsViewWorkDays: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWorkDays)!!

val View.ivAutoWage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivAutoWage)!!

val View.ivOvertimeDynamicTag: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivOvertimeDynamicTag)!!

val View.ivPresentExpTipView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpTipView)!!

val View.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val View.llDynamicTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llDynamicTime)!!

val View.llInputDian: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llInputDian)!!

/**
 * Keeps the RelativeLayout type in this View form too, matching the Activity and Fragment getters
 * for the same id.
 */
val View.llOvertimeDynamic: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.llOvertimeDynamic)!!

val View.llWages: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWages)!!

val View.rlDate: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlDate)!!

/**
 * The search goes only down from the receiver, never up or sideways. Calling this on a sibling or
 * child of rlSelectClose misses it and throws.
 */
val View.rlSelectClose: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSelectClose)!!

val View.rlUploadImage: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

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

val View.tvSave: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSave)!!

val View.tvSaveAndRetry: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSaveAndRetry)!!

/**
 * Read this once into a local before updating the text several times. Three setText calls through
 * this getter mean three searches.
 */
val View.tvWageMoney: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageMoney)!!

val View.tvWageOver: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageOver)!!

val View.tvWageWork: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWageWork)!!

val View.tvWorkOvertimeDynamic: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkOvertimeDynamic)!!

val View.tvWorkerContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkerContent)!!

val View.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

val View.llAutoWage: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAutoWage)!!

val View.llWageUpdate: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWageUpdate)!!

/**
 * The Activity and Fragment getters use the same name. In fragment code that calls llWorkOvertime
 * without a receiver, the implicit Fragment receiver selects the Fragment form, not this one.
 */
val View.llWorkOvertime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWorkOvertime)!!
