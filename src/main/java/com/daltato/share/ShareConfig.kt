/*
 * Holds the app ids and secrets that sharing and sign-in need, set at start-up, and a debug flag.
 */
package com.daltato.share

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 分享/授权的配置：各平台 appId 在启动时注册
 */
object ShareConfig {
    /**
     * Null until setDebugMode runs, so isDebug can return null.
     */
    private var debug: Boolean? = null
    private var wxAppId = ""
    private var wxAppSecret = ""
    private var qqAppId = ""
    private var qqAppSecret = ""

    fun setDebugMode(debug: Boolean) {
        this.debug = debug
    }

    fun isDebug(): Boolean? = debug

    fun registerWx(context: Context, appId: String, appSecret: String) {
        wxAppId = appId
        wxAppSecret = appSecret
        // Also registers the app id with the WeChat API.
        WXAPIFactory.createWXAPI(context, appId, false).registerApp(appId)
    }

    fun registerQq(context: Context, appId: String, appSecret: String) {
        qqAppId = appId
        qqAppSecret = appSecret
    }

    fun wechatAppId(context: Context): String = wxAppId

    fun getWxAppId(context: Context): String = wechatAppId(context)
}
