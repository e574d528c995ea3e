/*
 * Finds the web view, progress bar, title, close and back views by id, for an activity or a
 * fragment. Each read looks the view up again and throws NullPointerException if the id is absent.
 */
package kotlinx.android.synthetic.main.activity_beauty_live

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltato.game.R

val Activity.web_view: WebView get() = findViewById(R.id.web_view)!!
val Activity.pb_progressbar: ProgressBar get() = findViewById(R.id.pb_progressbar)!!
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)!!
val Activity.tvClose: TextView get() = findViewById(R.id.tvClose)!!
val Activity.imgBack: ImageView get() = findViewById(R.id.imgBack)!!

/**
 * requireView throws IllegalStateException while the fragment has no view, that is, before
 * onCreateView or after its view is destroyed.
 */
val Fragment.web_view: WebView get() = requireView().findViewById(R.id.web_view)!!
val Fragment.pb_progressbar: ProgressBar get() = requireView().findViewById(R.id.pb_progressbar)!!
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)!!
val Fragment.tvClose: TextView get() = requireView().findViewById(R.id.tvClose)!!
val Fragment.imgBack: ImageView get() = requireView().findViewById(R.id.imgBack)!!
