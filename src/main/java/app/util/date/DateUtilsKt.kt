package app.util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 将时间戳转换为时间字符串，默认格式为 "yyyy-MM-dd HH:mm:ss"
 */
fun formatTimestamp(timestamp: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return Date(timestamp).toDateString(format)
}

/**
 * 将 [Date] 对象按 [format] 格式化输出为时间字符串（使用系统默认 Locale）
 */
fun Date.toDateString(format: String): String {
    // A fresh formatter on each call shares no state across threads; output follows the device
    // locale.
    return SimpleDateFormat(format, Locale.getDefault()).format(this)
}

/** 将毫秒时间戳按 [format] 格式化输出 */
fun Long.toDateString(format: String = "yyyy-MM-dd HH:mm:ss"): String = Date(this).toDateString(format)

/** 当前时刻 [timestamp] 的日期 "yyyy-MM-dd HH:mm:ss" */
fun formatCurrentTime(timestamp: Long): String = formatTimestamp(timestamp)
