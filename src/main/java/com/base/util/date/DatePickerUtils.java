/*
 * Opens a date picker over a given range and reports the chosen date as year, month and day
 * strings. Both show methods parse an optional dash-separated preselected date into a Calendar,
 * build the picker with a_2 and a callback, then hide the soft keyboard.
 * showDatePickerWithYearOffset works out the range from the current time and hands off to
 * showDatePicker. Only the range picker also accepts a year-month preselection.
 */
package com.base.util.date;

import android.app.Activity;

import com.base.http.R;
import com.base.util.ResUtils;
import com.base.util.helpers.KeyboardUtils;
import com.bigkoo.pickerview.b.a_2;
import com.daltato.utils.LogUtils;

import java.util.Calendar;

public class DatePickerUtils {

    /**
     * Same flow as showDatePicker, except that a two-part year-month preselection is accepted as
     * well.
     */
    public static void showDateRangePicker(Activity activity, String title, Calendar startTime, Calendar endTime, String selectDate, DatePickerUtils.DateSelectListener listener) {
        // A null preselection becomes empty, which splits into a single part and so falls through
        // to the current time.
        if (selectDate == null) selectDate = "";

        Calendar calendar = Calendar.getInstance();
        String[] time = selectDate.split("-");
        if (time.length == 3) {
            // Calendar months count from 0, so a month part of 5 is stored as 4. A part that is
            // not a number makes Integer.valueOf throw NumberFormatException. set changes only
            // year, month and day and keeps the current time of day.
            calendar.set(Integer.valueOf(time[0]), Integer.valueOf(time[1]) - 1, Integer.valueOf(time[2]));
        } else if (time.length == 2) {
            // Two parts are read as year and month, with the day fixed at 1.
            calendar.set(Integer.valueOf(time[0]), Integer.valueOf(time[1]) - 1, 1);
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }


        // startTime and endTime are dereferenced here, so neither may be null.
        LogUtils.logObject("startTime : " + startTime.getTime().toString());
        LogUtils.logObject("endTime : " + endTime.getTime().toString());
        LogUtils.logObject("selectDate : " + calendar.toString());

        // The callback turns the picked Date back into strings. Month is raised by one from
        // Calendar's 0-based value, and nothing is zero-padded, so the third month arrives as "3".
        new a_2(activity, (selectedDate, currentView) -> {
                        Calendar selectedCalendar = Calendar.getInstance();
                        selectedCalendar.setTime(selectedDate);
                        String year = String.valueOf(selectedCalendar.get(Calendar.YEAR));
                        String month = String.valueOf(selectedCalendar.get(Calendar.MONTH) + 1);
                        String day = String.valueOf(selectedCalendar.get(Calendar.DATE));
                        listener.onDateSelected(year, month, day);
                    })
                    .v(new boolean[]{true, true, false, false, false, false})
                    .g("取消")
                    .q("确定")
                    .h(18)
                    .n(true)
                    .c(false)
                    .t(ResUtils.getColor(R.color.colorPrimary))
                    .p(ResUtils.getColor(R.color.colorPrimary))
                    .f(ResUtils.getColor(R.color.color_FF434343))
                    .e(ResUtils.getColor(R.color.white))
                    .d(true)
                    .o(startTime, endTime)
                    .l("年", "月", "日", "时", "分", "秒")
                    .b(false).d(false)
                    .i(calendar).a().t();

        KeyboardUtils.hideKeyboard(activity);
    }

    /**
     * The range runs from now plus startOffSet years to now plus endOffSet years, so offsets of -1
     * and 1 give a window from one year back to one year ahead.
     */
    public static void showDatePickerWithYearOffset(Activity activity, String title, int startOffSet, int endOffSet, String selectDate, DatePickerUtils.DateSelectListener listener) {
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        Calendar tempTime = Calendar.getInstance();
        startTime.setTimeInMillis(System.currentTimeMillis());
        endTime.setTimeInMillis(startTime.getTimeInMillis());
        tempTime.setTimeInMillis(startTime.getTimeInMillis());

        startTime.add(Calendar.YEAR, startOffSet);
        // tempTime carries the upper bound that is passed on below.
        tempTime.add(Calendar.YEAR, endOffSet);

        showDatePicker(activity, title, startTime, tempTime, selectDate, listener);
    }

    public static void showDatePicker(Activity activity, String title, Calendar startTime, Calendar endTime, String selectDate, DatePickerUtils.DateSelectListener listener) {
        if (selectDate == null) selectDate = "";

        Calendar calendar = Calendar.getInstance();
        String[] time = selectDate.split("-");
        // Only a full three-part value is used here. Anything else, including a year-month value,
        // preselects the current time.
        if (time.length == 3) {
            calendar.set(Integer.valueOf(time[0]), Integer.valueOf(time[1]) - 1, Integer.valueOf(time[2]));
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        // Same conversion as in showDateRangePicker: month gets +1, and the parts come back
        // without zero padding.
        new a_2(activity, (selectedDate, currentView) -> {
                        Calendar selectedCalendar = Calendar.getInstance();
                        selectedCalendar.setTime(selectedDate);
                        String year = String.valueOf(selectedCalendar.get(Calendar.YEAR));
                        String month = String.valueOf(selectedCalendar.get(Calendar.MONTH) + 1);
                        String day = String.valueOf(selectedCalendar.get(Calendar.DATE));
                        listener.onDateSelected(year, month, day);
                    })
                    .v(new boolean[]{true, true, true, false, false, false})
                    .g("取消")
                    .q("确定")
                    .h(18)
                    .n(true)
                    .c(false)
                    .t(ResUtils.getColor(R.color.colorPrimary))
                    .p(ResUtils.getColor(R.color.colorPrimary))
                    .f(ResUtils.getColor(R.color.colorRed))
                    .e(ResUtils.getColor(R.color.white))
                    .d(true)
                    .o(startTime, endTime)
                    .l("年", "月", "日", "时", "分", "秒")
                    .b(false).d(false)
                    .i(calendar).a().t();

        KeyboardUtils.hideKeyboard(activity);
    }

    /**
     * Receives the picked date as unpadded decimal strings, with the month counted from 1.
     */
    public interface DateSelectListener {
        void onDateSelected(String year, String month, String day);

    }

}
