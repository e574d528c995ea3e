package com.base.util.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期、时间工具。
 */
public class DateUtils {
    
    /**
     * 把当前天向后推 n 天，并锁定某 1 小时（分、秒、毫秒清零）。
     *
     * @param days   一周后即：days = 7
     * @param atHour 时间点，如：0 点、8 点、24 点
     */
    public static long getFutureTimeAt(int days, int atHour) {
        Calendar calendar = Calendar.getInstance();
        // Days are added before the hour is set; Calendar is lenient, so atHour 24 rolls to 00:00
        // of the following day.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        calendar.set(Calendar.HOUR_OF_DAY, atHour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 解析时间。如：从 "1988-12-31" 解析到 Calendar 对象。
     *
     * @param strTime 时间，如：1988-12-31
     */
    public static Calendar parseCalendar(String strTime) {
        long millis = parseTime(strTime, "yyyy-MM-dd");
        // 0 doubles as the failure marker, so a date whose timestamp is exactly 0 also yields
        // null.
        if (millis != 0L) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            return calendar;
        }
        return null;
    }

    /**
     * 格式化时间。
     *
     * @param timestamp  时间戳
     * @param pattern    格式，如：yyyy-MM-dd hh-mm-ss
     */
    public static String formatTime(long timestamp, String pattern) {
        // A new SimpleDateFormat per call, since one instance cannot be shared across threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(timestamp));
    }

    /**
     * @return 从 now 到 days 天后的时间戳。
     */
    public static long getMillisAfterDays(int days, int hours) {
        // hours is not used; 24L forces long arithmetic so large day counts do not overflow int.
        return System.currentTimeMillis() + days * 24L * 60 * 60 * 1000;
    }

    /**
     * @return 时间（strTime）转换为时间戳（时间毫秒数），如果解析失败返回 0
     */
    public static long parseTime(String strTime, String format) {
        long result = 0L;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        try {
            // Only ParseException is caught, leaving the result at 0; lenient parsing turns
            // "2021-13-01" into 2022-01-01.
            result = sdf.parse(strTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将天数转换成毫秒值，hours 不参与计算。
     *
     * @param days 天数
     * @param hours 未使用
     */
    public static long daysToMillis(int days, int hours) {
        // Example: 30 days gives 2,592,000,000 ms, above Integer.MAX_VALUE, hence the long
        // literal.
        return days * 24L * 60 * 60 * 1000;
    }

    /**
     * 将几天转换成毫秒值。
     *
     * @param days 天数
     */
    public static long daysToMillisOf(int days) {
        return days * 24L * 60 * 60 * 1000;
    }

    /**
     * 判断时间1是否 >= 时间2。
     * @param time1 形如 2021-01-01。
     * @param time2 形如 2021-01-01。
     */
    public static boolean isNotAfter(String time1, String time2) {
        Calendar cal1 = parseCalendar(time1);
        Calendar cal2 = parseCalendar(time2);
        // False if either string fails to parse; true when time1 is the same instant as time2 or
        // later.
        return cal1 != null && cal2 != null && cal1.getTimeInMillis() >= cal2.getTimeInMillis();
    }
}
