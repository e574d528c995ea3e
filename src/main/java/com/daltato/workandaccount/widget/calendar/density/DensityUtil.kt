/*
 * Converts dp to whole pixels by the display density and reads the screen size in pixels; the
 * other names just delegate.
 */
package com.daltato.workandaccount.widget.calendar.density

import android.content.Context

/**
 * dp to px (rounded) and the screen size in px.
 */
object DensityUtil {

    /**
     * Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at density
     * 2.75 is 27.5, plus 0.5 gives 28.
     */
    @JvmStatic
    fun dp2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(context: Context, dpValue: Float): Int = dp2px(context, dpValue)

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int = dp2px(context, dpValue)

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = screenWidth(context)

    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = screenHeight(context)
}
