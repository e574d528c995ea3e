/*
 * Implements e_2 by passing each non-null date to DateSelectListener; null dates are dropped and
 * the view is ignored.
 */
package com.daltato.utils

import android.view.View
import com.bigkoo.pickerview.d.e_2
import java.util.Date

internal class DatePickerCallback(
    private val listener: DatePickerUtils.DateSelectListener,
) : e_2 {
    override fun a(date: Date?, view: View?) {
        if (date != null) {
            listener.onDateSelected(date)
        }
    }
}
