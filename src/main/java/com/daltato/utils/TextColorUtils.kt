package com.daltato.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

object TextColorUtils {

    /** The object under the name some callers read. */
    val instance: TextColorUtils get() = this

    /**
     * 设置一段文字的其中一段分字体颜色
     * @param string 字
     * @param color 颜色
     * @param start 开始位
     * @param end 结束位
     */
    fun setColorSpan(string: SpannableString, color: Int, start: Int, end: Int): SpannableString {
        // The span is set on the passed object in place, and that same object is returned. With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not take the color.
        string.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    fun setForegroundColor(string: SpannableString, color: Int, start: Int, end: Int) = setColorSpan(string, color, start, end)

}
