/*
 * Typed access to the project-experience edit views: an image grid, five LineTextView rows, and
 * the left and save texts. Each pair gives one lookup for an Activity and one for a Fragment.
 * Every read runs findViewById again and throws if the id is missing or the Fragment has no view.
 */
package kotlinx.android.synthetic.main.work_fragment_edit_project_experience

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.base.widget.LineTextView
import com.base.widget.grid.GridImageLayout
import com.daltato.work.R

/**
 * gvl, tvLeft and tvSave also exist in the skills package with the same R.id values, so whichever
 * package is imported, the lookup is identical.
 */
val Activity.gvl: GridImageLayout get() = findViewById<GridImageLayout>(R.id.gvl)!!
val Fragment.gvl: GridImageLayout get() = view!!.findViewById<GridImageLayout>(R.id.gvl)!!

val Activity.lvDetails: LineTextView get() = findViewById<LineTextView>(R.id.lvDetails)!!
val Fragment.lvDetails: LineTextView get() = view!!.findViewById<LineTextView>(R.id.lvDetails)!!

val Activity.lvFinishTime: LineTextView get() = findViewById<LineTextView>(R.id.lvFinishTime)!!
val Fragment.lvFinishTime: LineTextView get() = view!!.findViewById<LineTextView>(R.id.lvFinishTime)!!

val Activity.lvLocation: LineTextView get() = findViewById<LineTextView>(R.id.lvLocation)!!
val Fragment.lvLocation: LineTextView get() = view!!.findViewById<LineTextView>(R.id.lvLocation)!!

val Activity.lvProjectName: LineTextView get() = findViewById<LineTextView>(R.id.lvProjectName)!!
val Fragment.lvProjectName: LineTextView get() = view!!.findViewById<LineTextView>(R.id.lvProjectName)!!

val Activity.lvStartTime: LineTextView get() = findViewById<LineTextView>(R.id.lvStartTime)!!
val Fragment.lvStartTime: LineTextView get() = view!!.findViewById<LineTextView>(R.id.lvStartTime)!!

/**
 * If the view found for tvLeft is not a TextView, the read fails with ClassCastException rather
 * than returning null.
 */
val Activity.tvLeft: TextView get() = findViewById<TextView>(R.id.tvLeft)!!
val Fragment.tvLeft: TextView get() = view!!.findViewById<TextView>(R.id.tvLeft)!!

val Activity.tvSave: TextView get() = findViewById<TextView>(R.id.tvSave)!!
val Fragment.tvSave: TextView get() = view!!.findViewById<TextView>(R.id.tvSave)!!
