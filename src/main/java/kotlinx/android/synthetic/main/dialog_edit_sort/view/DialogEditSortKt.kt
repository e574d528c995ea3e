/*
 * View-receiver forms of these lookups. The search starts at the receiver, so reading tvCancel
 * from this dialog's root cannot return a tvCancel that sits outside that root.
 */
package kotlinx.android.synthetic.main.dialog_edit_sort.view

import android.view.View
import com.daltato.workandaccount.R

val View.edName: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edName)!!

val View.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)!!

val View.tvSure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSure)!!

val View.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!

val View.tvDel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDel)!!
