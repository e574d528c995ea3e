/*
 * View-receiver forms of these lookups, each searching the receiver and its children on every
 * read. `!!` throws NullPointerException when the id is not under that view, for instance when the
 * receiver is the root of a different layout.
 */
package kotlinx.android.synthetic.main.dialog_edit_mark_title.view

import android.view.View
import com.daltato.workandaccount.R

val View.etContentText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.etContentText)!!

val View.tvContentCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvContentCount)!!

val View.tvEditMarkReturn: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEditMarkReturn)!!

val View.tvEditMarkTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEditMarkTitle)!!

val View.tvTitleCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitleCancel)!!

val View.tvTitleConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitleConfirm)!!
