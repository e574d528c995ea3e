/*
 * The six ids of the package above, reachable from any View that contains them; each read searches
 * the receiver's subtree and throws NullPointerException when the id is not there.
 */
package kotlinx.android.synthetic.main.activity_mark_edit_remark.view

import android.view.View
import com.daltato.workandaccount.R

val View.rlContentCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rlContentCount)!!

val View.rlContentText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.rlContentText)!!

val View.rlHistoryCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rlHistoryCount)!!

/**
 * Only locates the RecyclerView; its adapter, layout manager and items are left as they are.
 */
val View.rlHistoryList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlHistoryList)!!

val View.tvReMarkEditConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvReMarkEditConfirm)!!

val View.tvReMarkEditReturn: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvReMarkEditReturn)!!
