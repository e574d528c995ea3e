package com.daltato.push.listener

import android.content.Context

/**
 * Stand-in for the app's push module (not served): callbacks of a pushed message.
 */
interface PushListener {
    fun onCustomMessage(context: Context?, message: String)

    fun onNotificationEvent(type: Int, context: Context?, message: String)
}
