/*
 * Binds widget ids to extension properties: eight on Activity and seven on Fragment. Each getter
 * is a findViewById on a workandaccount R.id followed by !!. Activity reads search the window, and
 * Fragment reads search view!!, which must be non-null. No value is cached.
 */
package kotlinx.android.synthetic.main.activity_watermark_select_address

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.etContentText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.etContentText)!!

val Fragment.etContentText: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.etContentText)!!

val Activity.llAddressRefresh: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAddressRefresh)!!

val Fragment.llAddressRefresh: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llAddressRefresh)!!

val Activity.llAddressReturn: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAddressReturn)!!

val Fragment.llAddressReturn: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llAddressReturn)!!

val Activity.llSelectCityView: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llSelectCityView)!!

val Fragment.llSelectCityView: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llSelectCityView)!!

val Activity.rlAddressList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlAddressList)!!

val Fragment.rlAddressList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rlAddressList)!!

val Activity.tvNoData: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNoData)!!

val Fragment.tvNoData: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvNoData)!!

val Activity.tvSelectAddressCity: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSelectAddressCity)!!

val Fragment.tvSelectAddressCity: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSelectAddressCity)!!

/**
 * Unlike the other members of this package it has an Activity receiver only, so a call on a
 * Fragment does not resolve to this declaration.
 */
val Activity.refreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)!!
