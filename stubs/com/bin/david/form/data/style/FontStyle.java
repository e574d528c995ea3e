// Stand-in for SmartTable (com.bin.david.form), which is not served: text size (px) and colour.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public class FontStyle {
    private static int defaultTextSize = 28;
    private static int defaultTextColor = 0xFF333333;

    private int textSize;
    private int textColor;

    public FontStyle() {
        this(defaultTextSize, defaultTextColor);
    }

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /** sp is in scaled pixels. */
    public FontStyle(Context context, int sp, int textColor) {
        this((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()), textColor);
    }

    public static void setDefaultTextSize(int size) { defaultTextSize = size; }
    public static void setDefaultTextColor(int color) { defaultTextColor = color; }
    public static int getDefaultTextSize() { return defaultTextSize; }
    public static int getDefaultTextColor() { return defaultTextColor; }

    public int getTextSize() { return textSize; }
    public int getTextColor() { return textColor; }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
