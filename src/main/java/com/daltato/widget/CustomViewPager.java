/*
 * A ViewPager whose page swiping can be switched off and whose height can be fitted to its tallest
 * child. One flag gates both the intercept path and the touch path, so a disabled pager never
 * starts or continues a drag. A second flag is read only in onMeasure; when it is set, each child
 * is measured first and the tallest height becomes an exact height for the pager.
 */
package com.daltato.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean isCanScroll = true;
    private boolean isHeightWrap = false;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The && short-circuits, so with scrolling off the parent is never asked and the event
            // is not intercepted; any exception from the parent is printed and treated as not
            // intercepted.
            return isCanScroll && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isHeightWrap) {
            int mode = MeasureSpec.EXACTLY;
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                // An UNSPECIFIED height spec lets each child report its natural height; children
                // of 120px and 300px give an exact 300px spec for the pager.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = view.getMeasuredHeight();
                if (h > height) {
                    height = h;
                }
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, mode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The same gate as interception: with scrolling off the event is not consumed, and a
            // thrown exception also returns false.
            return isCanScroll && super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置是否可以左右滑，默认可以
     */
    public void setScanScroll(boolean enabled) {
        // Read on each touch event, so the change applies from the next event on.
        isCanScroll = enabled;
    }

    /**
     * 设置是否根据子View高度自适应高度，默认不自适应
     */
    public void setHeightWrap(boolean isWrap) {
        // Read only in onMeasure, so the new value applies at the next measure pass.
        isHeightWrap = isWrap;
    }

}
