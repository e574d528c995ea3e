/*
 * Provides the work load screen's widget lookups on a View, for code that holds the inflated
 * layout itself. Each getter searches the receiver's subtree and asserts the result, so a receiver
 * that doesn't contain the id throws NullPointerException. Nothing is cached.
 */
package kotlinx.android.synthetic.main.fragment_record_work_load.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * Text typed into this EditText lives on the widget, not in the getter, so repeated reads see the
 * same contents.
 */
val View.edInputWorkLoad: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!

val View.flexWorkLoad: com.google.android.flexbox.FlexboxLayout
    get() = findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.flexWorkLoad)!!

val View.itemsViewWorkLoad: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWorkLoad)!!

val View.ivDateClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDateClose)!!

val View.ivPresentExpTipLoad: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpTipLoad)!!

val View.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val View.rlDate: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlDate)!!

val View.rlLeader: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlLeader)!!

val View.rlSuOption: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSuOption)!!

val View.rlUploadImage: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlUploadImage)!!

val View.tvSave: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSave)!!

val View.tvSaveAndRetry: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSaveAndRetry)!!

val View.tvWorkerContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkerContent)!!

val View.vInputLineWorkLoad: android.view.View
    get() = findViewById<android.view.View>(R.id.vInputLineWorkLoad)!!

/**
 * If several views under the receiver have the gvImage id, the depth-first search returns
 * whichever it reaches first.
 */
val View.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

/**
 * findViewById checks the receiver's own id before its children. Calling this on the
 * tvLeaderContent view itself therefore returns that view.
 */
val View.tvLeaderContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!
