package com.daltato.usercenternew.customer_service

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.annotation.RequiresApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.common.UserDataModel
import com.daltato.common.text.isNotEmpty
import com.daltato.common.viewext.hide
import com.daltato.common.viewext.show
import com.daltato.scafold.BaseError
import com.daltato.scafold.baseui.BaseActivity
import com.daltato.scafold.utils.KeyboardUtils
import com.daltato.utils.StatusBarUtils as StatusBarUtil
import com.daltato.usercenter.R
import com.daltato.utils.ToastUtils2
import com.daltato.utils.system.ScreenUtil2
import com.daltato.utils.web.WebViewHelper

@Route(path = "/usercenternew/customer-server")
class CustomerServiceActivity : BaseActivity() {

    companion object

    private var baseHeight = 0
    private var webViewHeight = 0

    private var uploadMessage: ValueCallback<Uri>? = null
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null
    /**
     * The same request code is checked both in onActivityResult and in the array-callback handler,
     * so they must match.
     */
    private val fileChooserResultCode = 291
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun handleFileChooserResultLollipop(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        if (requestCode == fileChooserResultCode && uploadMessageAboveL != null) {
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                intent?.run {
                    val path = dataString
                    val clipData = clipData
                    clipData?.run {
                        results = Array<Uri>(itemCount) {
                            getItemAt(it).uri
                        }
                    }
                    // A non-null dataString replaces the clipData array, so results then holds
                    // that single URI.
                    path?.let {
                        results = arrayOf(Uri.parse(it))
                    }
                }
            }
            // A cancel or an empty result still delivers null. Clearing the callback afterwards
            // means a repeated result for this code does nothing.
            uploadMessageAboveL!!.onReceiveValue(results)
            uploadMessageAboveL = null
        }
    }

    private fun openChooser(acceptType: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        if (isNotEmpty(acceptType)) {
            intent.type = acceptType
        } else {
            intent.type = "*/*"
        }
        try {
            startActivityForResult(
                Intent.createChooser(intent, "选择文件"), fileChooserResultCode
            )
        } catch (ex: Exception) {
            ToastUtils2(this).showLong("未找到文件管理应用，请安装文件管理应用后再试")
        }
    }

    fun setUploadMessage(callback: ValueCallback<Uri>?) {
        uploadMessage = callback
    }

    fun setUploadMessageAboveL(callback: ValueCallback<Array<Uri>>?) {
        uploadMessageAboveL = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserResultCode) {
            // With no pending callback, the chooser result is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return
            var result: Uri? = null
            result = if (data == null || resultCode != Activity.RESULT_OK) {
                null
            } else {
                data.data
            }
            // The array callback takes priority. The single-URI callback is served only when no
            // array callback is pending.
            if (uploadMessageAboveL != null) {
                handleFileChooserResultLollipop(requestCode, resultCode, data)
            }else {
                uploadMessage?.run {
                    onReceiveValue(result)
                    uploadMessage = null
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.usercenternew_activity_customer_service)
        setTitle("客服电话")

        val setting = findViewById<WebView>(R.id.wv)?.let { WebViewHelper.setupWebSettings(it) }
        if (null != setting && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // This is the usable height below the status bar and action bar, e.g. 2340 − 80 − 168 =
        // 2092.
        baseHeight =
            ScreenUtil2.getScreenHeight(this) - StatusBarUtil.getStatusBarHeight(this) - getActionBarHeight()
        webViewHeight = baseHeight

        // The visitor id is the current user's uid, read once when the activity is created.
        findViewById<WebView>(R.id.wv)?.loadUrl("https://im.7x24cc.com/phone_webChat.html?accountId=ACCOUNT_ID_PLACEHOLDER&chatId=CHAT_ID_PLACEHOLDER&visitorId=${UserDataModel.getInstance().uid}")

        KeyboardUtils.addKeyboardListener(this, object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardChanged(isShown: Boolean, height: Int) {
                // Move the WebView's bottom edge by the keyboard height
                val animator = ValueAnimator
                    .ofInt(webViewHeight, webViewHeight - height)
                // Only the view's bottom edge is animated, e.g. 2092 → 1292 over 100 ms for an 800
                // px keyboard.
                animator.addUpdateListener {
                    findViewById<WebView>(R.id.wv)?.bottom = animator.animatedValue as Int
                }
                animator.duration = 100
                animator.start()
            }
        })

        findViewById<WebView>(R.id.wv)?.webViewClient = object : WebViewClient() {
            // Returning true after loading the URL here keeps every navigation inside this
            // WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let { findViewById<WebView>(R.id.wv)?.loadUrl(it) }
                return true
            }
        }

        findViewById<WebView>(R.id.wv)?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar is hidden once progress reaches 100 and shown again for any lower value.
                if (newProgress >= 100) {
                    findViewById<ProgressBar>(R.id.progressbar).hide()
                } else {
                    findViewById<ProgressBar>(R.id.progressbar).show()
                }
                findViewById<ProgressBar>(R.id.progressbar).progress = newProgress
            }

            // Every openFileChooser variant stores the single-URI callback. The capture argument
            // is ignored.
            fun openFileChooser(valueCallback: ValueCallback<Uri>) {
                setUploadMessage(valueCallback)
                openChooser(null)
            }

            fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String?) {
                setUploadMessage(valueCallback)
                openChooser(acceptType)
            }

            override fun openFileChooser(
                valueCallback: ValueCallback<Uri>,
                acceptType: String?,
                capture: String?
            ) {
                setUploadMessage(valueCallback)
                openChooser(acceptType)
            }

            // For Android >= 5.0
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                setUploadMessageAboveL(filePathCallback)
                // 与 3.0、4.1 以上的处理方法保持一致
                if (fileChooserParams?.acceptTypes?.isNotEmpty() == true) {
                    // Only the first accept type is used; the rest are dropped.
                    openChooser(fileChooserParams.acceptTypes[0])
                } else {
                    openChooser(null)
                }
                // Returning true takes ownership of the callback, which onActivityResult later
                // completes.
                return true
            }
        }
    }

    /**
     * UI error events are dropped in this activity.
     */
    override fun handleUiEvent(error: BaseError) {

    }
}
