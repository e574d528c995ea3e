/*
 * Shows the company introduction as a web page instead of local images. After inflation, the web
 * view gets a plain WebViewClient and the shared settings, then loads a notice-list address. That
 * address is the configured web base, or its default, followed by a fixed path and query.
 */
package com.daltato.work.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.base.base.BaseAppFragment
import com.daltato.common.api.AppConfigRepository
import com.daltato.utils.web.WebViewHelper
import com.daltato.work.R
import com.daltato.work.widget.InHorizationScrollingWebView

/**
 * 公司介绍（网页）
 */
class CompanyIntroduceFragmentV2 : BaseAppFragment() {

    /**
     * api config repository
     */
    private var apiConfig: AppConfigRepository = AppConfigRepository()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The loading indicator is cleared at once, so it does not follow the web page's own load
        // progress.
        setLoading(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.work_fragment_company_introducev2, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A default WebViewClient keeps link navigation inside this WebView instead of handing
        // URLs to an external browser.
        view!!.findViewById<InHorizationScrollingWebView>(R.id.webView).webViewClient = WebViewClient()

        // Settings are applied before loadUrl so the first page already loads with them.
        WebViewHelper.setupWebSettings(view!!.findViewById<InHorizationScrollingWebView>(R.id.webView))
        // The base URL is joined directly to a path that begins with a slash, so the configured
        // base should not end in one.
        view!!.findViewById<InHorizationScrollingWebView>(R.id.webView).loadUrl(apiConfig.webUrlOrDefault + "/notice/list/?news_type=gsjj&app_client=1")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
