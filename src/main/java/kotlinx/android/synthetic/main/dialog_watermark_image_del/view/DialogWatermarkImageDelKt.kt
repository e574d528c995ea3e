/*
 * View-receiver forms of the same three lookups. They search only the receiver and its descendants
 * on each read, so a match elsewhere on screen is never returned.
 */
package kotlinx.android.synthetic.main.dialog_watermark_image_del.view

import android.view.View
import com.daltato.workandaccount.R

val View.tvBtnCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvBtnCancel)!!

val View.tvBtnDel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvBtnDel)!!

val View.ivDelImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDelImage)!!
