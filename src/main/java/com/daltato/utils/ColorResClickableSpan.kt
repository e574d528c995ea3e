/*
 * A clickable span that resolves a color resource through the stored context whenever the text is
 * drawn, and hands clicks to an optional listener.
 */
package com.daltato.utils

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes

class ColorResClickableSpan : ClickableSpan {
    private var listener: SpanUtils.OnSpanClickListener? = null
    private var context: Context? = null
    private var colorRes = 0

    constructor(listener: SpanUtils.OnSpanClickListener?, context: Context?, @ColorRes colorRes: Int) {
        this.listener = listener
        this.context = context
        this.colorRes = colorRes
    }

    override fun onClick(widget: View) {
        if (listener != null) {
            listener!!.onClick(widget)
        }
    }

    /**
     * The color is looked up on every draw, so context must be non-null by then or the !! throws;
     * super is not called, so no underline is drawn.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ColorResUtils.getColor5(context!!, colorRes)
    }
}
