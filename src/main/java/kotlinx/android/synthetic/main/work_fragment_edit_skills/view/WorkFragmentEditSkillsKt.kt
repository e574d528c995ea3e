/*
 * View-scoped versions of the five skills lookups. Each searches only the receiver's subtree and
 * throws when the id is not found there.
 */
package kotlinx.android.synthetic.main.work_fragment_edit_skills.view

import android.view.View
import android.widget.TextView
import com.base.widget.LineTextView
import com.base.widget.grid.GridImageLayout
import com.daltato.work.R

val View.gvl: GridImageLayout get() = findViewById<GridImageLayout>(R.id.gvl)!!
val View.lvName: LineTextView get() = findViewById<LineTextView>(R.id.lvName)!!
val View.lvTime: LineTextView get() = findViewById<LineTextView>(R.id.lvTime)!!
val View.tvLeft: TextView get() = findViewById<TextView>(R.id.tvLeft)!!
val View.tvSave: TextView get() = findViewById<TextView>(R.id.tvSave)!!
