/*
 * View-receiver forms of these lookups. Because the search starts at the receiver, imgClose and
 * tvTitle read from this layout's root return this layout's views even when other layouts use the
 * same ids.
 */
package kotlinx.android.synthetic.main.dialog_work_duration.view

import android.view.View
import com.daltato.workandaccount.R

val View.gvTime: android.widget.GridView
    get() = findViewById<android.widget.GridView>(R.id.gvTime)!!

val View.imgClose: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<androidx.appcompat.widget.AppCompatImageView>(R.id.imgClose)!!

val View.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)!!

val View.tvWorkHint: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWorkHint)!!

val View.tvNotOverTime: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNotOverTime)!!
