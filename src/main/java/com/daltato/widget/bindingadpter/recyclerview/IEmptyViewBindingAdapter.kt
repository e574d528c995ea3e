/*
 * Forwards empty-message and load-status bindings to views that implement IEmptyView; any other
 * view ignores them.
 */
package com.daltato.widget.bindingadpter.recyclerview

import android.view.View
import androidx.databinding.BindingAdapter
import com.daltato.widget.xrecyclerview.empty_view.IEmptyView

@BindingAdapter("emptyMsg")
fun View.setEmptyMsg(emptyMsg: String?) {

    if (this is IEmptyView) {
        emptyMeg(emptyMsg)
    }
}

/**
 * 加载状态 0 加载中 1 加载失败 2 加载完成
 */
@BindingAdapter("loadStatus")
fun View.setLoadStatus(loadStatus: Int?) {

    if (this is IEmptyView) {
        // Null and any value other than 0, 1 or 2 leave the view unchanged.
        when (loadStatus) {
            0 -> loading()
            1 -> loadFail()
            2 -> loadFinish()
        }
    }
}
