package com.base

import android.content.Context
import com.base.util.SharedPrefsUtil
import java.util.concurrent.TimeUnit

/**
 * check() runs event once [intervalDays] days have passed since the last record() under key in
 * "Config_file" (at once when nothing was recorded); the event calls record() when it has shown.
 */
class IntervalChecker(
    private val context: Context,
    private val key: String,
    private val intervalDays: Long,
    private val event: (IntervalChecker) -> Unit
) {
    fun check() {
        val last = SharedPrefsUtil.get(context, "Config_file", key)?.toLongOrNull() ?: 0L
        if (System.currentTimeMillis() >= last + TimeUnit.DAYS.toMillis(intervalDays)) event(this)
    }

    fun record() = SharedPrefsUtil.put(context, "Config_file", key, System.currentTimeMillis().toString())
}
