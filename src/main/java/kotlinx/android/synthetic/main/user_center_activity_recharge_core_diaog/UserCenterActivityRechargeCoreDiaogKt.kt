/*
 * Activity and Fragment getters for the views of the recharge dialog layout. Each pair shares one
 * name, so the receiver type picks between the Activity window search and the Fragment's
 * requireView() search. The `!!` makes any missing id throw at the read.
 */
package kotlinx.android.synthetic.main.user_center_activity_recharge_core_diaog

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.usercenter.R

/**
 * vBg is typed only as View, so it offers just the base View API, such as click listeners and
 * visibility.
 */
val Activity.vBg: android.view.View get() = findViewById<android.view.View>(R.id.vBg)!!
/**
 * The Fragment getters call requireView() and then `!!`. The first throws IllegalStateException
 * when there is no fragment view; the second throws NullPointerException when the view exists but
 * lacks the id.
 */
val Fragment.vBg: android.view.View get() = requireView().findViewById<android.view.View>(R.id.vBg)!!
val Activity.llContainer: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llContainer)!!
val Fragment.llContainer: android.widget.LinearLayout get() = requireView().findViewById<android.widget.LinearLayout>(R.id.llContainer)!!
val Activity.tvClose: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvClose)!!
val Fragment.tvClose: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvClose)!!
val Activity.tvMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvMoney)!!
val Fragment.tvMoney: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvMoney)!!
val Activity.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val Activity.rgPayWay: android.widget.RadioGroup get() = findViewById<android.widget.RadioGroup>(R.id.rgPayWay)!!
val Fragment.rgPayWay: android.widget.RadioGroup get() = requireView().findViewById<android.widget.RadioGroup>(R.id.rgPayWay)!!
/**
 * rbWxPay and rbAliPay are looked up independently of rgPayWay. Which one is checked is RadioGroup
 * state read from the live views and is not tracked here.
 */
val Activity.rbWxPay: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbWxPay)!!
val Fragment.rbWxPay: android.widget.RadioButton get() = requireView().findViewById<android.widget.RadioButton>(R.id.rbWxPay)!!
val Activity.rbAliPay: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbAliPay)!!
val Fragment.rbAliPay: android.widget.RadioButton get() = requireView().findViewById<android.widget.RadioButton>(R.id.rbAliPay)!!
val Activity.tvPayTips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPayTips)!!
val Fragment.tvPayTips: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvPayTips)!!
/**
 * The mac-release package also declares tvOk for Activity and Fragment. A file that imports both
 * packages by wildcard must import this one by name.
 */
val Activity.tvOk: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOk)!!
val Fragment.tvOk: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvOk)!!
