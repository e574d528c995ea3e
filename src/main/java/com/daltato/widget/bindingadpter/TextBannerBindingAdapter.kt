/*
 * Data binding adapters that pass a list of strings and a click listener to a TextBannerView.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter

import com.superluo.textbannerlibrary.TextBannerView
import com.superluo.textbannerlibrary.a_2

@BindingAdapter("mData")
fun setData(tb: TextBannerView, data: List<String>) {
    tb.setDatas(data)
}

@BindingAdapter("itemClick")
fun setItemClick(tb: TextBannerView, listener: a_2) {
    tb.setItemOnClickListener(listener)
}
