/*
 * Activity and Fragment accessors for one screen's views: an AppBarLayout, a CustomViewPager, a
 * RecyclerView and a SeekBar for workers, a ClickGetFocusEditText, and many LinearLayout rows and
 * TextViews. Every getter runs findViewById on each read with no caching and asserts the result
 * with `!!`. A Fragment form throws NullPointerException while the fragment has no view, and any
 * form throws when the id is missing.
 */
package kotlinx.android.synthetic.main.fragment_group_rec

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * R.id values are shared across the app, so the Activity form finds ablGroupRec in whatever
 * content view is set. If several views carry that id, it returns the first match.
 */
val Activity.ablGroupRec: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.ablGroupRec)!!

/**
 * Fragment getters read view, which is null before onCreateView returns and after onDestroyView.
 * Callbacks that can arrive after the view is gone must check view before using these properties.
 */
val Fragment.ablGroupRec: com.google.android.material.appbar.AppBarLayout
    get() = view!!.findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.ablGroupRec)!!

/**
 * edMarkContent is requested as ClickGetFocusEditText, so the view under that id must be that
 * class or a subclass; otherwise a ClassCastException is thrown.
 */
val Activity.edMarkContent: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edMarkContent)!!

val Fragment.edMarkContent: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = view!!.findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edMarkContent)!!

val Activity.flContainer: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flContainer)!!

val Fragment.flContainer: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.flContainer)!!

val Activity.ivAutoWage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivAutoWage)!!

val Fragment.ivAutoWage: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivAutoWage)!!

val Activity.ivPresentExpTip: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpTip)!!

val Fragment.ivPresentExpTip: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivPresentExpTip)!!

val Activity.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val Fragment.ivUploadImageClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val Activity.llAutoWage: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAutoWage)!!

val Fragment.llAutoWage: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llAutoWage)!!

/**
 * Each LinearLayout getter throws ClassCastException if its id belongs to another ViewGroup, such
 * as a FrameLayout, even though both are ViewGroups.
 */
val Activity.llGroupRecTab: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llGroupRecTab)!!

val Fragment.llGroupRecTab: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llGroupRecTab)!!

val Activity.llMainContent: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llMainContent)!!

val Fragment.llMainContent: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llMainContent)!!

val Activity.llWorkersAdd: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWorkersAdd)!!

val Fragment.llWorkersAdd: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llWorkersAdd)!!

val Activity.llWorkersSub: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWorkersSub)!!

val Fragment.llWorkersSub: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llWorkersSub)!!

/**
 * Every read of rvWorkers repeats the search. Code that sets the adapter, layout manager and
 * decorations in turn does one lookup per line unless it stores the result.
 */
val Activity.rvWorkers: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWorkers)!!

val Fragment.rvWorkers: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWorkers)!!

/**
 * A SeekBar listener that reads sbWorkers or tvAllWorkers on each progress step repeats the search
 * per step. Keep the references when updates are frequent.
 */
val Activity.sbWorkers: android.widget.SeekBar
    get() = findViewById<android.widget.SeekBar>(R.id.sbWorkers)!!

val Fragment.sbWorkers: android.widget.SeekBar
    get() = view!!.findViewById<android.widget.SeekBar>(R.id.sbWorkers)!!

val Activity.tvAddWorker: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAddWorker)!!

val Fragment.tvAddWorker: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvAddWorker)!!

val Activity.tvAllWorkers: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAllWorkers)!!

val Fragment.tvAllWorkers: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvAllWorkers)!!

val Activity.tvChooseAll: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvChooseAll)!!

val Fragment.tvChooseAll: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvChooseAll)!!

val Activity.tvDate: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDate)!!

val Fragment.tvDate: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvDate)!!

val Activity.tvGoWageRules: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoWageRules)!!

val Fragment.tvGoWageRules: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvGoWageRules)!!

val Activity.tvGroupBill: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGroupBill)!!

val Fragment.tvGroupBill: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvGroupBill)!!

val Activity.tvGroupRec: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGroupRec)!!

val Fragment.tvGroupRec: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvGroupRec)!!

val Activity.tvMsgLongClick: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvMsgLongClick)!!

val Fragment.tvMsgLongClick: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvMsgLongClick)!!

/**
 * tvSave, tvDate and the other TextView getters accept any TextView subclass under their ids.
 */
val Activity.tvSave: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSave)!!

val Fragment.tvSave: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSave)!!

/**
 * CustomViewPager comes from com.daltato.widget, not from com.daltato.workandaccount.widget like
 * the other custom views here. The getter casts to that class, so a different pager class under
 * vpGroupRec throws ClassCastException.
 */
val Activity.vpGroupRec: com.daltato.widget.CustomViewPager
    get() = findViewById<com.daltato.widget.CustomViewPager>(R.id.vpGroupRec)!!

val Fragment.vpGroupRec: com.daltato.widget.CustomViewPager
    get() = view!!.findViewById<com.daltato.widget.CustomViewPager>(R.id.vpGroupRec)!!

/**
 * Returns the view, not its text. The displayed count is whatever was last set on it.
 */
val Activity.tvAlreadyChosenCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAlreadyChosenCount)!!

val Fragment.tvAlreadyChosenCount: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvAlreadyChosenCount)!!
