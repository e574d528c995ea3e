/*
 * Binds setContent; a null string leaves the view unchanged.
 */
package com.daltato.common.view.contact_us

import androidx.databinding.BindingAdapter

@BindingAdapter(value = ["setContent"])
fun bindContent(view: ContactUsNoticeView, data: String?) {
    data?.let { view.setContent(it) }
}
