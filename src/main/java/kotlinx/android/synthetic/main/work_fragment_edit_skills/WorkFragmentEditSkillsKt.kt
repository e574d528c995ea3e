package kotlinx.android.synthetic.main.work_fragment_edit_skills

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.work.R
import android.widget.TextView
import com.base.widget.LineTextView
import com.base.widget.grid.GridImageLayout

val Activity.gvl: GridImageLayout get() = findViewById(R.id.gvl)
val Fragment.gvl: GridImageLayout get() = view!!.findViewById(R.id.gvl)
val View.gvl: GridImageLayout get() = findViewById(R.id.gvl)

val Activity.lvName: LineTextView get() = findViewById(R.id.lvName)
val Fragment.lvName: LineTextView get() = view!!.findViewById(R.id.lvName)
val View.lvName: LineTextView get() = findViewById(R.id.lvName)

val Activity.lvTime: LineTextView get() = findViewById(R.id.lvTime)
val Fragment.lvTime: LineTextView get() = view!!.findViewById(R.id.lvTime)
val View.lvTime: LineTextView get() = findViewById(R.id.lvTime)

val Activity.tvLeft: TextView get() = findViewById(R.id.tvLeft)
val Fragment.tvLeft: TextView get() = view!!.findViewById(R.id.tvLeft)
val View.tvLeft: TextView get() = findViewById(R.id.tvLeft)

val Activity.tvSave: TextView get() = findViewById(R.id.tvSave)
val Fragment.tvSave: TextView get() = view!!.findViewById(R.id.tvSave)
val View.tvSave: TextView get() = findViewById(R.id.tvSave)
