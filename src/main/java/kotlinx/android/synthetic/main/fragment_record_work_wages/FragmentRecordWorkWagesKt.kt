/*
 * Lets an Activity or a Fragment reach the wages screen's widgets by id, with matching Activity
 * and Fragment getters. The Activity form searches the activity's window after setContentView. The
 * Fragment form first asserts the fragment's view, which exists only between onCreateView
 * returning and onDestroyView. Any missing view or id throws NullPointerException at the read, and
 * each read searches again.
 */
package kotlinx.android.synthetic.main.fragment_record_work_wages

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * edInputWages belongs to this screen alone among the shown getters. The other screens reach their
 * EditText through edInputDian, edInputWorkLoad or edInputExpenditure.
 */
val Activity.edInputWages: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWages)!!

val Fragment.edInputWages: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.edInputWages)!!

val Activity.itemsViewWages: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWages)!!

val Fragment.itemsViewWages: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWages)!!

val Activity.ivDateClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDateClose)!!

val Fragment.ivDateClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivDateClose)!!

/**
 * Each screen names its tip image differently, here ivPresentExpTipRecord. A helper meant for
 * several screens can't reach all their tips through one getter.
 */
val Activity.ivPresentExpTipRecord: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpTipRecord)!!

val Fragment.ivPresentExpTipRecord: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivPresentExpTipRecord)!!

val Activity.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val Fragment.ivUploadImageClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

/**
 * rlDate shares its name with the work days and work load getters, so star-importing any two of
 * those packages into one source file makes the name ambiguous.
 */
val Activity.rlDate: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlDate)!!

val Fragment.rlDate: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlDate)!!

val Activity.rlLeader: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlLeader)!!

val Fragment.rlLeader: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlLeader)!!

val Activity.rlUploadImage: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val Fragment.rlUploadImage: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val Activity.tvSave: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSave)!!

val Fragment.tvSave: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSave)!!

val Activity.tvSaveAndRetry: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSaveAndRetry)!!

val Fragment.tvSaveAndRetry: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSaveAndRetry)!!

val Activity.tvWorkerContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkerContent)!!

val Fragment.tvWorkerContent: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWorkerContent)!!

/**
 * Typed as a plain View, so only View members are reachable without a cast.
 */
val Activity.vInputLineWages: android.view.View
    get() = findViewById<android.view.View>(R.id.vInputLineWages)!!

val Fragment.vInputLineWages: android.view.View
    get() = view!!.findViewById<android.view.View>(R.id.vInputLineWages)!!

val Activity.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

/**
 * Each Fragment getter here asserts view. Calling any of them before onCreateView has returned
 * fails on the first one read.
 */
val Fragment.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

val Activity.tvLeaderContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!

/**
 * Paired with the Activity form above. Which one runs depends only on the receiver type at the
 * call site.
 */
val Fragment.tvLeaderContent: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!
