/*
 * Data binding adapters that edit a view's ConstraintLayout.LayoutParams and write them back
 * through layoutParams. Views whose params are of another type are left alone.
 */
package com.daltato.widget.bindingadpter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.daltato.widget.utils.DensityUtils

/**
 * @param id 如果传0，则与父布局末尾对齐
 */
@BindingAdapter("endToStart")
fun View.endToStart(id: Int) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    // Only one end constraint is kept: setting one clears the other to UNSET.
    if (id != 0) {
        params.endToStart = id
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
    } else {
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToStart = ConstraintLayout.LayoutParams.UNSET
    }
    layoutParams = params
}

@BindingAdapter("guideBegin")
fun View.guideBegin(value: Float) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    // The bound value is converted with DensityUtils.dp2px before being stored.
    params.guideBegin = DensityUtils.dp2px(context, value)
    layoutParams = params
}

@BindingAdapter("horizontalBias")
fun View.horizontalBias(value: Float) {
    val params = layoutParams as? ConstraintLayout.LayoutParams ?: return
    params.horizontalBias = value
    layoutParams = params
}
