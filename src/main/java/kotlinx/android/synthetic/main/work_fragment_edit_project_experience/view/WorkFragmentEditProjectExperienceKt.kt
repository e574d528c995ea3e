/*
 * The eight lookups again, keyed to any View's subtree. A row's LineTextView is found fresh on
 * every access, so a layout swapped at runtime is picked up. An absent id throws.
 */
package kotlinx.android.synthetic.main.work_fragment_edit_project_experience.view

import android.view.View
import android.widget.TextView
import com.base.widget.LineTextView
import com.base.widget.grid.GridImageLayout
import com.daltato.work.R

val View.gvl: GridImageLayout get() = findViewById<GridImageLayout>(R.id.gvl)!!
val View.lvDetails: LineTextView get() = findViewById<LineTextView>(R.id.lvDetails)!!
val View.lvFinishTime: LineTextView get() = findViewById<LineTextView>(R.id.lvFinishTime)!!
val View.lvLocation: LineTextView get() = findViewById<LineTextView>(R.id.lvLocation)!!
val View.lvProjectName: LineTextView get() = findViewById<LineTextView>(R.id.lvProjectName)!!
val View.lvStartTime: LineTextView get() = findViewById<LineTextView>(R.id.lvStartTime)!!
val View.tvLeft: TextView get() = findViewById<TextView>(R.id.tvLeft)!!
val View.tvSave: TextView get() = findViewById<TextView>(R.id.tvSave)!!
