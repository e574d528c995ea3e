/*
 * View-receiver forms of the same two lookups, each searching the receiver's subtree on every
 * read.
 */
package kotlinx.android.synthetic.main.dialog_mark_alpha.view

import android.view.View
import com.daltato.workandaccount.R

val View.sbProgressView: android.widget.SeekBar
    get() = findViewById<android.widget.SeekBar>(R.id.sbProgressView)!!

val View.tvProgressText: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvProgressText)!!
