/*
 * Every payload exposes an integer type from these constants, and senders dispatch on it.
 */
package com.daltato.share.data

/**
 * 分享数据
 */
interface ShareData {
    companion object {

        const val SHARE_MEDIA_FILE = 3

        const val SHARE_MEDIA_WEB = 0

        const val SHARE_MEDIA_IMAGE = 1

        //微信小程序
        const val SHARE_MEDIA_WE_CHAT_MINI_PROGRAM = 2

    }

    val type: Int
}
