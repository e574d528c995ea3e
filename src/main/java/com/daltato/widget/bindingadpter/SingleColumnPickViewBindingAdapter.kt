/*
 * Data binding adapters for SingleColumnPickView: isShow animates it in or out, and
 * submitSourceData with selected supplies its list and its selection.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter

import com.daltato.widget.work.ListPickData
import com.daltato.widget.work.SingleColumnPickView

@BindingAdapter("isShow")
fun isShow(view: SingleColumnPickView, isShow: Boolean) {
    if (isShow)
        view.showAnim()
    else view.hideAnim()
}

@BindingAdapter(value = ["submitSourceData", "selected"], requireAll = false)
fun submitData(view: SingleColumnPickView, newList: List<ListPickData>?, listPickData: ListPickData?) {
    // A null list submits an empty list and ignores any selected item.
    if (newList == null) {
        view.submitData(emptyList())
    } else view.submitData(newList, listPickData)
}
