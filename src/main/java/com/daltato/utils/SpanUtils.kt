/*
 * Builds SpannableStrings whose whole text is colored and clickable, and adds foreground-color
 * spans over a range of an existing one. The clickable variants wrap the text in
 * ColorResClickableSpan or ColorClickableSpan, which pass clicks to an OnSpanClickListener. The
 * text only responds to taps when the TextView showing it uses a link movement method.
 */
package com.daltato.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * 富文本处理工具类
 */
object SpanUtils {

    fun createColorClickableText(
        context: Context,
        text: String?,
        @ColorRes colorRes: Int,
        spanClickListener: OnSpanClickListener?
    ): SpannableString {
        // TextUtils.isEmpty treats null and "" alike, so both return an empty string with no span
        // attached.
        if (TextUtils.isEmpty(text)) {
            return SpannableString("")
        } else {
            val spannableString = SpannableString(text)
            val colorSpan = ColorResClickableSpan(spanClickListener, context, colorRes)
            // The span covers every character, from 0 to length; its color resource is resolved
            // later, at each draw.
            spannableString.setSpan(colorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }
    }

    fun createClickableText(
        text: String?,
        @ColorInt color: Int,
        spanClickListener: OnSpanClickListener? = null
    ): SpannableString {
        // Only null returns early here; an empty string still goes on to setSpan, unlike in
        // createColorClickableText.
        if (text == null) {
            return SpannableString("")
        } else {
            val spannableString = SpannableString(text)
            val colorSpan = ColorClickableSpan(spanClickListener, color)
            spannableString.setSpan(colorSpan, 0, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }
    }

    /**
     * 设置文字颜色（颜色资源）
     */
    fun setColorResSpan(
        context: Context,
        spannableString: SpannableString,
        colorRes: Int,
        start: Int,
        end: Int
    ) {
        // The resource is resolved once, here, not at each draw as in ColorResClickableSpan.
        val colorSpan = ForegroundColorSpan(ColorResUtils.getColor5(context, colorRes)) //设置颜色
        // start and end must satisfy 0 <= start <= end <= length, or setSpan throws; end is
        // exclusive, so 0 and 3 color the first three characters.
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setColorSpan(spannableString: SpannableString, color: Int, start: Int, end: Int) {
        val colorSpan = ForegroundColorSpan(color) //设置颜色
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * @description 点击事件监听
     */
    interface OnSpanClickListener {
        fun onClick(view: View?)//view 为被点击的控件
    }
}
