/*
 * View-rooted getters for the same two ids, looked up beneath the receiver on every read and
 * forced non-null.
 */
package kotlinx.android.synthetic.main.game_activity_share.view

import android.view.View
import android.widget.TextView
import com.daltato.game.R
import com.github.lzyzsd.jsbridge.BridgeWebView

val View.webView: BridgeWebView get() = findViewById(R.id.webView)!!
val View.tvTest: TextView get() = findViewById(R.id.tvTest)!!
