/*
 * Typed access to a RecyclerView and the SmartRefreshLayout that wraps it, from an Activity or a
 * Fragment. Both are looked up on every read and throw on a missing id or view.
 */
package kotlinx.android.synthetic.main.work_fragment_find_worker_record

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.daltato.work.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.work_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.work_rv)!!
val Fragment.work_rv: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.work_rv)!!

val Activity.work_srl: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.work_srl)!!
val Fragment.work_srl: SmartRefreshLayout get() = view!!.findViewById<SmartRefreshLayout>(R.id.work_srl)!!
