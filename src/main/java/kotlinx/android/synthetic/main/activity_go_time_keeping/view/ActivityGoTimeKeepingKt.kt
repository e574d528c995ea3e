package kotlinx.android.synthetic.main.activity_go_time_keeping.view

import android.view.View
import com.daltato.workandaccount.R

val View.ivGoOrganization: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivGoOrganization)!!

val View.ivGoPerson: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivGoPerson)!!

val View.ivGoReturn: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivGoReturn)!!
