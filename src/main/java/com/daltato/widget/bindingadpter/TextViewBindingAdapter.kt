/*
 * Data-binding adapters for TextView. Two of them set strike-through or underline on the text
 * paint, one colours character ranges of a string with ForegroundColorSpan, and one passes a
 * highlight substring, size, colour and click listener to the sizeColor extension and shows its
 * result.
 */
package com.daltato.widget.bindingadpter

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import com.daltato.widget.utils.sizeColor

@BindingAdapter(value = ["delLine"], requireAll = false)
fun TextView.delLine(delLine: Boolean) {

    if (delLine) {
        // The flags are assigned, not combined, so afterwards the paint holds only this flag;
        // false does nothing, so an earlier strike-through stays.
        this.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }
}

@BindingAdapter(value = ["underLine"], requireAll = false)
fun TextView.underLine(underLine: Boolean) {

    if (underLine) {
        this.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }
}

@BindingAdapter(value = ["contentStr", "colorSpanner"], requireAll = true)
fun TextView.setColorSpanner(
    contentStr: String?,
    colorSpanner: List<IColorSpanner>?,
) {

    // Null or empty content returns early and leaves the existing text unchanged.
    if (contentStr.isNullOrEmpty()) return
    val string = SpannableString(contentStr)
    colorSpanner?.forEach {
        // Each spanner colours [startIndex, startIndex + len); e.g. start 6 and len 3 on "Total
        // 120" colour "120". A range past the end makes setSpan throw.
        string.setSpan(
            ForegroundColorSpan(it.colorInt()),
            it.startIndex(),
            it.startIndex() + it.len(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.setText(string, TextView.BufferType.SPANNABLE)
}

@BindingAdapter(
    value = ["allStr", "highlightStr", "highlightSize", "highlightColor", "highlightClick"],
    requireAll = false
)
fun TextView.textSpanned(
    allStr: String?,
    highlightStr: String?,
    highlightSize: Int? = null,
    highlightColor: String? = null,
    highlightClick: InverseBindingListener? = null
) {
    // Clickable spans need a movement method to receive taps, and the transparent highlight colour
    // hides the background drawn behind a tapped link.
    if (null != highlightClick) {
        movementMethod = LinkMovementMethod.getInstance()
        this.highlightColor = resources.getColor(android.R.color.transparent)
    }
    // A null allStr clears the text; a null highlightStr is passed as an empty string.
    this.text = allStr?.sizeColor(
        context,
        highlightStr ?: "",
        highlightSize,
        highlightColor,
        highlightClick
    )
}
