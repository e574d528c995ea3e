/*
 * Replaces rather than appends to the TextView's filters, so any filters set earlier are dropped.
 */
package com.daltato.machine.utils

import android.text.InputFilter
import android.widget.TextView

//过滤非法字符并限制最大长度
fun TextView.inputFilter(maxLength: Int) {
    this.filters = arrayOf<InputFilter>(IllegalCharFilter, InputFilter.LengthFilter(maxLength))
}
