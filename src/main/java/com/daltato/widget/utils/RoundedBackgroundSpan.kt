/*
 * A text span that paints a rounded rectangle in backgroundColor behind its characters, then draws
 * them, in textColor when it is set. getSize reports only the text's own width, while draw widens
 * the rectangle by radius, so the background can spill into neighbouring space.
 */
package com.daltato.widget.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

class RoundedBackgroundSpan(@ColorInt var backgroundColor: Int, @ColorInt var textColor: Int? = null, var radius: Int = 0) : ReplacementSpan() {
    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        var firstWord = false
        //第一个字是否在最左侧
        if (x == 0f) {
            firstWord = true
        }
        // The padding is one density-scaled pixel, rounded, so at density 3 it is 3 px. The
        // rectangle top sits a font spacing plus descent above bottom, lowered by two paddings,
        // and the rectangle bottom sits one padding above bottom.
        val padding = (1 * (paint as TextPaint).density + 0.5f).toInt()
        val width = paint.measureText(text?.subSequence(start, end).toString())
        val rectTop = (bottom - paint.fontSpacing - paint.descent()).toInt() + 2 * padding
        val rectBottom = (bottom - padding)
        val left = (if (firstWord) x else x - radius).toInt()
        val right = (x + width + if (firstWord) radius * 2 else radius).toInt()

        val rectF = RectF(left.toFloat(), rectTop.toFloat(), right.toFloat(), rectBottom.toFloat())
        // Without a textColor the text keeps the paint's own colour.
        val drawTextColor = textColor ?: paint.color
        // The shared paint's colour is overwritten for the background and then set to
        // drawTextColor, so the paint keeps that colour after draw returns.
        paint.color = backgroundColor

        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        text?.let {
            if (firstWord) {
                canvas.drawText(it, start, end, x + radius, y.toFloat(), paint.apply { color = drawTextColor })
            } else {
                canvas.drawText(it, start, end, x, y.toFloat(), paint.apply { color = drawTextColor })
            }
        }

    }


    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        //通过画笔的measureText获取需要的行宽
        return paint.measureText(text?.subSequence(start, end).toString()).roundToInt()
    }
}
