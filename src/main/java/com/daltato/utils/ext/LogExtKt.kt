package com.daltato.utils.ext

import com.daltato.utils.LogUtils

/**
 * 打印日志
 */
fun Any.loge(msg: String?) {
    // The tag is the receiver's simple class name, and a null message is logged as empty.
    LogUtils.d("${this.javaClass.simpleName}", msg ?: "")
}

fun Any.loge(tag: String, msg: String?) {
    LogUtils.d("$tag", msg ?: "")
}

fun logWithTag(tag: String, msg: String?) {
    LogUtils.d(tag, msg ?: "")
}

/** The tag is the owner's simple class name followed by [tag]. */
fun logWithTag(owner: Any, tag: String, msg: String?) {
    LogUtils.d("${owner.javaClass.simpleName}$tag", msg ?: "")
}

fun Any.logByClassName(msg: String?) = loge(msg)
