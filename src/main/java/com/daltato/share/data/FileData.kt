/*
 * Wraps a local file path for sharing and reports the file share type.
 */
package com.daltato.share.data

/**
 * 分享文件
 */
data class FileData(
    val fileLocalPath: String?
) : ShareData {
    override val type: Int
        get() = ShareData.SHARE_MEDIA_FILE
}
