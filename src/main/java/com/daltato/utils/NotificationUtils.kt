/*
 * Asks ActivityUtils whether the user allows notifications for this app.
 */
package com.daltato.utils

import android.content.Context

object NotificationUtils {
    fun isEnabled(context: Context): Boolean = ActivityUtils.isNotificationEnabled(context)
}
