/*
 * A ViewPager whose swiping can be switched off and whose height can follow its tallest child.
 * With scanScroll false, both touch hooks return false without calling ViewPager. Exceptions
 * thrown by ViewPager's own handling are printed and treated as an unhandled event.
 */
package com.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean scanScroll = true;
    private boolean heightWrap = false;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The && short-circuits, so ViewPager never sees the event while scrolling is off.
            return scanScroll && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each child is measured with the pager's width spec and no height limit, and the tallest
        // result becomes an exact height: children of 200 and 350 pixels give 350, and no children
        // gives 0.
        if(heightWrap){
            int maxHeight = 0;
            int h = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                h = child.getMeasuredHeight();
                if (h > maxHeight)
                    maxHeight = h;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return scanScroll && super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }
    public void  setHeightWrap(boolean heightWrap){
        this.heightWrap = heightWrap;
    }
}
