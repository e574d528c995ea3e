/*
 * Activity and Fragment accessors for the SeekBar sbProgressView and the TextView tvProgressText.
 * Each read repeats findViewById, so a SeekBar listener that updates tvProgressText on every step
 * also repeats the search unless it keeps the reference.
 */
package kotlinx.android.synthetic.main.dialog_mark_alpha

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.sbProgressView: android.widget.SeekBar
    get() = findViewById<android.widget.SeekBar>(R.id.sbProgressView)!!

val Fragment.sbProgressView: android.widget.SeekBar
    get() = view!!.findViewById<android.widget.SeekBar>(R.id.sbProgressView)!!

val Activity.tvProgressText: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvProgressText)!!

val Fragment.tvProgressText: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvProgressText)!!
