package com.daltato.scafold.utils

import android.content.Context
import android.util.TypedValue

/**
 * dp to px by the display density, and the status bar height.
 */
object DimensionUtils {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = dp2px(context, dp)

    /** The converter under the form other callers use (densityConverter.dpToPx). */
    val densityConverter: DimensionUtils
        get() = this

    @JvmStatic
    fun toPx(context: Context, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
