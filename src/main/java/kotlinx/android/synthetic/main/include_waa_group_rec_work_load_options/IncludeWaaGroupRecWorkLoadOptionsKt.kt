package kotlinx.android.synthetic.main.include_waa_group_rec_work_load_options

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.edInputWorkLoad: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!

val Fragment.edInputWorkLoad: android.widget.EditText
    get() = view!!.findViewById<android.widget.EditText>(R.id.edInputWorkLoad)!!
