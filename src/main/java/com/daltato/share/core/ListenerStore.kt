/*
 * Keeps sign-in listeners per page key; active returns the one under the last activated key, or
 * null (the key is 0 before any activate).
 */
package com.daltato.share.core

import com.daltato.share.auth.ShareListener

/**
 * 授权回调按发起页面保存，授权结果回来时交给当前页面的回调
 */
object ListenerStore {
    val listeners = mutableMapOf<Int, ShareListener>()
    private var activeKey = 0

    fun activate(key: Int) {
        activeKey = key
    }

    fun active(): ShareListener? = listeners[activeKey]

    fun release(key: Int) {
        listeners.remove(key)
    }
}
