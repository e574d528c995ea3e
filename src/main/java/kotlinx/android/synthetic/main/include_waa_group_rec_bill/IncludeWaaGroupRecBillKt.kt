/*
 * Activity and Fragment getters for the work-load input and the bill list of this included layout.
 * Lookups search the whole host hierarchy, so they resolve wherever the layout is included, but
 * only the first match of the search is returned.
 */
package kotlinx.android.synthetic.main.include_waa_group_rec_bill

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.edInputWorkLoad: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!

val Fragment.edInputWorkLoad: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!

val Activity.rvGroupRecBil: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvGroupRecBil)!!

val Fragment.rvGroupRecBil: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvGroupRecBil)!!
