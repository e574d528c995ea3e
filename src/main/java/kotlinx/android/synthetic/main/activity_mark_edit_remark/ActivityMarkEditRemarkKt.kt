/*
 * Provides Activity and Fragment extension properties for six widget ids: one EditText, one
 * RecyclerView and four TextViews. Activity forms search the window. Fragment forms search view!!,
 * so they only work between onCreateView and onDestroyView. A missing id throws
 * NullPointerException at the read. A mismatched element type throws ClassCastException where the
 * value is used. Every read repeats the search.
 */
package kotlinx.android.synthetic.main.activity_mark_edit_remark

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.rlContentCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rlContentCount)!!

val Fragment.rlContentCount: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.rlContentCount)!!

/**
 * EditText is a TextView subclass, so an EditText element would also satisfy the TextView getters
 * in this package, but this getter needs EditText or a subclass of it.
 */
val Activity.rlContentText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.rlContentText)!!

val Fragment.rlContentText: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.rlContentText)!!

val Activity.rlHistoryCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.rlHistoryCount)!!

val Fragment.rlHistoryCount: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.rlHistoryCount)!!

val Activity.rlHistoryList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlHistoryList)!!

val Fragment.rlHistoryList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlHistoryList)!!

val Activity.tvReMarkEditConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvReMarkEditConfirm)!!

val Fragment.tvReMarkEditConfirm: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvReMarkEditConfirm)!!

val Activity.tvReMarkEditReturn: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvReMarkEditReturn)!!

val Fragment.tvReMarkEditReturn: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvReMarkEditReturn)!!
