/*
 * View forms of the same three ids; each read searches the receiver's subtree anew and throws
 * NullPointerException when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_go_time_keeping.view

import android.view.View
import com.daltato.workandaccount.R

val View.ivGoOrganization: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.ivGoOrganization)!!

val View.ivGoPerson: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.ivGoPerson)!!

val View.ivGoReturn: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivGoReturn)!!
