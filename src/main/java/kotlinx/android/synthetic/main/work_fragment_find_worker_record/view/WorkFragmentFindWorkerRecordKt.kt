/*
 * The RecyclerView and SmartRefreshLayout lookups scoped to any View's subtree; an absent id
 * throws.
 */
package kotlinx.android.synthetic.main.work_fragment_find_worker_record.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.daltato.work.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val View.work_rv: RecyclerView get() = findViewById<RecyclerView>(R.id.work_rv)!!
val View.work_srl: SmartRefreshLayout get() = findViewById<SmartRefreshLayout>(R.id.work_srl)!!
