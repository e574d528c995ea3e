package com.daltato.share.data

/**
 * 分享微信小程序
 */
class WxMiniProgramData(
    val title: String,
    val desc: String,
    val imagePath: String,
    val miniprogramType: Int, //分享小程序的版本 1 （测试版） 2 （体验版） 0 （正式版）
    val originId: String,
    val path: String,
    val webpageUrl: String
) : ShareData {
    /**
     * imagePath may be an http(s) URL or a local file path; originId becomes the mini program
     * userName.
     */
    override val type: Int
        get() = ShareData.SHARE_MEDIA_WE_CHAT_MINI_PROGRAM

    companion object
}

/** The name some callers give WxMiniProgramData. */
typealias MiniProgramData = WxMiniProgramData
