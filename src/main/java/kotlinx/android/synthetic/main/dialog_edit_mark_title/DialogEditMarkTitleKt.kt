/*
 * Activity and Fragment accessors for an EditText and five TextViews. Each getter searches by id
 * on every access. `!!` turns a missing view into NullPointerException, and the Fragment forms
 * also fail while the fragment's view is null.
 */
package kotlinx.android.synthetic.main.dialog_edit_mark_title

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.etContentText: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.etContentText)!!

val Fragment.etContentText: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.etContentText)!!

/**
 * Reading tvContentCount from a TextWatcher on etContentText repeats the tree search on every
 * keystroke. Keep the reference once looked up if that cost matters.
 */
val Activity.tvContentCount: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvContentCount)!!

val Fragment.tvContentCount: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvContentCount)!!

val Activity.tvEditMarkReturn: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEditMarkReturn)!!

val Fragment.tvEditMarkReturn: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvEditMarkReturn)!!

val Activity.tvEditMarkTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEditMarkTitle)!!

val Fragment.tvEditMarkTitle: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvEditMarkTitle)!!

val Activity.tvTitleCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitleCancel)!!

val Fragment.tvTitleCancel: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvTitleCancel)!!

val Activity.tvTitleConfirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitleConfirm)!!

val Fragment.tvTitleConfirm: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvTitleConfirm)!!
