/*
 * Forwards the bound onItemClick listener, possibly null, to the banner's
 * setBannerPageClickListener.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter

import com.daltato.widget.mzbanner.MZBannerView

@BindingAdapter(value = ["onItemClick"], requireAll = false)
fun setOnItemClickListener(view: MZBannerView, bannerPageClickListener: MZBannerView.BannerPageClickListener?) {
    view.setBannerPageClickListener(bannerPageClickListener)
}
