/*
 * Builds SpannableStrings in which the whole text, or a range of it, is coloured, made bold or
 * made clickable. Most colour arguments pass through resolve, which asks ResUtils.getColor4 and
 * falls back to the raw value when that call throws. setForegroundColor skips resolve and takes a
 * colour int as it is. colorSpan is the only builder of coloured strings, and the five methods
 * after it forward to it unchanged.
 */
package com.base.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Coloured and clickable text. A colour argument is a colour resource id, or, where no such
 * resource exists, the colour itself.
 */
public final class SpanUtils {

    /**
     * Receives the widget that holds the tapped text, passed on from ClickableSpan.onClick.
     */
    public interface OnSpanClickListener {
        void onClick(View view);
    }

    /**
     * Adds no members, so an implementation of either interface can go wherever an
     * OnSpanClickListener is expected.
     */
    public interface OnClickListener extends OnSpanClickListener {
    }

    @ColorInt
    private static int resolve(int color) {
        // Any exception from the lookup counts as "no such resource", so the argument is returned
        // unchanged as a colour int.
        try {
            return ResUtils.getColor4(color);
        } catch (Exception e) {
            return color;
        }
    }

    /** The whole text in the colour; clicks reach the listener when there is one. */
    public static SpannableString colorSpan(CharSequence text, final int color, final OnSpanClickListener listener) {
        // Null text becomes an empty string, so span.length() is 0 and the span covers an empty
        // range.
        SpannableString span = new SpannableString(text == null ? "" : text);
        // Resolved once, before the anonymous span captures it, so every redraw reuses the same
        // colour.
        final int colorInt = resolve(color);
        if (listener == null) {
            span.setSpan(new ForegroundColorSpan(colorInt), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            // With a listener, the ClickableSpan colours the text itself in updateDrawState and no
            // ForegroundColorSpan is added. The TextView still needs a LinkMovementMethod before
            // taps reach onClick.
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(colorInt);
                    // Turns off the underline that ClickableSpan's default draw state adds.
                    ds.setUnderlineText(false);
                }
            }, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString getColorSpan(CharSequence text, int color, OnSpanClickListener listener) {
        return colorSpan(text, color, listener);
    }

    public static SpannableString colorText(CharSequence text, int color, OnSpanClickListener listener) {
        return colorSpan(text, color, listener);
    }

    public static SpannableString colored(CharSequence text, int color, OnSpanClickListener listener) {
        return colorSpan(text, color, listener);
    }

    public static SpannableString coloredText(CharSequence text, int color, OnSpanClickListener listener) {
        return colorSpan(text, color, listener);
    }

    public static SpannableString createClickSpan(CharSequence text, int color, OnSpanClickListener listener) {
        return colorSpan(text, color, listener);
    }

    /** Colours [start, end) of the text. */
    public static void setColorSpan(Spannable text, int color, int start, int end) {
        // start and end must lie within the text, or setSpan throws. INCLUSIVE_EXCLUSIVE means
        // text typed at start takes the colour and text typed at end does not.
        text.setSpan(new ForegroundColorSpan(resolve(color)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public static void setForegroundColor(Spannable text, @ColorInt int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /** The text in bold, keeping its other spans. */
    public static SpannableString styleText(CharSequence text) {
        // Copying an existing Spanned keeps its spans, and the bold StyleSpan is added over the
        // full length.
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
