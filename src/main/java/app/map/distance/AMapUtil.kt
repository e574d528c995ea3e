/*
 * Formats a count of seconds as hours and minutes, as minutes alone, or as seconds.
 */
package app.map.distance

/**
 * 路线耗时的友好显示
 */
object AMapUtil {

    /** 秒数转为 "x小时y分钟" / "y分钟" / "z秒" */
    @JvmStatic
    fun getFriendlyTime(second: Int): String {
        // Only durations strictly over an hour take this branch: 3661 gives 1小时1分钟, but 3600 gives
        // 60分钟, and 125 is cut to 2分钟.
        if (second > 3600) {
            return "${second / 3600}小时${second % 3600 / 60}分钟"
        }
        if (second >= 60) {
            return "${second / 60}分钟"
        }
        return "${second}秒"
    }
}
