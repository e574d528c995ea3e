/*
 * Binds an adapter and its data to a GridView. Both attributes are needed, and a null adapter does
 * nothing.
 */
package com.daltato.widget.bindingadpter

import android.widget.GridView

import androidx.databinding.BindingAdapter

import com.daltato.widget.BaseGridViewAdapter

@BindingAdapter("adapter", "data")
fun setAdapter(view: GridView, adapter: BaseGridViewAdapter<*>?, data: List<*>?) {
    adapter?.bindToGridView(view)
    (adapter as BaseGridViewAdapter<Any?>?)?.setNewData(data as List<Any?>?)
    view.numColumns
}
