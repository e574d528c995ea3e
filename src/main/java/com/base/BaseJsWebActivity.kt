/*
 * Base activity for pages shown in a JS-bridge WebView. onCreate sets the layout, then attaches a
 * default bridge handler, a chrome client that drives the progress bar and title, and a bridge
 * client that records page finish and load errors in LiveData. Subclass hooks run in a fixed
 * order: the settings hooks, then handler registration through onSetupWebView, then onExtraSetup
 * when isExtraInitEnabled allows it. Observers read the state through pageFinished, pageError or
 * the alias accessors.
 */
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

abstract class BaseJsWebActivity : BaseActivity() {

    /**
     * This class only ever sets it to true, on each finished page, so it stays null until the
     * first page completes.
     */
    private val finishedData = MutableLiveData<Boolean>()
    private val errorData = MutableLiveData<Boolean>()

    protected open fun layoutId() = R.layout.activity_js_web

    /** layoutId under the name the game pages override. */
    protected open fun getLayoutId(): Int = layoutId()

    /** The page's network-error dialog, kept so that only one shows at a time. */
    var errorDialog: DialogFragment? = null

    val pageFinished
        get() = finishedData

    val pageError
        get() = errorData

    val isPageReady: Boolean
        get() {
            // Null counts as not ready, so it is false until a page finishes. A page that finishes
            // after any reported error also stays false, because the error flag is never cleared
            // here.
            return finishedData.value == true && errorData.value == false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView and the hooks so isPageReady compares against false, not null,
        // from the start.
        errorData.value = false
        setContentView(getLayoutId())
        setupWebView()
        // The layout from getLayoutId must hold a BridgeWebView with id webView, because every
        // lookup here and in setupWebView depends on it.
        onSetupWebView(findViewById(R.id.webView))
        if (isExtraInitEnabled()) {
            onExtraSetup(findViewById(R.id.webView))
        }
    }

    private fun setupWebView() {
        // The settings hooks run before the handler and clients below are attached, so any client
        // a subclass sets there gets replaced.
        onWebViewCreated(findViewById(R.id.webView))
        findViewById<BridgeWebView>(R.id.webView)
            .setDefaultHandler(object : DefaultHandler() {
                override fun handler(data: String?, jsCallback: CallBackFunction?) {
                    // onDefaultMessage is reached only when the message carries a JS callback; the
                    // base handler runs in both cases.
                    if (null != jsCallback) {
                        onDefaultMessage(data)
                    }
                    super.handler(data, jsCallback)
                }
            })
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // A new load below 100 makes the hidden bar visible again. The nullable lookup
                // lets layouts without pb_progressbar skip all of this.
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

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (isWebViewPage() && shouldUseWebTitle()) setTitleText(title)
            }
        }
        findViewById<WebView>(R.id.webView).webViewClient =
            object : BridgeWebViewClient(findViewById(R.id.webView)) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // WebView client callbacks arrive on the main thread, which setting
                    // LiveData.value requires.
                    pageFinished.value = true
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    pageError.value = true
                }
            }
    }

    /** The page's JS handlers go here (registerJsHandlers / registerHandlers in the game pages). */
    protected open fun onSetupWebView(webView: BridgeWebView) {
        // A subclass that overrides this without calling super skips both registration hooks.
        registerJsHandlers(webView)
        registerHandlers(webView)
    }

    protected open fun registerJsHandlers(webView: BridgeWebView) {}

    protected open fun registerHandlers(webView: BridgeWebView) {}

    /** Web settings (configureWebView / initWebSettings), before the clients are attached. */
    protected open fun configureWebView(webView: BridgeWebView) {}

    protected open fun initWebSettings(webView: BridgeWebView) {}

    /** The page's own title replaces the screen's unless a page says otherwise. */
    protected open fun isWebViewPage(): Boolean = true

    protected open fun shouldUseWebTitle(): Boolean = true

    /** Loading state under the names the game pages read. */
    fun loadErrorLiveData(): MutableLiveData<Boolean> = errorData

    fun getLoadError(): MutableLiveData<Boolean> = errorData

    fun isPageLoaded(): Boolean = isPageReady

    fun canGoBack(): Boolean = findViewById<WebView>(R.id.webView)?.canGoBack() == true

    protected fun onDefaultMessage(data: String?) {

    }

    protected open fun onWebViewCreated(webView: BridgeWebView) {
        configureWebView(webView)
        initWebSettings(webView)
    }

    open fun isExtraInitEnabled() = true

    open fun onExtraSetup(webView: BridgeWebView) {}

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the activity's own teardown; the nullable lookup skips destroy when no
        // webView is found.
        findViewById<WebView>(R.id.webView)?.destroy()
    }
}
