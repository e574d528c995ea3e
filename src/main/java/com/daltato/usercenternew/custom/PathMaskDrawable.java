/*
 * Draws a wrapped drawable and clears the area inside a settable path to transparent. When the
 * path is null or empty, it just draws the wrapped drawable. Alpha and color filter calls are
 * passed to the wrapped drawable.
 */
package com.daltato.usercenternew.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 绘制被包装的drawable，并将clipPath区域清除为透明
 */
public class PathMaskDrawable extends Drawable {

    private Path clipPath = new Path();
    private Drawable drawable;
    private Paint paint;

    public PathMaskDrawable(Drawable src) {
        drawable = src;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
    }

    public void setClipPath(Path path) {
        clipPath = path;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Bounds are copied on every draw, so the wrapped drawable always matches this one's size.
        drawable.setBounds(getBounds());
        if (clipPath != null && !clipPath.isEmpty()) {
            // Drawing into an offscreen layer lets CLEAR erase only the wrapped drawable's pixels,
            // not what the canvas already held beneath.
            int sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            drawable.draw(canvas);
            // CLEAR zeroes the covered pixels whatever the paint's color. The xfermode is reset
            // afterwards, so the next saveLayer call gets a plain paint.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(clipPath, paint);
            paint.setXfermode(null);
            // Restoring composites the layer, hole included, back onto the canvas.
            canvas.restoreToCount(sc);
        }else {
            drawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }
}
