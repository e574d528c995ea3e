package com.daltato.scafold.baseui

import android.app.Activity
import android.util.TypedValue

/** The action bar height the theme gives (0 when it gives none), in the form the screens call. */
fun Activity.getActionBarHeight(): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, value, true))
        TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics) else 0
}
