/*
 * Activity and Fragment getters for the share screen's BridgeWebView and TextView. The Fragment
 * form uses requireView(), which throws IllegalStateException when the fragment has no view.
 */
package kotlinx.android.synthetic.main.game_activity_share

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.daltato.game.R
import com.github.lzyzsd.jsbridge.BridgeWebView

val Activity.webView: BridgeWebView get() = findViewById(R.id.webView)!!
val Activity.tvTest: TextView get() = findViewById(R.id.tvTest)!!

val Fragment.webView: BridgeWebView get() = requireView().findViewById(R.id.webView)!!
val Fragment.tvTest: TextView get() = requireView().findViewById(R.id.tvTest)!!
