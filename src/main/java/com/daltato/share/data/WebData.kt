/*
 * Holds a webpage link's title, description, URL and thumbnail path, and reports the web share
 * type.
 */
package com.daltato.share.data

/**
 * 基础分享数据
 */
class WebData(
    val title: String?,
    val description: String?,
    val webpageUrl: String?,
    val thumbPath: String?
) : ShareData {
    override val type: Int
        get() = ShareData.SHARE_MEDIA_WEB

}
