/*
 * Checks three DateUtils helpers with fixed inputs. parseCalendar turns year-month-day text into a
 * Calendar. isNotAfter compares two such dates. daysToMillisOf turns a day count into
 * milliseconds.
 */
package com.base.util.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void parsesDaysAndComparesThem() {
        Calendar day = DateUtils.parseCalendar("2021-03-04");
        assertEquals(2021, day.get(Calendar.YEAR));
        // Calendar months start at zero, so March is compared as the MARCH constant rather than 3.
        assertEquals(Calendar.MARCH, day.get(Calendar.MONTH));
        assertEquals(4, day.get(Calendar.DAY_OF_MONTH));
        // Unparsable text yields null rather than an exception.
        assertNull(DateUtils.parseCalendar("not a date"));

        assertTrue(DateUtils.isNotAfter("2021-03-04", "2021-03-04"));
        // isNotAfter is true when the first date equals or follows the second, as 5 March against
        // 4 March shows.
        assertTrue(DateUtils.isNotAfter("2021-03-05", "2021-03-04"));
        assertFalse(DateUtils.isNotAfter("2021-03-03", "2021-03-04"));
        // An unparsable first date gives false rather than an exception.
        assertFalse(DateUtils.isNotAfter("bad", "2021-03-04"));
        // Two days at 86,400,000 ms each make 172,800,000 ms.
        assertEquals(2 * 86_400_000L, DateUtils.daysToMillisOf(2));
    }
}
