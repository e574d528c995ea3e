/*
 * Activity and Fragment accessors for imgClose, tvAdd and the RecyclerView under list. Each is a
 * fresh lookup per read, asserted with `!!`.
 */
package kotlinx.android.synthetic.main.dialog_sort_select

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

val Fragment.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = view!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

val Activity.tvAdd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdd)!!

val Fragment.tvAdd: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvAdd)!!

/**
 * Inside a Fragment or Activity subclass that declares its own member named list, a bare `list`
 * resolves to that member rather than to this extension.
 */
val Activity.list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!

val Fragment.list: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!
