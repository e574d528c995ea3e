/*
 * Maps seven widget ids to Activity and Fragment properties, including a project-specific
 * SearchEditTextView and two RecyclerViews. Activity reads search the window, and Fragment reads
 * search the fragment's root through view!!. Both assert a non-null result, so an id absent from
 * the current hierarchy throws NullPointerException at the read. Nothing is stored between reads,
 * so each access costs one hierarchy search.
 */
package kotlinx.android.synthetic.main.activity_note_contact_list

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * The cast target is com.daltato.workandaccount.widget.SearchEditTextView; the element with id
 * edSearch must be that class or a subclass, or the read throws ClassCastException.
 */
val Activity.edSearch: com.daltato.workandaccount.widget.SearchEditTextView
    get() = findViewById<com.daltato.workandaccount.widget.SearchEditTextView>(R.id.edSearch)!!

val Fragment.edSearch: com.daltato.workandaccount.widget.SearchEditTextView
    get() = view!!.findViewById<com.daltato.workandaccount.widget.SearchEditTextView>(R.id.edSearch)!!

val Activity.ivCheckAll: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivCheckAll)!!

val Fragment.ivCheckAll: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivCheckAll)!!

val Activity.llCheckAll: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llCheckAll)!!

val Fragment.llCheckAll: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llCheckAll)!!

val Activity.tvChooseConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvChooseConfirm)!!

val Fragment.tvChooseConfirm: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvChooseConfirm)!!

val Activity.tvChosenCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvChosenCount)!!

val Fragment.tvChosenCount: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvChosenCount)!!

/**
 * Each of the two RecyclerViews is located independently, so reading rvChosen three times during
 * setup costs three searches unless it is held in a local.
 */
val Activity.rvChosen: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChosen)!!

val Fragment.rvChosen: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChosen)!!

val Activity.rvContact: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContact)!!

val Fragment.rvContact: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContact)!!
