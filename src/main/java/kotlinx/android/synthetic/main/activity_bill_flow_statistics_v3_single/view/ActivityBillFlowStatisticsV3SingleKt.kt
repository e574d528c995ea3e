/*
 * Exposes widgets of one layout as extension properties on View, each getter calling findViewById
 * with one R.id on the receiver and asserting the result with !!. Nothing is cached, so every read
 * walks the receiver and its descendants again, and callers that touch a widget several times can
 * hold it in a local val. The receiver must contain the id, as the inflated root of the layout
 * does; on any other view the !! throws NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_bill_flow_statistics_v3_single.view

import android.view.View
import com.daltato.workandaccount.R

/**
 * The declared type is a cast target, not a check on the layout: if the element with this id is
 * another View subclass, the read throws ClassCastException where the value is used.
 */
val View.createImg: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.createImg)!!

val View.downExcel: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.downExcel)!!

val View.llAttendance: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAttendance)!!

val View.llEndTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llEndTime)!!

val View.llNoData: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llNoData)!!

val View.llPeople: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llPeople)!!

val View.llStartTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llStartTime)!!

val View.llType: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llType)!!

val View.rlClosePeople: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlClosePeople)!!

val View.rlCloseType: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlCloseType)!!

val View.rlStatisticalWorkCountSingle: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlStatisticalWorkCountSingle)!!

/**
 * If the id occurs more than once under the receiver, findViewById returns the first match in its
 * traversal, so reading from the outer root can yield a different rvBillFlow than reading from a
 * nested container.
 */
val View.rvBillFlow: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBillFlow)!!

val View.rvJiZhang: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvJiZhang)!!

val View.rvUnitSingle: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUnitSingle)!!

/**
 * The cast target is the scwang SmartRefreshLayout class, so the element with id srlBf must be
 * that class or a subclass of it.
 */
val View.srlBf: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srlBf)!!

val View.tvAllBill: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAllBill)!!

val View.tvEndTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEndTime)!!

val View.tvNodeName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNodeName)!!

val View.tvNumberWdCountSingle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNumberWdCountSingle)!!

val View.tvPeople: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvPeople)!!

val View.tvSelectMonth: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSelectMonth)!!

val View.tvStartTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvStartTime)!!

val View.typeName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.typeName)!!

val View.wechatChecking: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.wechatChecking)!!

val View.workerName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.workerName)!!
