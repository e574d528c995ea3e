/*
 * Activity and Fragment accessors for ivDistrictClose and the RecyclerView rlDistrictList. Each
 * does a fresh findViewById per read and throws NullPointerException through `!!` when the id is
 * absent or, for a Fragment, when it has no view.
 */
package kotlinx.android.synthetic.main.dialog_district_select

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.ivDistrictClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDistrictClose)!!

val Fragment.ivDistrictClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivDistrictClose)!!

val Activity.rlDistrictList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlDistrictList)!!

val Fragment.rlDistrictList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlDistrictList)!!
