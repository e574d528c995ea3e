/*
 * Static helpers that move dates between "yyyy-MM-dd" strings, Calendar, epoch seconds and
 * Chinese-formatted labels, using the device's default time zone and locale. getWeekNumber chains
 * getWeekdayName into getWeekNumberFromName, so the weekday names in both functions must stay
 * identical.
 */
package com.daltato.workandaccount.widget.calendar.density

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Each SimpleDateFormat is created inside its call with the default locale, and this annotation
 * silences the lint warning about that.
 */
@SuppressLint("SimpleDateFormat")
object DateUtils {

    /**
     * 获取某年某月的总天数
     * @param year 年份
     * @param month 月份（1-12）
     * @return 该月的总天数，参数无效时返回0
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        // 校验月份有效性
        if (month !in 1..12) return 0

        // 定义每个月的天数数组（索引0对应1月，索引1对应2月...以此类推）
        val daysArray = arrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

        // 处理闰年2月
        if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            // 闰年的2月有29天
            daysArray[1] = 29
        }

        // 索引为month-1（因为数组索引从0开始，月份是1-12）
        return daysArray[month - 1]
    }

    //将日期转换为时间戳
    fun parseToEpochSeconds(dateStr: String): Long {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // Gives local midnight of the parsed day in epoch seconds; any parse failure prints
            // the trace and yields 0.
            val date = sdf.parse(sdf.format(sdf.parse(dateStr))) ?: return 0
            date.time / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

     /**
      * Returns 1 for Monday through 7 for Sunday, or -1 when the weekday name comes back empty.
      */
     fun getWeekNumber(dateStr: String):Int{
        return getWeekNumberFromName(getWeekdayName(dateStr))
    }

    //将yyyy-MM-dd日期转为星期，解析失败时使用当前日期
    fun getWeekdayName(dateStr: String): String {
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val weekdays = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")
            val calendar = Calendar.getInstance().apply {
                try {
                    time = sdf.parse(dateStr)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes the
            // Sunday-first array.
            weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1]
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun formatYearMonth(year: Int, month: Int): String {
        return "$year-${if (month < 10) "0" else ""}$month"
    }

    fun formatDate(year: Int, month: Int, day: Int): String {
         // Single digits are zero-padded, so formatDate(2024, 3, 5) gives "2024-03-05".
         return "$year-${if (month < 10) "0" else ""}$month-${if (day >= 10) "" else "0" }$day"
    }

    fun formatDateChinese(year: Int, month: Int, day: Int): String {
         // Same padding as formatDate, so (2024, 3, 5) gives "2024年03月05日".
         return "${year}年${if (month < 10) "0" else ""}${month}月${if (day >= 10) "" else "0" }${day}日"
    }

    fun formatYearMonthChinese(year: Int, month: Int): String {
        return "${year}年${if (month < 10) "0" else ""}${month}月"
    }

    fun parseCalendar(dateStr: String): Calendar {
        val cal = Calendar.getInstance()
        try {
            // Calendar months start at 0, hence the minus one, and the clock time stays at the
            // current moment. The default lenient Calendar rolls "2024-13-01" to January 2025, and
            // a string that fails to split or convert leaves cal at now.
            cal.set(dateStr.split("-")[0].toInt(), dateStr.split("-")[1].toInt() - 1, dateStr.split("-")[2].toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cal
    }

    fun formatCalendar(cal: Calendar): String {
        // Adds 1 to convert the zero-based Calendar month back to 1-12.
        return formatDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))
    }

    //判断日期为今天或今天之前
    fun isOnOrBeforeToday(year: Int, month: Int, day: Int): Boolean {
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        val nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // True for an earlier year, or for the same year with an earlier month or the same month
        // up to today; if today is 2024-06-15, then (2024, 6, 15) is true and (2024, 6, 16) is
        // false.
        return year < nowYear ||
                (year <= nowYear && year== nowYear && (month < nowMonth || (month <= nowMonth && day <= nowDay)))
    }

    //判断日期为今天之前
    fun isBeforeToday(year: Int, month: Int, day: Int): Boolean {
        val nowYear = Calendar.getInstance().get(Calendar.YEAR)
        val nowMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // The day test is strict, so today itself returns false.
        return year < nowYear ||
                (year <= nowYear && year== nowYear && (month < nowMonth || (month <= nowMonth && day < nowDay)))
    }


    fun isSameDay(d1: Date, d2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = d1 }
        val cal2 = Calendar.getInstance().apply { time = d2 }
        // Both dates are read in the default time zone, and the time of day is ignored.
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] &&
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }

    fun formatIsoDate(year: Int, month: Int, day: Int): String {
        return "$year-${if(month < 10) "0" else ""}$month-${if(day < 10) "0" else ""}$day"
    }

    fun formatEpochDate(epoch: Long): String {
        return formatEpochWithPattern(epoch, "yyyy-MM-dd")
    }

    fun formatEpochWithPattern(epoch: Long,template:String): String {
        return try {
            val sdf = SimpleDateFormat(template)
            // The epoch is in seconds, so it is scaled to milliseconds; a bad pattern yields "".
            sdf.format(Date(epoch * 1000))
        } catch (e: Exception) {
            ""
        }
    }

    fun getDayOfMonthFromEpoch(epoch: Long): Int {
        // "dd" gives "05" for the fifth, which becomes 5.
        return formatEpochWithPattern(epoch, "dd").toInt()
    }

    fun getMonthFromEpoch(epoch: Long): Int {
        return formatEpochWithPattern(epoch, "MM").toInt()
    }

    fun getYearFromEpoch(epoch: Long): Int {
        return formatEpochWithPattern(epoch, "yyyy").toInt()
    }
    
    fun getWeekNumberFromName(weekStr: String):Int{
        // The names come from getWeekdayName and are numbered with Monday first and Sunday as 7;
        // any other string, including "", gives -1.
        return when(weekStr){
            "星期一" -> 1
            "星期二" -> 2
            "星期三" -> 3
            "星期四" -> 4
            "星期五" -> 5
            "星期六" -> 6
            "星期日" -> 7
            else -> -1
        }
    }

}
