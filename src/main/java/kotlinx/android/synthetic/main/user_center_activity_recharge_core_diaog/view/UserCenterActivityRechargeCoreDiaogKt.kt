/*
 * The recharge dialog's ids as getters on any View, for when the dialog content is inflated into a
 * View instead of set as an activity or fragment layout. Each read searches beneath the receiver
 * and throws through `!!` when the id is missing.
 */
package kotlinx.android.synthetic.main.user_center_activity_recharge_core_diaog.view

import android.view.View
import com.daltato.usercenter.R

val View.vBg: android.view.View get() = findViewById<android.view.View>(R.id.vBg)!!
val View.llContainer: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.llContainer)!!
val View.tvClose: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvClose)!!
val View.tvMoney: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvMoney)!!
val View.recyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
val View.rgPayWay: android.widget.RadioGroup get() = findViewById<android.widget.RadioGroup>(R.id.rgPayWay)!!
/**
 * The two pay-way buttons are separate lookups. Reading each after a tap returns the live view
 * with its current checked state.
 */
val View.rbWxPay: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbWxPay)!!
val View.rbAliPay: android.widget.RadioButton get() = findViewById<android.widget.RadioButton>(R.id.rbAliPay)!!
val View.tvPayTips: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvPayTips)!!
val View.tvOk: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvOk)!!
