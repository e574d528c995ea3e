/*
 * Binding adapter that needs both attributes set; the color is a resource id, resolved before
 * calling setTextStyle.
 */
package com.daltato.work.widget

import androidx.databinding.BindingAdapter

@BindingAdapter("workRowTextColor", "workRowTextSize")
fun setWorkRowText(view: TypeOfWorkRowView, color: Int, textSize: Float) {
    view.setTextStyle(view.resources.getColor(color), textSize)
}
