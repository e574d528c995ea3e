/*
 * Sends a sign-in or share request to WeChat after checking that the app is installed; each
 * instance carries exactly one of the two requests.
 */
package com.daltato.share.core

import com.daltato.share.ShareException
import com.daltato.share.util.AppInstallChecker
import com.daltato.share.wechat.WechatShare
import com.daltato.share.wechat.auth.WechatAuth

/**
 * 按渠道把授权或分享交给对应平台：3 微信、4 朋友圈走微信；QQ(1、2) 未接入
 */
class ShareDispatcher private constructor(private val auth: AuthCore?, private val share: ShareCore?) {

    fun start() {
        // A sign-in request is handled first and returns; the share path runs only for instances
        // made from a ShareCore.
        if (auth != null) {
            checkInstalled(auth.channel, auth.activity)
            WechatAuth(auth).register()
            return
        }
        val core = share ?: return
        checkInstalled(core.channel, core.activity)
        WechatShare(core).send()
    }

    private fun checkInstalled(channel: Int, activity: android.app.Activity?) {
        // Channels 3 and 4 need WeChat; every other channel throws.
        when (channel) {
            3, 4 -> if (!AppInstallChecker.isWeChatInstalled(activity)) throw ShareException("微信未安装")
            else -> throw ShareException("QQ未安装")
        }
    }

    companion object {
        fun from(core: AuthCore) = ShareDispatcher(core, null)

        fun from(core: ShareCore) = ShareDispatcher(null, core)
    }
}
