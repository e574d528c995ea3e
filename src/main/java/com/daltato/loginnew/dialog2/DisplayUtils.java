package com.daltato.loginnew.dialog2;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes for the one-key login page's layout.
 */
class DisplayUtils {

    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Screen height in px, or in dp when inDp is set (the page builder takes dp).
     */
    static int getScreenHeight(Context context, boolean inDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return inDp ? (int) (metrics.heightPixels / metrics.density) : metrics.heightPixels;
    }
}
