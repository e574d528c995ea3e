package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter

import com.daltato.widget.mzbanner.MZBannerView

/**
 * false pauses the banner rather than stopping it. Each rebinding calls start or pause again.
 */
@BindingAdapter(value = ["isRun"], requireAll = false)
fun setBannerRun(view: MZBannerView, isRun: Boolean) {
    if (isRun) view.start() else view.pause()
}
