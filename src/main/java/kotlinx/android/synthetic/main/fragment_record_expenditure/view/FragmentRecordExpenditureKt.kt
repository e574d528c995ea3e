/*
 * Provides the expenditure screen's widget lookups on a View instead of an Activity or Fragment.
 * They therefore work on an inflated layout before any fragment owns it, such as inside
 * onCreateView. Each read searches the receiver and its descendants and throws
 * NullPointerException if the id isn't there.
 */
package kotlinx.android.synthetic.main.fragment_record_expenditure.view

import android.view.View
import com.daltato.workandaccount.R

val View.edInputExpenditure: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputExpenditure)!!

val View.edMarkContent: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edMarkContent)!!

/**
 * The id differs from those of the work days, work load and wages items views, so each screen
 * needs its own getter for its WorkAndAccountItemsView.
 */
val View.itemsViewExpenditure: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewExpenditure)!!

val View.ivPresentExpExpenditure: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpExpenditure)!!

val View.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val View.rlLeader: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlLeader)!!

val View.rlUploadImage: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val View.tvSave: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSave)!!

val View.tvSaveAndRetry: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSaveAndRetry)!!

val View.tvWorkerContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkerContent)!!

val View.vInputLineExpenditure: android.view.View
    get() = findViewById<android.view.View>(R.id.vInputLineExpenditure)!!

/**
 * When two descendants share this id, findViewById returns the first one its search reaches, so
 * keep the id unique under the receiver to get the intended grid.
 */
val View.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!
