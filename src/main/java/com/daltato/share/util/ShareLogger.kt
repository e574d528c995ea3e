/*
 * Logs debug and error messages under the ShareLog tag only when ShareConfig.isDebug() is true. A
 * false or null result suppresses the messages.
 */
package com.daltato.share.util

import android.util.Log

import com.daltato.share.ShareConfig

object ShareLogger {
    fun debug(msg: String) {
        if (ShareConfig.isDebug() == true) {
            Log.d("ShareLog", msg)
        }
    }

    fun error(msg: String) {
        if (ShareConfig.isDebug() == true) {
            Log.e("ShareLog", msg)
        }
    }
}
