/*
 * Data binding adapters for AppBarLayout: one registers an offset listener, the other expands or
 * collapses the bar.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter

import com.google.android.material.appbar.AppBarLayout

@BindingAdapter(value = ["offsetChangedListener"], requireAll = false)
fun addOffsetChangedListener(view: AppBarLayout, offsetChangedListener: AppBarLayout.OnOffsetChangedListener) {
    view.addOnOffsetChangedListener(offsetChangedListener)
}

@BindingAdapter(value = ["isExpand"], requireAll = false)
fun setExpanded(view: AppBarLayout, isExpand: Boolean) {
    // The second argument, true, makes both expanding and collapsing animate.
    view.setExpanded(isExpand, true)
}
