/*
 * Binding adapters for general View layout: visibility, margins and padding in dp converted to
 * pixels, width and height in raw pixels, and an animated vertical translation.
 */
package com.daltato.widget.bindingadpter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import com.daltato.widget.utils.DensityUtils

/**
 * 统一设置 view 隐藏显示
 */
@BindingAdapter(
    value = ["visible"],
    requireAll = false
)
fun View.visible(visible: Boolean?) {
    // Null and false both give GONE, so the view also gives up its layout space.
    if (visible == true) {
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * 统一设置 margin
 */
@BindingAdapter(
    value = ["marginL", "marginT", "marginR", "marginB"],
    requireAll = false
)
fun View.setMargin(marginL: Float?, marginT: Float?, marginR: Float?, marginB: Float?) {
    // Margins apply only when the layout params support them, otherwise nothing happens; every
    // side not bound is reset to 0.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams
    lp?.let {
        val l = DensityUtils.dp2px(context, marginL ?: 0f)
        val t = DensityUtils.dp2px(context, marginT ?: 0f)
        val r = DensityUtils.dp2px(context, marginR ?: 0f)
        val b = DensityUtils.dp2px(context, marginB ?: 0f)
        lp.setMargins(l, t, r, b)
        layoutParams = lp
    }
}

/**
 * 统一设置 padding
 */
@BindingAdapter(
    value = ["paddingL", "paddingT", "paddingR", "paddingB"],
    requireAll = false
)
fun View.setPa(paddingL: Float?, paddingT: Float?, paddingR: Float?, paddingB: Float?) {

    val l = DensityUtils.dp2px(context, paddingL ?: 0f)
    val t = DensityUtils.dp2px(context, paddingT ?: 0f)
    val r = DensityUtils.dp2px(context, paddingR ?: 0f)
    val b = DensityUtils.dp2px(context, paddingB ?: 0f)
    setPadding(l, t, r, b)
}

@BindingAdapter("adjustWidth")
fun View.adjustWidth(adjustWidth: Int) {
    // The value is used as pixels with no dp conversion; the view must already have layout params.
    layoutParams = layoutParams.apply {
        width = adjustWidth
    }
}

@BindingAdapter("adjustHeight")
fun View.adjustHeight(adjustHeight: Int) {
    layoutParams = layoutParams.apply {
        height = adjustHeight
    }
}

@BindingAdapter("animateTranslationY")
fun View.animateTranslationY(distancePx: Float) {
    // Animates to this absolute translation, not by it, using the default animation settings.
    animate().translationY(distancePx)
}
