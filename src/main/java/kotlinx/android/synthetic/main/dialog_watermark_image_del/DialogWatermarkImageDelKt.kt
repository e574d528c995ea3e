/*
 * Activity and Fragment accessors for the tvBtnCancel and tvBtnDel texts and the ivDelImage
 * ImageView, each found again on every read. `!!` makes a missing id throw NullPointerException,
 * and the Fragment forms also throw while the fragment has no view.
 */
package kotlinx.android.synthetic.main.dialog_watermark_image_del

import android.app.Activity
import androidx.fragment.app.Fragment
import com.daltato.workandaccount.R

val Activity.tvBtnCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvBtnCancel)!!

val Fragment.tvBtnCancel: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvBtnCancel)!!

val Activity.tvBtnDel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvBtnDel)!!

val Fragment.tvBtnDel: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvBtnDel)!!

val Activity.ivDelImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDelImage)!!

val Fragment.ivDelImage: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivDelImage)!!
