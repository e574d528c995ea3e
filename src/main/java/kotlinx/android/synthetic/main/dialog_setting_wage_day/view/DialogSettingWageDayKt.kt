/*
 * View-receiver forms of these lookups, each searching the receiver and its descendants on every
 * read. They work from a dialog's own content view without an Activity or Fragment. `!!` throws
 * NullPointerException when an id is not under the receiver.
 */
package kotlinx.android.synthetic.main.dialog_setting_wage_day.view

import android.view.View
import com.daltato.workandaccount.R

val View.cancelTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.cancelTv)!!

val View.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

/**
 * Typed EditText like inputWorkMoney. inputOverWork and inputWorkHour are typed TextView, so only
 * these two money fields expose EditText members.
 */
val View.inputOverMoney: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.inputOverMoney)!!

val View.inputOverWork: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.inputOverWork)!!

val View.inputWorkHour: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.inputWorkHour)!!

val View.inputWorkMoney: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.inputWorkMoney)!!

val View.llCloseAutoWage: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llCloseAutoWage)!!

val View.llOverHour: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llOverHour)!!

val View.llOverWork: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llOverWork)!!

/**
 * Any TextView subclass under overWorkSwitch passes the cast, but only TextView members are
 * visible through this property.
 */
val View.overWorkSwitch: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.overWorkSwitch)!!

val View.sureTv: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.sureTv)!!

val View.tvCloseAutoWage: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCloseAutoWage)!!

val View.tvMsg: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvMsg)!!

val View.tvSetPeopleMsg: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSetPeopleMsg)!!
