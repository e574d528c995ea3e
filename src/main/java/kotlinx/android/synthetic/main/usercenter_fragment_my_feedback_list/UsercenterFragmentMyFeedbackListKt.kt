/*
 * Activity and Fragment getters for the feedback list's customer-service row and confirm text. The
 * Fragment pair goes through requireView(), so use it only while the fragment's view exists.
 */
package kotlinx.android.synthetic.main.usercenter_fragment_my_feedback_list

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.usercenter.R

val Activity.rlCustomerService: android.widget.RelativeLayout get() = findViewById<android.widget.RelativeLayout>(R.id.rlCustomerService)!!
val Fragment.rlCustomerService: android.widget.RelativeLayout get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rlCustomerService)!!
val Activity.btnConfirm: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btnConfirm)!!
val Fragment.btnConfirm: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btnConfirm)!!
