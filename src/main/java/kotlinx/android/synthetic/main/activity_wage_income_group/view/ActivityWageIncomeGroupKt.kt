/*
 * View-receiver forms of the same seven ids. They search only the receiver's subtree, so calling
 * them on a view that lacks the id throws NullPointerException even when the id exists elsewhere
 * in the window.
 */
package kotlinx.android.synthetic.main.activity_wage_income_group.view

import android.view.View
import com.daltato.workandaccount.R

val View.llEmptyView: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llEmptyView)!!

val View.rvBill: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBill)!!

val View.seeWorkerTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.seeWorkerTv)!!

val View.tvGoDeb: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoDeb)!!

val View.tvGoWage: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoWage)!!

val View.tvMoneyAll: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvMoneyAll)!!

val View.refreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)!!
