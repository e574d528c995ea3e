/*
 * Shows a web page inside the app. The start helpers put the URL, an optional title and a bar flag
 * into the Intent, and onCreate reads them back. It sets up the WebView with JavaScript and DOM
 * storage and loads the URL while the loading view shows. The window title comes from the title
 * extra or, when that is empty, from the finished page, and onTitleChanged copies every title
 * change into the title bar. Back presses go first to interceptBack, then to the WebView's
 * history, and only then close the screen.
 */
package com.daltato.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.daltato.common.R

/**
 * 网页页面：加载 KEY_DATA 的地址，标题栏显示 KEY_TITLE
 */
open class BaseWebViewActivity : AppCompatActivity() {

    /**
     * Assigned once in onCreate, so subclasses may use it only after super.onCreate has run.
     */
    protected lateinit var webView: WebView
    private var tvTitle: TextView? = null
    private var loadingView: View? = null

    /**
     * Subclasses may swap the layout, but it must hold a WebView with the id webView or web_view.
     */
    protected open fun getLayoutId(): Int = R.layout.common_activity_web_view

    /** A host whose links the page does not follow (none by default). */
    protected open val homeHost: String? = null

    /** Back handled by the screen itself when true. */
    protected open fun interceptBack(): Boolean = false

    fun getSelfActivity(): BaseWebViewActivity = this

    fun setLoading(loading: Boolean) {
        loadingView?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Tries the id webView first and falls back to web_view, so either layout naming works.
        webView = findViewById(R.id.webView) ?: findViewById(R.id.web_view)
        tvTitle = findViewById(R.id.tvTitle)
        loadingView = findViewById(R.id.pbLoading)
        findViewById<View>(R.id.imgBack)?.setOnClickListener { onBackPressed() }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Hides the loading view on every finished load. The page's own title replaces the
            // window title only when the title extra is null or empty, so a given title such as
            // one passed to startWithTitle is kept.
            override fun onPageFinished(view: WebView, url: String) {
                setLoading(false)
                if (intent.getStringExtra(KEY_TITLE).isNullOrEmpty()) title = view.title
            }
        }
        // Assigning title passes through onTitleChanged, which puts the text into tvTitle.
        intent.getStringExtra(KEY_TITLE)?.let { title = it }
        // Without a URL extra nothing is loaded and the loading view is never switched on.
        intent.getStringExtra(KEY_DATA)?.let {
            setLoading(true)
            webView.loadUrl(it)
        }
    }

    /** 页面标题 */
    var pageTitle: CharSequence?
        get() = title
        set(value) { title = value }

    /** Shows the view model's loading state and its errors as a toast. */
    fun observeViewModel(vm: com.daltato.scafold.BaseViewModel) {
        vm.loadingLiveData.observe(this) { setLoading(it) }
        // A toast appears only for errors whose message is non-null and non-empty; other errors
        // are ignored here.
        vm.errorLiveData.observe(this) { e -> e?.msg?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() } }
    }

    /** A text button at the right of the title bar. */
    fun setMenuItemRes(resId: Int, listener: MenuItem.OnMenuItemClickListener) {
        findViewById<TextView>(R.id.tvMenu)?.apply {
            setText(resId)
            visibility = View.VISIBLE
            // The listener receives null in place of a MenuItem, so it must not read its argument.
            setOnClickListener { listener.onMenuItemClick(null) }
        }
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        tvTitle?.text = title
    }

    override fun onBackPressed() {
        if (interceptBack()) return
        // Steps back through the page history first; the screen closes only when there is no
        // history left.
        if (this::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val KEY_DATA = "KEY_DATA"
        const val KEY_TITLE = "KEY_TITLE"
        const val IS_BAR_IMMERSIVE = "IS_BAR_IMMERSIVE"

        @JvmStatic
        fun start(context: Context, url: String?) {
            // start passes a null title, and startWithTitle passes an immersive flag of true, so
            // all three entry points build the same Intent.
            startWithTitle(context, url, null)
        }

        @JvmStatic
        fun startWithTitle(context: Context, url: String?, title: String?) {
            startWithTitleAndBoolean(context, url, title, true)
        }

        @JvmStatic
        fun startWithTitleAndBoolean(context: Context, url: String?, title: String?, barImmersive: Boolean) {
            // A context that is not an Activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            context.startActivity(
                Intent(context, BaseWebViewActivity::class.java)
                    .putExtra(KEY_DATA, url)
                    .putExtra(KEY_TITLE, title)
                    .putExtra(IS_BAR_IMMERSIVE, barImmersive)
                    .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            )
        }
    }
}
