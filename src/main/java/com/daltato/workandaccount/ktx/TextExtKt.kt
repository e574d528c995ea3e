/*
 * Extensions for EditText input filters and single-color TextView text.
 */
package com.daltato.workandaccount.ktx

import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.widget.EditText
import android.widget.TextView
import com.daltato.utils.TextColorUtils

/**
 * Appends to a copy of the current filters so earlier ones, such as a length limit, keep working.
 */
fun EditText.addFilter(filter: InputFilter) {
    val filterList: MutableList<InputFilter> = ArrayList()
    filterList.addAll(this.filters)
    filterList.add(filter)
    filters = filterList.toTypedArray()
}

/**
 * The span covers the whole string; Color.parseColor throws on a color string it cannot parse.
 */
fun TextView.setColorFulText(str: String, color: String) {
    val spannableString = SpannableString(str)
    TextColorUtils.setColorSpan(
        spannableString, Color.parseColor(color), 0, str.length
    )
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.setColorfulText(str: String, color: String) = setColorFulText(str, color)
