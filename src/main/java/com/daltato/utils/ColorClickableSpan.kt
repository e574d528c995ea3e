/*
 * A clickable span that paints its text in a fixed color int and hands clicks to an optional
 * listener; a null listener makes a click do nothing.
 */
package com.daltato.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickableSpan : ClickableSpan {
    private var listener: SpanUtils.OnSpanClickListener? = null
    private var color = 0

    constructor(listener: SpanUtils.OnSpanClickListener?, color: Int) {
        this.listener = listener
        this.color = color
    }

    override fun onClick(widget: View) {
        if (listener != null) {
            listener!!.onClick(widget)
        }
    }

    /**
     * super is not called, so the default link styling, including the underline, is skipped and
     * only this color is applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
