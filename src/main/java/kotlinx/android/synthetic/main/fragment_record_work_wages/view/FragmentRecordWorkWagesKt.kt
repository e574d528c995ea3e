/*
 * Gives any View typed getters for the child views of the wage-recording layout, each looked up by
 * the module's R id. Nothing is cached: every read runs a new findViewById from the receiver
 * downward. A caller that reads the same property in a loop repeats that tree walk each time, so
 * it should keep the result in a local.
 */
package kotlinx.android.synthetic.main.fragment_record_work_wages.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * The `!!` turns a missing id into a NullPointerException thrown inside the getter. The receiver
 * must therefore be the inflated layout root or an ancestor that contains this EditText; a sibling
 * or a child view will not find it.
 */
val View.edInputWages: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWages)!!

val View.itemsViewWages: com.daltato.workandaccount.widget.WorkAndAccountItemsView
    get() = findViewById<com.daltato.workandaccount.widget.WorkAndAccountItemsView>(R.id.itemsViewWages)!!

val View.ivDateClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDateClose)!!

val View.ivPresentExpTipRecord: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivPresentExpTipRecord)!!

val View.ivUploadImageClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivUploadImageClose)!!

val View.rlDate: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlDate)!!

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

val View.vInputLineWages: android.view.View
    get() = findViewById<android.view.View>(R.id.vInputLineWages)!!

val View.gvImage: com.daltato.workandaccount.widget.grid.ContentGridView
    get() = findViewById<com.daltato.workandaccount.widget.grid.ContentGridView>(R.id.gvImage)!!

val View.tvLeaderContent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvLeaderContent)!!
