package com.daltato.push

import android.content.Context
import com.daltato.push.listener.PushListener

/**
 * Stand-in for the app's push module (its push SDK is not served): no push service runs here, so init never
 * delivers a token and no message reaches the listener.
 */
object PushManager {
    private var listener: PushListener? = null

    @JvmStatic
    fun init(context: Context, onToken: (String) -> Unit) {
    }

    @JvmStatic
    fun setListener(listener: PushListener) {
        this.listener = listener
    }
}
