package com.daltato.share

import android.app.Activity
import android.content.Intent
import com.daltato.share.auth.ShareRequest
import com.daltato.share.auth.ShareRequestImpl
import com.daltato.share.core.ListenerStore
import com.daltato.share.core.ShareCore
import com.daltato.share.core.ShareDispatcher
import com.daltato.share.data.ImageData
import com.daltato.share.data.ShareData
import com.daltato.share.data.WebData
import com.daltato.share.data.WxMiniProgramData

/**
 * 分享/授权入口：ShareManager.ShareClient.with(activity).builder()…share() 分享，.auth()…register() 授权
 */
class ShareManager private constructor(private val activity: Activity) {

    fun builder(): ShareBuilder = ShareBuilder(activity)

    fun share(): ShareBuilder = builder()

    fun auth(): ShareRequest = ShareRequestImpl(activity)

    /** 平台页面回到发起页面的结果（QQ 未接入，无需处理） */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /** 页面销毁时释放其授权回调 */
    fun release() {
        ListenerStore.release(activity.hashCode())
    }

    /**
     * 分享参数构建器
     */
    class ShareBuilder(private val activity: Activity) : ShareCore {
        private var channel = -1
        private var data: ShareData? = null
        private var callback: ShareCallback? = null

        fun setChannel(channel: Int) = apply { this.channel = channel }

        fun setData(data: ShareData) = apply { this.data = data }

        fun setWebData(data: WebData) = setData(data)

        fun setMiniProgramData(data: WxMiniProgramData) = setData(data)

        fun setCallback(callback: ShareCallback) = apply { this.callback = callback }

        /** The same settings under the names some callers use. */
        fun setScene(channel: Int) = setChannel(channel)

        fun setImage(data: ImageData) = setData(data)

        fun setWeb(data: WebData) = setData(data)

        fun setMiniProgram(data: WxMiniProgramData) = setData(data)

        fun setListener(callback: ShareCallback) = setCallback(callback)

        fun start() = share()

        /** 发起分享，失败（平台未安装、数据不全）交给 onError */
        fun share() {
            try {
                ShareDispatcher.from(this).start()
            } catch (e: Exception) {
                callback?.onError(channel, e.message ?: "")
            }
        }

        override fun getActivity(): Activity = activity

        override fun getChannel(): Int = channel

        override fun getShareData(): ShareData? = data

        override fun getCallback(): ShareCallback? = callback
    }

    object ShareClient {
        fun with(activity: Activity) = ShareManager(activity)

        fun from(activity: Activity) = ShareManager(activity)

        fun create(activity: Activity) = ShareManager(activity)
    }

    companion object {
        fun from(activity: Activity) = ShareManager(activity)

        fun with(activity: Activity) = ShareManager(activity)
    }
}

/** The names some callers give the share entry and its callback. */
typealias IShareManager = ShareManager
typealias IShareResultListener = ShareCallback
