/*
 * Vibrates the device once for the given duration, 50 ms by default.
 */
package com.daltato.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator

object VibrateUtils {

    @SuppressLint("MissingPermission")
    fun vibrate(context: Context?, milliseconds: Long = 50L) {
        // A null context or a duration of zero or less does nothing.
        if (context == null || milliseconds <= 0) return
        try {
            // Lint's MissingPermission check is suppressed. Without the VIBRATE permission the
            // call throws SecurityException, which the catch prints and swallows.
            val vib = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vib.hasVibrator()) {
                vib.vibrate(milliseconds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
