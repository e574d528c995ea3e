/*
 * Limits typed text to a non-negative decimal with at most maxNumber fraction digits and a value
 * no larger than limit. It builds the text as it would look after the edit and rejects the whole
 * insertion if that text fails.
 */
package com.daltato.workandaccount.widget.filter

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import com.daltato.utils.LogUtils
import java.util.regex.Pattern

class DecimalInputFilter constructor(private val maxNumber: Int? = 2) : InputFilter {


    /**
     * 正则表达式 0或者非0开头的两位小数
     */
    private var numberPattern: Pattern =
        Pattern.compile(String.format("^(0|[1-9]\\d*)(\\.\\d{0,%s})?$", maxNumber.toString()))

    private val initialLimit = 9999999.99
    private var limit: Double = initialLimit;

    fun setLimit(limit: Double) {
        this.limit = limit
    }

    /**
     * 检查是否输入法有效，如果无效则返回空字符串
     *
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Returning null keeps the change as given, so deletions always pass.
        if (TextUtils.isEmpty(source)) {
            return null
        }
        //判断是否是非数字和点的字符，如有则直接忽略
        val matcher = NON_NUMERIC_PATTERN.matcher(source)
        // A single character other than a digit or a point rejects the whole source, even when the
        // rest is digits.
        if (matcher.find()) {
            return ""
        }
        // The edit is applied to a copy of dest so that the full resulting text can be checked.
        val stringBuilder = SpannableStringBuilder(dest)
        stringBuilder.replace(dstart, dend, source, start, end)
        val matcher2 = numberPattern.matcher(stringBuilder)
        if (matcher2.find()) {
            val num = matcher2.group()
            LogUtils.logObject("匹配到的字符串$num")
            //不允许超过最大值
            if (num.toDouble() > limit) {
                return ""
            }
        } else {
            LogUtils.logObject("不匹配的字符串${stringBuilder.toString()}")
            return ""
        }
        return source
    }


    companion object {
        /**
         * 用来检测是否含有非数字和点的字符
         */
        private val NON_NUMERIC_PATTERN = Pattern.compile("[^0-9.]")
    }
}
