/*
 * View-receiver forms of imgClose, tvAdd and list. Each searches the receiver's subtree on every
 * read and throws NullPointerException through `!!` when the id is absent.
 */
package kotlinx.android.synthetic.main.dialog_sort_select.view

import android.view.View
import com.daltato.workandaccount.R

val View.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

val View.tvAdd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdd)!!

val View.list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!
