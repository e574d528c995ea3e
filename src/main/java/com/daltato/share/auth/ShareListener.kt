/*
 * Receives each stage of a share or authorization flow for one channel; only onStart is optional.
 */
package com.daltato.share.auth

/**
 * 登录授权的回调
 *
 * channel 为具体某个渠道
 */
interface ShareListener {
    fun onStart(channel: Int) {}

    fun onSuccess(channel: Int)

    fun onCancel(channel: Int)

    fun onComplete(channel: Int, result: Map<String, String>)

    fun onError(channel: Int, msg: String)
}
