/*
 * Reports whether the calling thread is the main looper's thread, by comparing thread ids.
 */
package com.daltato.utils

import android.os.Looper

object MainThreadChecker {

    fun isMainThread(): Boolean =
        Looper.getMainLooper().thread.id == Thread.currentThread().id
}
