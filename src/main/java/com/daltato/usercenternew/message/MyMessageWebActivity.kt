/*
 * Opens the web address passed in the "KEY_DATA" extra in a configured WebView.
 */
package com.daltato.usercenternew.message

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.daltato.usercenter.R
import com.daltato.utils.web.WebViewHelper

class MyMessageWebActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_message_web)
        WebViewHelper.setupWebSettings(findViewById<WebView>(R.id.webView))

        // Without that extra the page stays blank.
        intent.getStringExtra("KEY_DATA")?.let {
            findViewById<WebView>(R.id.webView).loadUrl(it)
        }
    }
}
