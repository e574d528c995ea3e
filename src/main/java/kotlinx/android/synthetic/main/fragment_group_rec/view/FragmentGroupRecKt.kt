/*
 * Gives any View typed access, by id, to the widgets of the group record screen: each getter calls
 * findViewById on the receiver, which searches that view and its descendants, and asserts the
 * result is not null. Nothing is cached, so every read repeats the search. A missing id throws
 * NullPointerException at the read rather than yielding null.
 */
package kotlinx.android.synthetic.main.fragment_group_rec.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * Reading this from a view whose subtree lacks the id throws instead of returning null, so call it
 * only on the layout that holds the app bar or on one of its ancestors.
 */
val View.ablGroupRec: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.ablGroupRec)!!

/**
 * The same name with the same View receiver also exists in the expenditure view package, so
 * star-importing both packages into one source file makes calls to edMarkContent ambiguous.
 */
val View.edMarkContent: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edMarkContent)!!

val View.flContainer: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flContainer)!!

val View.ivAutoWage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivAutoWage)!!

val View.ivPresentExpTip: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpTip)!!

val View.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val View.llAutoWage: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAutoWage)!!

val View.llGroupRecTab: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llGroupRecTab)!!

val View.llMainContent: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llMainContent)!!

val View.llWorkersAdd: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWorkersAdd)!!

val View.llWorkersSub: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llWorkersSub)!!

/**
 * Rows appear only once the RecyclerView has both an adapter and a layout manager; this getter
 * hands back the widget and sets neither.
 */
val View.rvWorkers: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWorkers)!!

/**
 * SeekBar progress is an int between its min and max; this getter returns only the widget, so the
 * caller sets the range and the change listener.
 */
val View.sbWorkers: android.widget.SeekBar
    get() = findViewById<android.widget.SeekBar>(R.id.sbWorkers)!!

val View.tvAddWorker: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAddWorker)!!

val View.tvAllWorkers: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAllWorkers)!!

val View.tvChooseAll: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvChooseAll)!!

val View.tvDate: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDate)!!

val View.tvGoWageRules: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoWageRules)!!

val View.tvGroupBill: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGroupBill)!!

val View.tvGroupRec: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGroupRec)!!

val View.tvMsgLongClick: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvMsgLongClick)!!

val View.tvSave: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSave)!!

/**
 * Two reads return the same instance while the hierarchy is unchanged, but each pays for its own
 * search. A handler that touches vpGroupRec four times searches four times unless it keeps the
 * result in a local val.
 */
val View.vpGroupRec: com.daltato.widget.CustomViewPager
    get() = findViewById<com.daltato.widget.CustomViewPager>(R.id.vpGroupRec)!!

val View.tvAlreadyChosenCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAlreadyChosenCount)!!
