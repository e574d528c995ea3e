/*
 * Shows a web page inside a web view and loads every in-page link by hand, adding a Referer
 * header. Payment-scheme links are handed to the system, and links matching homeHost are dropped.
 * The system back action and the back image both step back through web history until the page is
 * the fixed root address or the starting URL; then they close the activity. When a page finishes
 * loading, its title goes into tvTitle.
 */
package com.daltato.game

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.utils.text.TextHelper
import kotlinx.android.synthetic.main.activity_beauty_live.*

@Route(path = "/game/beautyLive")
class BeautyLiveActivity : BaseWebViewActivity() {

    // Filled in onCreate from the launch extra, or "" when there is none; interceptBack compares
    // against it to decide between going back and closing.
    private var initialUrl: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_beauty_live
    }

    override fun interceptBack(): Boolean {
        // On the root address or the starting page it closes; anywhere else it steps back once.
        // Both branches return true, so the back press is always consumed here.
        if (web_view.url != "http://m.v.6.cn/" && web_view.url != initialUrl) {
            web_view.goBack()
            return true
        }
        finish()
        return true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = this.intent
        val url = intent?.getStringExtra("ROUTER_KEY_DATA")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                if (pb_progressbar != null)
                    pb_progressbar.visibility = View.GONE
                // A title that contains "http" is replaced with a fixed title; any other title is
                // shown as it is.
                if (view.title?.contains("http") == true) {
                    tvTitle.text = "六房间"
                } else {
                    tvTitle.text = view.title
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Cancelling aborts the load of any page whose certificate fails, instead of
                // proceeding.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // payment schemes are handed over to the system
                if (url.contains("weixin://wap/pay?") || url.contains("alipays")) {
                    // If no app can handle the scheme, starting the activity throws; the exception
                    // is swallowed and true is still returned, so the web view never tries to load
                    // that URL itself.
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {

                    }
                    return true
                } else if (TextHelper.isOneContainedInOther(url, homeHost)) return true
                else {
                    // The URL is reloaded here so it carries the Referer header; returning true
                    // stops the web view from also navigating to it without the header.
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders.put("Referer", "http://m.6.cn");
                    view.loadUrl(url, extraHeaders)
                    return true
                }
            }
        }

        // The first page gets the same Referer header as later in-page links.
        val extraHeaders = HashMap<String, String>()
        extraHeaders.put("Referer", "http://m.6.cn")
        if (url != null) {
            web_view.loadUrl(url, extraHeaders)
        }
        initialUrl = url ?: ""
        imgBack.setOnClickListener {
            // Unlike interceptBack, this compares against the nullable extra directly, not
            // initialUrl.
            if (web_view.url == "http://m.v.6.cn/" || web_view.url == url) {
                finish()
            } else { //返回前一个页面
                web_view.goBack()
            }
        }
        tvClose.setOnClickListener { finish() }

    }
}
