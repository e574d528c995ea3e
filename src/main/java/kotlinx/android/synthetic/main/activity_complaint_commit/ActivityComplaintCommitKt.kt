/*
 * Gives Activities and Fragments direct access to four widgets by id, with ids taken from the
 * usercenter module's R class. Activity getters search the window's hierarchy. Fragment getters go
 * through requireView(), which throws IllegalStateException when the fragment has no view, before
 * onCreateView returns or after onDestroyView.
 */
package kotlinx.android.synthetic.main.activity_complaint_commit

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.usercenter.R

val Activity.edContent: android.widget.EditText get() = findViewById<android.widget.EditText>(R.id.edContent)!!
val Fragment.edContent: android.widget.EditText get() = requireView().findViewById<android.widget.EditText>(R.id.edContent)!!
val Activity.tvInputRange: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.tvInputRange)!!
val Fragment.tvInputRange: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.tvInputRange)!!
/**
 * GridImageLayout is a project class, and the element under gvl must be of that type for the cast
 * to hold.
 */
val Activity.gvl: com.base.widget.grid.GridImageLayout get() = findViewById<com.base.widget.grid.GridImageLayout>(R.id.gvl)!!
val Fragment.gvl: com.base.widget.grid.GridImageLayout get() = requireView().findViewById<com.base.widget.grid.GridImageLayout>(R.id.gvl)!!
val Activity.btnCommit: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.btnCommit)!!
val Fragment.btnCommit: android.widget.TextView get() = requireView().findViewById<android.widget.TextView>(R.id.btnCommit)!!
