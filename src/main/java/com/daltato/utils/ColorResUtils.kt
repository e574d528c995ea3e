/*
 * Reads a color resource through the context's resources; getColor is only an alias of getColor5.
 */
package com.daltato.utils

import android.content.Context
import androidx.annotation.ColorRes

object ColorResUtils {
    fun getColor5(context: Context, @ColorRes value: Int): Int {
        // The single-argument Resources.getColor does not apply the current theme.
        return context.resources.getColor(value)
    }

    fun getColor(context: Context, @ColorRes value: Int): Int = getColor5(context, value)
}
