package com.daltato.share.auth

/**
 * 分享参数构建器
 */
interface ShareRequest {
    /**
     * 分享哪个渠道
     */
    fun setChannel(channel: Int): ShareRequest

    /**
     * 分享的回调
     */
    fun setListener(listener: ShareListener): ShareRequest

    /**
     * 请求参数注册，必须注册才有最终的调用入口
     */
    fun register()
}
