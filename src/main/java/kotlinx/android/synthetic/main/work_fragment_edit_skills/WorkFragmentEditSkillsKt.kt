/*
 * Typed access to the skills edit views: the image grid, name and time rows, and the left and save
 * texts, from an Activity or a Fragment. Each read repeats findViewById and throws on a missing id
 * or a missing fragment view. Importing this package and the project-experience package together
 * makes gvl, tvLeft and tvSave ambiguous.
 */
package kotlinx.android.synthetic.main.work_fragment_edit_skills

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.base.widget.LineTextView
import com.base.widget.grid.GridImageLayout
import com.daltato.work.R

val Activity.gvl: GridImageLayout get() = findViewById<GridImageLayout>(R.id.gvl)!!
val Fragment.gvl: GridImageLayout get() = view!!.findViewById<GridImageLayout>(R.id.gvl)!!

val Activity.lvName: LineTextView get() = findViewById<LineTextView>(R.id.lvName)!!
val Fragment.lvName: LineTextView get() = view!!.findViewById<LineTextView>(R.id.lvName)!!

val Activity.lvTime: LineTextView get() = findViewById<LineTextView>(R.id.lvTime)!!
val Fragment.lvTime: LineTextView get() = view!!.findViewById<LineTextView>(R.id.lvTime)!!

val Activity.tvLeft: TextView get() = findViewById<TextView>(R.id.tvLeft)!!
val Fragment.tvLeft: TextView get() = view!!.findViewById<TextView>(R.id.tvLeft)!!

val Activity.tvSave: TextView get() = findViewById<TextView>(R.id.tvSave)!!
val Fragment.tvSave: TextView get() = view!!.findViewById<TextView>(R.id.tvSave)!!
