/*
 * Passes each non-null date from the e_2 callback to DateSelectListener, ignoring the view;
 * showYearMonthPicker uses it.
 */
package com.daltato.utils

import android.view.View
import com.bigkoo.pickerview.d.e_2
import java.util.Date

internal class YearMonthCallback(
    private val listener: DatePickerUtils.DateSelectListener,
) : e_2 {
    override fun a(date: Date?, view: View?) {
        if (date != null) {
            listener.onDateSelected(date)
        }
    }
}
