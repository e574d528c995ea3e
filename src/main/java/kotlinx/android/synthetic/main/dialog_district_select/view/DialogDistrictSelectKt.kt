/*
 * View-receiver forms of the same two lookups, searching the receiver's subtree on every read and
 * throwing when an id is missing.
 */
package kotlinx.android.synthetic.main.dialog_district_select.view

import android.view.View
import com.daltato.workandaccount.R

val View.ivDistrictClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDistrictClose)!!

val View.rlDistrictList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlDistrictList)!!
