/*
 * Activity and Fragment accessors for edName, a ClickGetFocusEditText, and the texts tvCancel,
 * tvSure, tvTitle and tvDel. Each is found anew by id on every read and asserted non-null with
 * `!!`.
 */
package kotlinx.android.synthetic.main.dialog_edit_sort

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.edName: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edName)!!

val Fragment.edName: com.daltato.workandaccount.widget.ClickGetFocusEditText
    get() = view!!.findViewById<com.daltato.workandaccount.widget.ClickGetFocusEditText>(R.id.edName)!!

/**
 * tvCancel and tvTitle share their names and R.id constants with the dialog_bottom_calendar and
 * dialog_work_duration packages. Star-importing two such packages in one file makes the name
 * ambiguous. When one screen holds several such views, the Activity form returns the first match
 * the search reaches.
 */
val Activity.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)!!

val Fragment.tvCancel: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvCancel)!!

val Activity.tvSure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSure)!!

val Fragment.tvSure: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSure)!!

val Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!

val Fragment.tvTitle: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvTitle)!!

val Activity.tvDel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDel)!!

val Fragment.tvDel: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvDel)!!
