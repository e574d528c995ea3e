package com.daltato.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 时间换算与格式化
 */
object TimeUtils {

    /** days 天加 hours 小时的毫秒数 */
    @JvmStatic
    fun daysToMillis(days: Int, hours: Int): Long = TimeUnit.DAYS.toMillis(days.toLong()) + TimeUnit.HOURS.toMillis(hours.toLong())

    /** hours 小时加 minutes 分钟的毫秒数 */
    @JvmStatic
    fun getMillisAtHour(hours: Int, minutes: Int): Long = TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())

    /** 毫秒时间戳按 pattern 格式化，如 "yyyy-MM-dd" */
    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
}
