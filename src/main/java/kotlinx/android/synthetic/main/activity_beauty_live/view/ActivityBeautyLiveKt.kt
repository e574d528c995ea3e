/*
 * The same five lookups on any View, searching that view and its descendants on each read; a
 * missing id throws NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_beauty_live.view

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.daltato.game.R

val View.web_view: WebView get() = findViewById(R.id.web_view)!!
val View.pb_progressbar: ProgressBar get() = findViewById(R.id.pb_progressbar)!!
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)!!
val View.tvClose: TextView get() = findViewById(R.id.tvClose)!!
val View.imgBack: ImageView get() = findViewById(R.id.imgBack)!!
