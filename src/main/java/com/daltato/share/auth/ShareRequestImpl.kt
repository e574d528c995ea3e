/*
 * Fluent builder that keeps the activity, channel and listener, and also serves them back through
 * the AuthCore getters. register hands this object to ShareDispatcher and starts it, so call
 * setChannel and setListener before register. The channel stays at -1 until setChannel is called.
 */
package com.daltato.share.auth

import android.app.Activity

import com.daltato.share.core.AuthCore
import com.daltato.share.core.ShareDispatcher

/**
 * 分享参数构建器核心实现
 */
class ShareRequestImpl(
    private val activity: Activity,
    private var channel: Int = -1,
    private var listener: ShareListener? = null,
) : ShareRequest, AuthCore {

    override fun setChannel(channel: Int): ShareRequest {
        this.channel = channel
        return this
    }

    override fun getActivity(): Activity {
        return activity
    }

    override fun setListener(listener: ShareListener): ShareRequest {
        this.listener = listener
        return this
    }

    override fun getListener(): ShareListener? {
        return listener
    }

    override fun getChannel(): Int {
        return channel
    }

    /**
     * 请求参数绑定结束，开始发起分享流程
     */
    override fun register() {
        try {
            ShareDispatcher.from(this).start()
        } catch (e: Exception) {
            // Any exception from creating or starting the dispatch goes to the listener as
            // onError, with an empty message if the exception has none. Without a listener it is
            // swallowed.
            listener?.onError(channel, e.message ?: "")
        }
    }
}
