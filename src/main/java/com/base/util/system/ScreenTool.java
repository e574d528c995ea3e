/*
 * Converts dp and sp to pixels and reads the screen width from Resources.getSystem(), so values
 * come from the device display metrics, not from an app or window configuration.
 */
package com.base.util.system;

import android.content.res.Resources;

/**
 * Screen size and unit conversion from the system display metrics.
 */
public final class ScreenTool {

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(int dpValue) {
        return dip2px((float) dpValue);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font scale, so sp values grow with the system text
        // size.
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
