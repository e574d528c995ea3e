/*
 * Holds an image path to share and reports the image share type.
 */
package com.daltato.share.data

/**
 * 分享图片
 */
class ImageData(val path: String?) :
    ShareData {

    override val type: Int
        get() = ShareData.SHARE_MEDIA_IMAGE

}
