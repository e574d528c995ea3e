/*
 * Draws a vertical bar in the primary colour, lineWidth pixels wide and as tall as the view, with
 * its left edge at offsetX, and slides it sideways with an overshooting animation. offsetX is the
 * position drawn on each frame, while targetX is where the next animation starts from. animateTo
 * moves targetX to the destination as soon as its animation starts. setTo changes only targetX, so
 * the drawn bar stays in place until an animation runs.
 */
package com.base.dialogfragment.singleselect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import com.base.http.R;
import com.base.util.ResUtils;

public class SingleIndicateView extends View {
    private int lineWidth;
    private Paint paint;
    private float offsetX;
    private int viewHeight;
    /**
     * Starts at 10, the same as offsetX, so the first animateTo begins from where the bar is
     * drawn.
     */
    private float targetX;

    public SingleIndicateView(Context context) {
        super(context);

        // 70 is in pixels, not converted from dp.
        lineWidth = 70;
        paint = new Paint();
        offsetX = 10f;
        targetX = 10f;

        initPaint(context);
    }

    private void initPaint(Context context) {
        paint.setColor(ResUtils.getColor4(R.color.colorPrimary));
    }

    public SingleIndicateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        lineWidth = 70;
        paint = new Paint();
        offsetX = 10f;
        targetX = 10f;

        initPaint(context);
    }

    public SingleIndicateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        lineWidth = 70;
        paint = new Paint();
        offsetX = 10f;
        targetX = 10f;

        initPaint(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Until the first size change viewHeight is 0, so the rectangle has no height and nothing
        // shows.
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(offsetX, 0, offsetX + lineWidth, viewHeight, paint);
    }

    /**
     * Sets the position the next animation starts from and redraws.
     *
     * @param x
     */
    public void setTo(float x) {
        targetX = x;
        invalidate();
    }


    private void onAnimationUpdate(ValueAnimator animation) {
        offsetX = (float) animation.getAnimatedValue();

        invalidate();
    }

    public void animateTo(float newX) {
        // Exact float comparison: a call with the current target does nothing, for example
        // animateTo(10f) right after construction.
        if (newX == targetX) return;

        final float startX = targetX;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startX, newX);
        valueAnimator.setDuration(1000);
        // Tension 2 makes the bar pass newX and spring back over the 1000 ms run.
        valueAnimator.setInterpolator(new OvershootInterpolator(2.0f));
        valueAnimator.addUpdateListener(this::onAnimationUpdate);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                targetX = newX;
            }
        });

        valueAnimator.start();
    }

    public int getmLineW() {
        return lineWidth;
    }
}
