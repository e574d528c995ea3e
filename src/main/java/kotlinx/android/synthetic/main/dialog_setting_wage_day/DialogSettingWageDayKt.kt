/*
 * Activity and Fragment accessors for this layout's close, cancel and confirm controls, two money
 * EditTexts, hour and overtime TextViews, and LinearLayout rows. Each getter searches by id on
 * every read and asserts the result with `!!`. The Fragment forms also need the fragment's view to
 * exist.
 */
package kotlinx.android.synthetic.main.dialog_setting_wage_day

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.cancelTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.cancelTv)!!

val Fragment.cancelTv: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.cancelTv)!!

/**
 * imgClose is declared as AppCompatImageView with R.id.imgClose here and in dialog_sort_select and
 * dialog_work_duration. Star-importing two of these packages into one file makes the name
 * ambiguous at compile time.
 */
val Activity.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

val Fragment.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = view!!.findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

/**
 * inputOverMoney is typed EditText, while the similarly named inputOverWork and inputWorkHour are
 * typed TextView. Because EditText extends TextView, a TextView accessor also accepts an EditText.
 * An EditText accessor, however, throws ClassCastException if the layout holds a plain TextView
 * under that id.
 */
val Activity.inputOverMoney: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.inputOverMoney)!!

val Fragment.inputOverMoney: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.inputOverMoney)!!

val Activity.inputOverWork: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.inputOverWork)!!

val Fragment.inputOverWork: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.inputOverWork)!!

val Activity.inputWorkHour: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.inputWorkHour)!!

val Fragment.inputWorkHour: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.inputWorkHour)!!

val Activity.inputWorkMoney: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.inputWorkMoney)!!

val Fragment.inputWorkMoney: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.inputWorkMoney)!!

/**
 * Rows typed LinearLayout accept any LinearLayout subclass under their id, but throw
 * ClassCastException for another ViewGroup.
 */
val Activity.llCloseAutoWage: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llCloseAutoWage)!!

val Fragment.llCloseAutoWage: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llCloseAutoWage)!!

val Activity.llOverHour: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llOverHour)!!

val Fragment.llOverHour: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llOverHour)!!

val Activity.llOverWork: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llOverWork)!!

val Fragment.llOverWork: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llOverWork)!!

/**
 * overWorkSwitch is typed TextView, so any TextView subclass under this id passes the cast, but
 * only TextView members are reachable through the property.
 */
val Activity.overWorkSwitch: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.overWorkSwitch)!!

val Fragment.overWorkSwitch: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.overWorkSwitch)!!

val Activity.sureTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.sureTv)!!

val Fragment.sureTv: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.sureTv)!!

val Activity.tvCloseAutoWage: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCloseAutoWage)!!

val Fragment.tvCloseAutoWage: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvCloseAutoWage)!!

val Activity.tvMsg: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvMsg)!!

val Fragment.tvMsg: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvMsg)!!

val Activity.tvSetPeopleMsg: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSetPeopleMsg)!!

val Fragment.tvSetPeopleMsg: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSetPeopleMsg)!!
