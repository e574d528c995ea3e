/*
 * Carries the link, image link, description and title used for a web share.
 */
package com.daltato.common.share

import androidx.annotation.Keep

@Keep
data class ShareWebInfo(
    val url: String?,  //分享的连接
    val img: String?,  //分享的图片链接
    val desc: String?,  //分享的描述
    val title: String?,       //分享的标题
)
