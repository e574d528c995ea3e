/*
 * Builds a SpannableString that styles only the first occurrence of highlight, stacking the size,
 * colour and click spans on the same range.
 */
package com.daltato.widget.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.databinding.InverseBindingListener

/**
 * 把文本中第一处 highlight 设为 size(dp) 大小、color 颜色，可点击时回调 click
 */
fun String.sizeColor(
    context: Context,
    highlight: String,
    size: Int? = null,
    color: String? = null,
    click: InverseBindingListener? = null
): CharSequence {
    // An empty highlight, or one not found, returns the plain string unchanged rather than a
    // spannable.
    val start = if (highlight.isEmpty()) -1 else indexOf(highlight)
    if (start < 0) return this
    val end = start + highlight.length
    val span = SpannableString(this)
    // The true argument makes size a dp value.
    if (size != null) span.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    if (color != null) span.setSpan(ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    if (click != null) span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = click.onChange()
        // Left empty so the range keeps its own colour and gets no underline. The click only fires
        // when the TextView has a movement method such as LinkMovementMethod.
        override fun updateDrawState(ds: TextPaint) {}
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}
