package com.daltato.share

/**
 * 分享/授权流程中的错误，message 交给回调的 onError
 */
class ShareException(message: String) : Exception(message)
