package com.daltato.share

/**
 * 分享的回调，platform 为分享渠道：1 QQ，2 QQ空间，3 微信，4 朋友圈
 */
interface ShareCallback {
    fun onStart(platform: Int) {}

    fun onSuccess(platform: Int) {}

    fun onError(platform: Int, msg: String) {}

    fun onResult(platform: Int) {}

    fun onCancel(platform: Int) {}
}
