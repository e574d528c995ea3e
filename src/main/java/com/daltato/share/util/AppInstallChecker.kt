/*
 * Reports whether WeChat, QQ or Qzone sharing is available, and can open WeChat, through the
 * WeChat OpenSDK and the Tencent SDK. Each check returns false for a null context, and also when
 * the SDK throws, rather than propagating the exception.
 */
package com.daltato.share.util

import android.content.Context

import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent

import com.daltato.share.ShareConfig

/**
 * 目标APP是否安装
 */
object AppInstallChecker {

    /**
     * 微信是否安装
     */
    fun isWeChatInstalled(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        return try {
            // Each call creates a fresh IWXAPI with the app id from ShareConfig and signature
            // checking turned off.
            val wxapi = WXAPIFactory.createWXAPI(context, ShareConfig.getWxAppId(context), false)
            wxapi.isWXAppInstalled
        } catch (e: Exception) {
            false
        }
    }

    /**
     * qq好友、群是否安装
     */
    fun isQQInstalled(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        return try {
            Tencent.isSupportShareToQQ(context)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 空间动态是否安装
     */
    fun isQzoneSupported(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        return try {
            Tencent.isSupportPushToQZone(context)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 打开微信
     */
    fun openWeChat(context: Context?) {
        if (null == context) {
            return
        }
        // Unlike the checks, this call has no try/catch, so an SDK exception reaches the caller. A
        // null context does nothing.
        WXAPIFactory.createWXAPI(context, ShareConfig.getWxAppId(context), false).openWXApp()
    }
}
