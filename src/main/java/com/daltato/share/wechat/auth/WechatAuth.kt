/*
 * Starts WeChat login: once the base registration has bound the activity, it sends a SendAuth
 * request for the user-info scope with a fixed state tag.
 */
package com.daltato.share.wechat.auth

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltato.share.ShareConfig
import com.daltato.share.core.AuthCore

class WechatAuth(core: AuthCore) : AuthHandler(core) {


    override fun register() {
        super.register()

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "csrf_define_tag"
        WXAPIFactory.createWXAPI(activity, ShareConfig.wechatAppId(activity)).sendReq(req)

    }
}
