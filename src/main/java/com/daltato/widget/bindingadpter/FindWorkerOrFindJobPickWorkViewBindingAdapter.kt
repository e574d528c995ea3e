/*
 * Binds isShow on a FindWorkerOrFindJobPickWorkView: true calls showAnim, false calls hideAnim.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter

import com.daltato.widget.work.FindWorkerOrFindJobPickWorkView

@BindingAdapter("isShow")
fun isShow(view: FindWorkerOrFindJobPickWorkView, isShow: Boolean) {
    if (isShow)
        view.showAnim()
    else view.hideAnim()
}
