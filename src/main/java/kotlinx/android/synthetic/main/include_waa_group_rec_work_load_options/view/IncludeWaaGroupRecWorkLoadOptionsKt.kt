package kotlinx.android.synthetic.main.include_waa_group_rec_work_load_options.view

import android.view.View
import com.daltato.workandaccount.R

val View.edInputWorkLoad: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!
