/*
 * Activity and Fragment accessors for ivDialogClose, the RecyclerView rvList and vPlaceholderView.
 * Each is a fresh findViewById per read that throws NullPointerException through `!!` when the id
 * is missing or a Fragment has no view.
 */
package kotlinx.android.synthetic.main.dialog_project_income_spending

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.ivDialogClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDialogClose)!!

val Fragment.ivDialogClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivDialogClose)!!

val Activity.rvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)!!

val Fragment.rvList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)!!

/**
 * Typed as plain View, so the cast succeeds for any view class under this id.
 */
val Activity.vPlaceholderView: android.view.View
    get() = findViewById<android.view.View>(R.id.vPlaceholderView)!!

val Fragment.vPlaceholderView: android.view.View
    get() = view!!.findViewById<android.view.View>(R.id.vPlaceholderView)!!
