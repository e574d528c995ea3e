/*
 * Shows text as a toast in the given text colour over the given background drawable through
 * showColorfulToast. A null text shows nothing.
 */
package com.base.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

object ToastUtils {
    fun showWithBg(text: String?, context: Context, @ColorInt textColor: Int, @DrawableRes backgroundRes: Int) {
        text?.showColorfulToast(context, textColor, backgroundRes)
    }
}
