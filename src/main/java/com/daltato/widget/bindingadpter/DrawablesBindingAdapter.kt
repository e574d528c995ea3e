package com.daltato.widget.bindingadpter

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View

/**
 * The background the layouts' drawable_* attributes build, as the bindings call it: seven groups of 29 values (normal,
 * checked, checkable, enabled, focused, pressed, selected), each shape, solid color, stroke color, stroke width, dash
 * width, dash gap, radius, radii LT/LB/RT/RB (dp), gradient start/center/end color, orientation, type, center X/Y,
 * gradient radius, width, height (dp), then one ready drawable per group in the same order.
 */
object DrawablesBindingAdapter {
    private const val GROUP = 29
    private val STATES = intArrayOf(0, android.R.attr.state_checked, android.R.attr.state_checkable,
        android.R.attr.state_enabled, android.R.attr.state_focused, android.R.attr.state_pressed, android.R.attr.state_selected)

    @JvmStatic
    fun setViewBackground(view: View, vararg a: Any?) {
        val list = StateListDrawable()
        var normal: Drawable? = null
        for (g in STATES.indices.reversed()) {
            val d = a.getOrNull(GROUP * STATES.size + g) as Drawable? ?: shape(view, a, g * GROUP) ?: continue
            if (g == 0) normal = d else list.addState(intArrayOf(STATES[g]), d)
        }
        if (normal != null) list.addState(intArrayOf(), normal)
        view.background = list
    }

    private fun shape(view: View, a: Array<out Any?>, i: Int): Drawable? {
        fun f(k: Int) = (a[i + k] as Number?)?.toFloat() ?: 0f
        fun dp(k: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f(k), view.resources.displayMetrics)
        val solid = a[i + 1] as Int?
        val stroke = a[i + 2] as Int
        val colors = listOfNotNull(a[i + 11] as Int?, a[i + 12] as Int?, a[i + 13] as Int?)
        if (solid == null && stroke == 0 && colors.isEmpty()) return null
        return GradientDrawable().apply {
            shape = a[i] as Int
            if (colors.size > 1) {
                this.colors = colors.toIntArray()
                orientation = GradientDrawable.Orientation.values()[(a[i + 14] as Int) % 8]
                gradientType = a[i + 15] as Int
                setGradientCenter((a[i + 16] as Float?) ?: 0.5f, (a[i + 17] as Float?) ?: 0.5f)
                if (f(18) > 0) gradientRadius = dp(18)
            } else setColor(solid ?: colors.firstOrNull() ?: 0)
            if (stroke != 0) setStroke(dp(3).toInt(), stroke, dp(4), dp(5))
            if (f(7) + f(8) + f(9) + f(10) > 0) {
                cornerRadii = floatArrayOf(dp(7), dp(7), dp(9), dp(9), dp(10), dp(10), dp(8), dp(8))
            } else cornerRadius = dp(6)
            if (f(19) > 0 || f(20) > 0) setSize(dp(19).toInt(), dp(20).toInt())
        }
    }
}
