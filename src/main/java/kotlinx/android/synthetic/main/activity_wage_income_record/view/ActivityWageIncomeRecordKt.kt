/*
 * The seven ids as View extensions, searching the receiver and its descendants on each read. An
 * absent id throws NullPointerException, and an element of another type throws ClassCastException
 * where the value is used.
 */
package kotlinx.android.synthetic.main.activity_wage_income_record.view

import android.view.View
import com.daltato.workandaccount.R

val View.llEmptyView: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llEmptyView)!!

val View.llSeeMonth: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llSeeMonth)!!

val View.refreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)!!

val View.rvBill: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBill)!!

val View.tvMoneyAll: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvMoneyAll)!!

val View.tvGoDeb: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoDeb)!!

val View.tvGoWage: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoWage)!!
