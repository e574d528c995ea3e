package com.base

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.base.base.BaseActivity
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.daltato.game.R

/**
 * Base activity for a JS-bridge page. The layout must contain a BridgeWebView with id webView. The
 * progress bar is optional.
 */
abstract class BaseJsWebActivity : BaseActivity() {

    private val finishedData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<Boolean>()

    protected open fun layoutId() = R.layout.activity_js_web

    val pageFinished
        get() = finishedData

    val pageError
        get() = errorData

    fun getLoadError() = errorData

    fun loadErrorLiveData() = errorData

    /** The network-error or retry dialog on show, one at a time. */
    var errorDialog: DialogFragment? = null

    val baseActivity
        get() = this

    /**
     * Needs errorData to be exactly false. A null error value or an unfinished page reads as not
     * ready.
     */
    val isPageReady: Boolean
        get() {
            return finishedData.value == true && errorData.value == false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any loading starts, so that isPageReady can become true.
        errorData.value = false
        setContentView(layoutId())
        // Clients and the default handler are installed before the hooks, so subclass setup runs
        // on a fully wired view.
        setupWebView()
        onSetupWebView(findViewById(R.id.webView))
        // onExtraSetup runs only when isExtraInitEnabled returns true, after onSetupWebView.
        if (isExtraInitEnabled()) {
            onExtraSetup(findViewById(R.id.webView))
        }
    }

    private fun setupWebView() {
        // Runs before the default handler and the clients are attached.
        onWebViewCreated(findViewById(R.id.webView))
        findViewById<BridgeWebView>(R.id.webView)
            .setDefaultHandler(object : DefaultHandler() {
                override fun handler(data: String?, jsCallback: CallBackFunction?) {
                    // onDefaultMessage is called only when JS passed a callback. super.handler
                    // runs in both cases.
                    if (null != jsCallback) {
                        onDefaultMessage(data)
                    }
                    super.handler(data, jsCallback)
                }
            })
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is hidden at 100. Any lower value shows it again and updates it.
                if (newProgress == 100) {
                    findViewById<ProgressBar?>(R.id.pb_progressbar)?.visibility = View.GONE
                } else {
                    findViewById<ProgressBar?>(R.id.pb_progressbar)?.let {
                        if (View.GONE == it.visibility) {
                            it.visibility = View.VISIBLE
                        }
                        it.progress = newProgress
                    }
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        findViewById<WebView>(R.id.webView).webViewClient =
            object : BridgeWebViewClient(findViewById(R.id.webView)) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Never reset to false, so a later load keeps the earlier true.
                    pageFinished.value = true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // WebView reports errors here for subresources too, so one failed resource
                    // keeps isPageReady false.
                    pageError.value = true
                }
            }
    }

    protected abstract fun onSetupWebView(webView: BridgeWebView)

    protected fun onDefaultMessage(data: String?) {

    }

    protected open fun onWebViewCreated(webView: BridgeWebView) {

    }

    open fun isExtraInitEnabled() = true

    abstract fun onExtraSetup(webView: BridgeWebView)

    override fun onDestroy() {
        super.onDestroy()
        // The view is destroyed after super.onDestroy. The safe call covers a lookup that returns
        // null.
        findViewById<WebView>(R.id.webView)?.destroy()
    }
}
