/*
 * Binds enableDown and enableUp independently. Either may be omitted; an absent value arrives as
 * null and is skipped.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter

import com.daltato.widget.DragNestedScrollView

@BindingAdapter(value = ["enableDown", "enableUp"], requireAll = false)
fun setEnableDrag(view: DragNestedScrollView, enableDown: Boolean?, enableUp: Boolean?) {
    enableDown?.let { view.setEnableDrag(it) }
    enableUp?.let { view.setEnableDrag(enableDragUp = it) }
}
