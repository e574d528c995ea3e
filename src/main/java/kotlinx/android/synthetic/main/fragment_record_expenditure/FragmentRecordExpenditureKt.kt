/*
 * Lets an Activity or a Fragment reach the expenditure screen's widgets by id, with one getter of
 * each kind per widget. The Activity form calls findViewById on the activity, which finds views
 * only after setContentView has attached a layout. The Fragment form first asserts the fragment's
 * view, which is null before onCreateView returns and after onDestroyView, and then searches it.
 * Either form throws NullPointerException when the view or the id is absent, and each read repeats
 * the search.
 */
package kotlinx.android.synthetic.main.fragment_record_expenditure

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.edInputExpenditure: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputExpenditure)!!

/**
 * Calling this from inside onCreateView fails because view is still null there. In that case, use
 * the inflated view with the getters from the fragment_record_expenditure.view package.
 */
val Fragment.edInputExpenditure: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.edInputExpenditure)!!

/**
 * An activity that hosts this screen as a fragment can reach the same widget through this form,
 * because the activity's search covers every view attached to its window.
 */
val Activity.edMarkContent: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edMarkContent)!!

val Fragment.edMarkContent: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = view!!.findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edMarkContent)!!

val Activity.itemsViewExpenditure: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewExpenditure)!!

val Fragment.itemsViewExpenditure: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewExpenditure)!!

val Activity.ivPresentExpExpenditure: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpExpenditure)!!

val Fragment.ivPresentExpExpenditure: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivPresentExpExpenditure)!!

val Activity.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val Fragment.ivUploadImageClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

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

/**
 * tvSave is declared here and in the work days, work load and wages packages for both receivers.
 * Star-importing two of these packages into one source file makes tvSave ambiguous.
 */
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

val Activity.vInputLineExpenditure: android.view.View
    get() = findViewById<android.view.View>(R.id.vInputLineExpenditure)!!

val Fragment.vInputLineExpenditure: android.view.View
    get() = view!!.findViewById<android.view.View>(R.id.vInputLineExpenditure)!!

/**
 * The getter casts the result to ContentGridView. If the layout holds a different class under this
 * id, the read throws ClassCastException rather than yielding null.
 */
val Activity.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

val Fragment.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!
