/*
 * Adds one LoadingView to the given container on the first setLoading call, then toggles its
 * visibility and calls startLoading or stopLoading.
 */
package com.daltato.scafold.baseui

import android.view.View
import android.view.ViewGroup

/**
 * 页面级Loading显示帮助类：
 * - setLoading(visible)：控制全局/页面加载遮罩显示与隐藏，仅通过本类与底层 LoadingView 交互，不直接外露 LoadingView。
 */
class LoadingOverlay(
    private val container: ViewGroup?
) {
    private var loadingView: LoadingView? = null

    fun ensureLoadingView() {
        if (loadingView == null) {
            loadingView = LoadingView(container?.context)
            container?.run {
                // With a null container the view is created but never attached.
                addView(loadingView)
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        ensureLoadingView()
        loadingView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            loadingView?.startLoading()
        } else {
            loadingView?.stopLoading()
        }
    }
}
