/*
 * The seven ids as View extensions, for callers that hold an inflated root or a container view
 * rather than an Activity or Fragment. Each read searches only the receiver and its descendants.
 */
package kotlinx.android.synthetic.main.activity_note_contact_list.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * Fails with ClassCastException if edSearch is not a SearchEditTextView.
 */
val View.edSearch: com.daltato.workandaccount.widget.SearchEditTextView
    get() = findViewById<com.daltato.workandaccount.widget.SearchEditTextView>(R.id.edSearch)!!

val View.ivCheckAll: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivCheckAll)!!

val View.llCheckAll: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llCheckAll)!!

val View.tvChooseConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvChooseConfirm)!!

val View.tvChosenCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvChosenCount)!!

val View.rvChosen: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChosen)!!

val View.rvContact: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContact)!!
