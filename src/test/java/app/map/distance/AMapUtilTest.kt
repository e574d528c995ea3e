/*
 * Checks the conversion of seconds to text: 3661 s is 1 h, 1 min and 1 s, and the leftover second
 * is dropped.
 */
package app.map.distance

import org.junit.Assert.assertEquals
import org.junit.Test

class AMapUtilTest {
    @Test
    fun friendlyTime() {
        assertEquals("45秒", AMapUtil.getFriendlyTime(45))
        assertEquals("10分钟", AMapUtil.getFriendlyTime(600))
        assertEquals("1小时1分钟", AMapUtil.getFriendlyTime(3661))
    }
}
