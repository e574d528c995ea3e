/*
 * Applies one fixed set of WebView settings and installs a WebChromeClient that forwards page load
 * progress to an optional callback. setup is the same call without a callback. loadHtml passes an
 * HTML string straight into a WebView with no base URL.
 */
package com.daltato.utils.web

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * WebView 辅助工具（object单例）
 *
 * 提供 WebView 的通用配置方法。
 */
object WebViewHelper {

    fun setup(webView: WebView?) = setupWebSettings(webView)

    /** Shows [html] (utf-8) in [webView]. */
    fun loadHtml(webView: WebView, html: String?) {
        // A null html loads an empty page instead of failing.
        webView.loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    /**
     * 完整的 WebView 设置（包含进度回调）
     *
     * @param webView 要配置的 WebView 实例
     * @param onProgressChanged 加载进度变化回调，可为 null
     */
    fun setupWebSettings(
        webView: WebView?,
        onProgressChanged: ((Int) -> Unit)? = null
    ): WebSettings? {
        // A null WebView returns null and changes nothing.
        val webSettings = webView?.settings ?: return null

        webSettings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            @Suppress("DEPRECATION")
            pluginState = WebSettings.PluginState.ON
            blockNetworkImage = false
            domStorageEnabled = true
        }

        // Replaces any WebChromeClient already set on this WebView, even when onProgressChanged is
        // null.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The callback receives newProgress as reported by the WebView, from 0 to 100.
                onProgressChanged?.invoke(newProgress)
                super.onProgressChanged(view, newProgress)
            }
        }

        return webSettings
    }
}
