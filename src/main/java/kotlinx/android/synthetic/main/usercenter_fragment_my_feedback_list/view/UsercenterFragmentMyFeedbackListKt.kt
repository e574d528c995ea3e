/*
 * The same two feedback ids as getters on any View, searched below the receiver on every read.
 */
package kotlinx.android.synthetic.main.usercenter_fragment_my_feedback_list.view

import android.view.View
import com.daltato.usercenter.R

val View.rlCustomerService: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlCustomerService)!!
val View.btnConfirm: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btnConfirm)!!
