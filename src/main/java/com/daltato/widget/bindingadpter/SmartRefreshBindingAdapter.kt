/*
 * Data binding adapters linking a SmartRefreshLayout to a bound refresh state.
 */
package com.daltato.widget.bindingadpter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@BindingAdapter("onRefresh")
fun setOnRefreshListener(view: SmartRefreshLayout, onRefreshListener: InverseBindingListener) {
	// Each pull to refresh calls onChange, so data binding runs the inverse binding that this
	// listener was built for.
	view.setOnRefreshListener(object : OnRefreshListener {
		override fun onRefresh(refreshLayout: RefreshLayout) {
			onRefreshListener.onChange()
		}
	})
}

@BindingAdapter("refreshControl")
fun setRefreshControl(view: SmartRefreshLayout, isRefresh : Boolean) {
	// true starts a refresh from code with autoRefresh; false ends the current one.
	if (isRefresh) view.autoRefresh() else view.finishRefresh()
}
