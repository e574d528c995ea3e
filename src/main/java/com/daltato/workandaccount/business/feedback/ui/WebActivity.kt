/*
 * Shows a page from a URL in a WebView under a title bar, with an optional share button. The
 * companion start() puts the title, the url and an optional isShare flag into the Intent. onCreate
 * sets a white toolbar and then calls setupViews. setupViews reads the same extras back, wires the
 * share and return icons, configures the WebView and loads the url.
 */
package com.daltato.workandaccount.business.feedback.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.share.data.WebData
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.BR
import com.daltato.workandaccount.R
import com.daltato.workandaccount.base.WaaAppActivity
import com.daltato.workandaccount.component.BaseAppViewModel

class WebActivity : WaaAppActivity() {
    private var isShare = false
    private val viewModel by lazy { BaseAppViewModel() }

    private fun setupViews() {
        val title: String? = intent.getStringExtra("title")
        val url: String? = intent.getStringExtra("url")
        try {
            // When the extra is absent, getBooleanExtra returns the false default, so the share
            // icon is hidden.
            isShare = intent.getBooleanExtra("isShare", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (isShare) {
            findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
            // The share dialog gets the page title and url in WebData, and the other two fields
            // are empty strings.
            findViewById<ImageView>(R.id.ivShare).onClick {
                ShareDialog.show(supportFragmentManager, WebData(
                    title, "", url, ""
                ))
            }
        } else {
            findViewById<ImageView>(R.id.ivShare).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tvMarkEditTitle).text = title
        findViewById<ImageView>(R.id.tvMarkEditReturn).onClick { finish() }
        val webView: WebView = findViewById(R.id.webView)
        webView.settings.apply {
            // 将图片调整到适合webView的大小
            useWideViewPort = true
            // 缩放至屏幕的大小
            loadWithOverviewMode = true
            javaScriptEnabled = true
            // LOAD_NO_CACHE makes each load fetch the page again instead of reusing a cached copy.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // mixedContentMode only exists from API 21, so older devices skip this setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        // 链接在当前 WebView 内打开
        webView.webViewClient = object : WebViewClient() {
            // Returning true tells the WebView that the app has already handled this navigation by
            // loading the url itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        webView.loadUrl(url)
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_jgjz_web, BR.vm, viewModel)
    }

    override fun isBackEnabled(): Boolean = false
    companion object {
        fun start(activity: FragmentActivity?, title: String, url: String, isShare: Boolean?) {
            val it = Intent(activity, WebActivity::class.java)
            it.apply {
                putExtra("title", title)
                putExtra("url", url)
                // A null isShare writes no extra, so setupViews falls back to false and hides the
                // share icon.
                isShare?.let { putExtra("isShare", isShare) }
            }
            // With a null activity the Intent is still built, but nothing is started.
            activity?.startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarColor(android.R.color.white)
        setupViews()

    }

}
