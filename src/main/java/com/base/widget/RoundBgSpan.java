/*
 * A ReplacementSpan that ignores the spanned characters and measures and draws its own text.
 * getSize and draw both copy the line's Paint and set textSize, so the reported width matches the
 * drawn width and the line's paint stays unchanged. The background is as tall as the text's ascent
 * to descent and is centred between the line's top and bottom.
 */
package com.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the given text, at its own size and colour, on a rounded background in place of the
 * spanned characters.
 */
public class RoundBgSpan extends ReplacementSpan {
    private final int bgColor;
    private final String text;
    private final float textSize;
    private final int textColor;
    private final float radius;

    public RoundBgSpan(Context context, int bgColor, String text, float textSize, int textColor, float radius) {
        this.bgColor = bgColor;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        // radius is given in dp and converted to pixels here. textSize is not converted, so it is
        // already in pixels.
        this.radius = radius * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        // The width is the text width only, with no padding. fm is left untouched, so the line
        // keeps the surrounding text's height.
        return (int) p.measureText(text);
    }

    @Override
    public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        float width = p.measureText(text);
        Paint.FontMetrics metrics = p.getFontMetrics();
        // Example: with top 0, bottom 40, ascent -30 and descent 10, centerY is 20 and half is 20,
        // so the rectangle spans 0 to 40.
        float centerY = (top + bottom) / 2f;
        float half = (metrics.descent - metrics.ascent) / 2f;
        p.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, centerY - half, x + width, centerY + half), radius, radius, p);
        p.setColor(textColor);
        // Shifting the baseline by half of (ascent + descent) centres the glyphs. With the numbers
        // above it gives 20 - (-10) = 30, so the text spans 0 to 40.
        canvas.drawText(text, x, centerY - (metrics.ascent + metrics.descent) / 2f, p);
    }
}
