package com.daltato.worknew.widget.areaselect

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * requireAll = false lets isShow be set on its own. True calls toggle() unless the view is already
 * shown, and false calls collapse().
 */
@BindingAdapter(value = ["isShow"], requireAll = false)
fun AreaHaveZoneSingleSelectView.bindIsShow(show: Boolean) {
    if (show) {
        if (visibility != View.VISIBLE) toggle()
    } else {
        collapse()
    }
}
