/*
 * Converts between dp, sp and px using the display density. The + 0.5f makes the Int conversion
 * round to nearest: 6 dp at density 2.75 is 16.5 + 0.5 = 17 px.
 */
package com.daltato.widget.utils

import android.content.Context

/**
 * dp / px 换算
 */
object DensityUtils {

    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())

    /**
     * sp uses scaledDensity, so the result also follows the user's font size.
     */
    fun sp2px(context: Context, sp: Int): Int = (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
