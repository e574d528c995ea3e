/*
 * Seven ids as View extensions, each read searching the receiver's subtree and throwing
 * NullPointerException where the id is not found.
 */
package kotlinx.android.synthetic.main.activity_watermark_select_address.view

import android.view.View
import com.daltato.workandaccount.R

val View.etContentText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.etContentText)!!

val View.llAddressRefresh: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAddressRefresh)!!

val View.llAddressReturn: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAddressReturn)!!

val View.llSelectCityView: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llSelectCityView)!!

val View.rlAddressList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlAddressList)!!

val View.tvNoData: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNoData)!!

/**
 * The element under tvSelectAddressCity must be a TextView or a subclass of it.
 */
val View.tvSelectAddressCity: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSelectAddressCity)!!
