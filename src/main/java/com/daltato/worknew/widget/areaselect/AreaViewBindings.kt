package com.daltato.worknew.widget.areaselect

import androidx.databinding.BindingAdapter

/**
 * requireAll = false lets isShow be set on its own. True calls toggle() and false calls
 * collapse().
 */
@BindingAdapter(value = ["isShow"], requireAll = false)
fun AreaHaveZoneSingleSelectView.bindIsShow(show: Boolean) {
    if (show) {
        toggle()
    } else {
        collapse()
    }
}
