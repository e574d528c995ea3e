/*
 * The same four ids as View extensions, searching only the receiver and its children; a receiver
 * without the id throws NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_complaint_commit.view

import android.view.View
import com.daltato.usercenter.R

val View.edContent: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.edContent)!!
val View.tvInputRange: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvInputRange)!!
val View.gvl: com.base.widget.grid.GridImageLayout get() = findViewById<com.base.widget.grid.GridImageLayout>(R.id.gvl)!!
val View.btnCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btnCommit)!!
