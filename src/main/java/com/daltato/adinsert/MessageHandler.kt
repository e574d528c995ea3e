/*
 * Forwards each received message to the callback, on the looper of the thread that created the
 * handler.
 */
package com.daltato.adinsert

import android.os.Handler
import android.os.Message

class MessageHandler(private var callback: (Message) -> Unit) : Handler() {

    override fun handleMessage(msg: Message) {
        callback.invoke(msg)
    }
}
