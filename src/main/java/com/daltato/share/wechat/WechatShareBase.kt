/*
 * Shared start of a WeChat share: it reads the page and data from the request and tells the
 * callback the share has begun.
 */
package com.daltato.share.wechat

import android.content.Context
import androidx.annotation.CallSuper
import com.daltato.share.ShareException
import com.daltato.share.core.ShareCore
import com.daltato.share.data.ShareData
import com.daltato.share.util.ShareLogger

/**
 * 微信分享的公共部分：页面、数据，发起时回调 onStart
 */
abstract class WechatShareBase(private val core: ShareCore) {
    /**
     * Checked on each access; a null value throws ShareException, which ShareBuilder.share turns
     * into onError.
     */
    protected val context: Context
        get() = core.activity ?: throw ShareException("activity不能为null")

    protected val shareData: ShareData
        get() = core.shareData ?: throw ShareException("分享数据不能为null")

    @CallSuper
    open fun send() {
        ShareLogger.debug("发起分享")
        core.callback?.onStart(core.channel)
    }
}
