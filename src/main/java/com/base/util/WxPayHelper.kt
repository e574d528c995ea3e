package com.base.util

import android.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Hands the order's pay request to WeChat. The result comes back to the app's WXPayEntryActivity;
 * where WeChat is not installed the request is not sent and nothing is paid.
 */
class WxPayHelper(private val activity: Activity) {
    fun pay(req: PayReq) {
        val api = WXAPIFactory.createWXAPI(activity, req.appId)
        api.registerApp(req.appId)
        api.sendReq(req)
    }
}
