/*
 * Looks up this layout's views by id. Each view has an extension property of the same name on
 * Activity and on Fragment, and the receiver type chooses between them. Every read searches the
 * view tree again, nothing is cached, and the result is cast to the declared type at the call
 * site. The ids come from com.daltato.workandaccount.R.
 */
package kotlinx.android.synthetic.main.activity_bill_flow_statistics_v3_single

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * Activity reads search the window's views, so before setContentView the lookup finds nothing and
 * !! throws NullPointerException.
 */
val Activity.createImg: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.createImg)!!

/**
 * view is null before onCreateView returns or after the view is destroyed, and view!! then throws
 * NullPointerException.
 */
val Fragment.createImg: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.createImg)!!

/**
 * The cast to LinearLayout means that a different view class under this id throws
 * ClassCastException at the read, not at inflation.
 */
val Activity.downExcel: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.downExcel)!!

val Fragment.downExcel: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.downExcel)!!

val Activity.llAttendance: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llAttendance)!!

/**
 * Fragment reads search only the fragment's own view. An id that lives in the host activity's
 * layout fails here but is found by the Activity form.
 */
val Fragment.llAttendance: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llAttendance)!!

val Activity.llEndTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llEndTime)!!

val Fragment.llEndTime: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llEndTime)!!

val Activity.llNoData: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llNoData)!!

val Fragment.llNoData: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llNoData)!!

/**
 * Holding a read in a local variable avoids repeating the tree search when several calls need the
 * same view.
 */
val Activity.llPeople: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llPeople)!!

val Fragment.llPeople: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llPeople)!!

val Activity.llStartTime: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llStartTime)!!

val Fragment.llStartTime: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llStartTime)!!

val Activity.llType: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llType)!!

val Fragment.llType: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llType)!!

/**
 * If the layout repeats an id, the first match in child order is returned.
 */
val Activity.rlClosePeople: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlClosePeople)!!

val Fragment.rlClosePeople: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlClosePeople)!!

val Activity.rlCloseType: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlCloseType)!!

val Fragment.rlCloseType: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlCloseType)!!

/**
 * Because the view is resolved at each access, a view replaced at runtime under the same id is
 * found on the next read.
 */
val Activity.rlStatisticalWorkCountSingle: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlStatisticalWorkCountSingle)!!

val Fragment.rlStatisticalWorkCountSingle: android.widget.RelativeLayout
    get() = view!!.findViewById<android.widget.RelativeLayout>(R.id.rlStatisticalWorkCountSingle)!!

/**
 * Typed as the androidx RecyclerView, so the layout must inflate that class for this id.
 */
val Activity.rvBillFlow: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBillFlow)!!

val Fragment.rvBillFlow: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBillFlow)!!

val Activity.rvJiZhang: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvJiZhang)!!

val Fragment.rvJiZhang: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvJiZhang)!!

val Activity.rvUnitSingle: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUnitSingle)!!

val Fragment.rvUnitSingle: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvUnitSingle)!!

/**
 * Full class names stand in for imports throughout, since only Activity, Fragment and R are
 * imported.
 */
val Activity.srlBf: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srlBf)!!

/**
 * The Fragment form needs the fragment's view to exist, so refresh setup through it belongs in or
 * after onViewCreated.
 */
val Fragment.srlBf: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.srlBf)!!

val Activity.tvAllBill: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAllBill)!!

val Fragment.tvAllBill: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvAllBill)!!

val Activity.tvEndTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEndTime)!!

val Fragment.tvEndTime: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvEndTime)!!

/**
 * Reads work only while the view exists. The accessors hold no reference, so nothing here keeps a
 * destroyed view alive.
 */
val Activity.tvNodeName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNodeName)!!

val Fragment.tvNodeName: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvNodeName)!!

/**
 * If the view sits inside a ViewStub that has not been inflated yet, the lookup finds nothing and
 * throws.
 */
val Activity.tvNumberWdCountSingle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNumberWdCountSingle)!!

val Fragment.tvNumberWdCountSingle: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvNumberWdCountSingle)!!

val Activity.tvPeople: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvPeople)!!

val Fragment.tvPeople: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvPeople)!!

val Activity.tvSelectMonth: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSelectMonth)!!

val Fragment.tvSelectMonth: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSelectMonth)!!

val Activity.tvStartTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvStartTime)!!

val Fragment.tvStartTime: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvStartTime)!!

val Activity.typeName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.typeName)!!

val Fragment.typeName: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.typeName)!!

val Activity.wechatChecking: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.wechatChecking)!!

val Fragment.wechatChecking: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.wechatChecking)!!

/**
 * Calling the Activity form from inside a fragment needs an explicit receiver such as
 * requireActivity(), since the fragment's own this selects the Fragment form.
 */
val Activity.workerName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.workerName)!!

val Fragment.workerName: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.workerName)!!
