/*
 * Declares Activity and Fragment accessors for seven widgets, each a findViewById on a
 * workandaccount R.id followed by !!. The activity_wage_income_record package declares six of
 * these names on the same receivers, and activity_watermark_select_address declares refreshLayout
 * on Activity too. Wildcard-importing two of them makes those names ambiguous. Fragment forms need
 * a non-null view, and every read searches again.
 */
package kotlinx.android.synthetic.main.activity_wage_income_group

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.llEmptyView: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llEmptyView)!!

val Fragment.llEmptyView: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llEmptyView)!!

val Activity.rvBill: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBill)!!

val Fragment.rvBill: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBill)!!

val Activity.seeWorkerTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.seeWorkerTv)!!

val Fragment.seeWorkerTv: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.seeWorkerTv)!!

val Activity.tvGoDeb: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoDeb)!!

val Fragment.tvGoDeb: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvGoDeb)!!

val Activity.tvGoWage: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGoWage)!!

val Fragment.tvGoWage: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvGoWage)!!

val Activity.tvMoneyAll: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvMoneyAll)!!

val Fragment.tvMoneyAll: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvMoneyAll)!!

/**
 * The element under refreshLayout must be the scwang SmartRefreshLayout or a subclass; otherwise
 * the read throws ClassCastException.
 */
val Activity.refreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)!!

val Fragment.refreshLayout: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout)!!
