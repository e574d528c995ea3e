/*
 * Activity and Fragment accessors for the GridView gvTime, imgClose and three TextViews. Each is a
 * fresh findViewById per read, asserted with `!!`.
 */
package kotlinx.android.synthetic.main.dialog_work_duration

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

/**
 * Returns the GridView itself. Setting its adapter and listeners through repeated reads of gvTime
 * costs one tree search per read.
 */
val Activity.gvTime: android.widget.GridView
    get() = findViewById<android.widget.GridView>(R.id.gvTime)!!

val Fragment.gvTime: android.widget.GridView
    get() = view!!.findViewById<android.widget.GridView>(R.id.gvTime)!!

val Activity.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

val Fragment.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = view!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

/**
 * tvTitle and imgClose exist under the same names in other packages here. Import this package's
 * versions explicitly where more than one could be in scope.
 */
val Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!

val Fragment.tvTitle: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvTitle)!!

val Activity.tvWorkHint: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkHint)!!

val Fragment.tvWorkHint: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWorkHint)!!

val Activity.tvNotOverTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNotOverTime)!!

val Fragment.tvNotOverTime: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvNotOverTime)!!
