/*
 * A loading overlay built in code. It starts GONE, and callers show or hide it through
 * setVisibility.
 */
package com.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A full-size overlay with a centred spinner; it takes the touches while shown.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        // These params are replaced if the view is added to a parent with params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Being clickable, it consumes taps, so views underneath do not receive them while it is
        // visible.
        setClickable(true);
        setVisibility(GONE);
        // WRAP_CONTENT with Gravity.CENTER keeps the spinner at its natural size in the middle.
        addView(new ProgressBar(context), new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
