/*
 * Activity and Fragment accessors for three widgets. The Fragment forms dereference view with !!,
 * so a read while the fragment has no view throws NullPointerException rather than requireView()'s
 * IllegalStateException.
 */
package kotlinx.android.synthetic.main.activity_go_time_keeping

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.ivGoOrganization: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.ivGoOrganization)!!

val Fragment.ivGoOrganization: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.ivGoOrganization)!!

val Activity.ivGoPerson: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.ivGoPerson)!!

val Fragment.ivGoPerson: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.ivGoPerson)!!

val Activity.ivGoReturn: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivGoReturn)!!

val Fragment.ivGoReturn: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivGoReturn)!!
