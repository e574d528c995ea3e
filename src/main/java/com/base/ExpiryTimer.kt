/*
 * Tells whether a stored moment has passed. The constructor reads a millisecond value saved as a
 * string under key in Config_file, and check fires the event and returns true once the clock is
 * past it. saveTime stores interval itself, which is later read back as that moment.
 */
package com.base

import android.content.Context
import com.base.util.SharedPrefsUtil
import com.base.util.helpers.DateUtils
import com.daltato.utils.LogUtils

class ExpiryTimer(
    private val content: Context,
    private val key: String,
    var interval: Long,
    private val event: ((ExpiryTimer) -> Unit)?
) {
    private var preTime: Long = 0

    init {
        // 获取上次计时时间
        preTime = SharedPrefsUtil.get(content, "Config_file", key)?.takeIf { it.isNotEmpty() }
            ?.toLong() ?: 0
    }

    fun show(): Boolean = check()

    fun check(): Boolean {
        LogUtils.logObject("FindWorkerHomeFragment : 当前时间：${DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")}，preTime: ${DateUtils.formatTime(preTime, "yyyy-MM-dd HH:mm:ss")}")
        return if (System.currentTimeMillis() > preTime) {
            event?.invoke(this)
            true
        } else {
            false
        }
    }

    fun saveTime() {
        LogUtils.logObject("FindWorkerHomeFragment : 储存时间${DateUtils.formatTime(interval, "yyyy-MM-dd HH:mm:ss")}")
        // 保存时间
        SharedPrefsUtil.put(content, "Config_file", key, interval.toString())
    }
}
