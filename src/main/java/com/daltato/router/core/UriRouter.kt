package com.daltato.router.core

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter

/**
 * daltato:// URI 路由工具
 */
object UriRouter {

    /** The object under the name some callers use. */
    @JvmField
    val FACTORY = this

    fun <T> create(clazz: Class<T>): T? = getService(clazz)

    fun <T> get(clazz: Class<T>): T? = getService(clazz)

    /**
     * 获取 ARouter 注册的服务
     */
    fun <T> getService(clazz: Class<T>): T? {
        // May return null, so callers must handle a missing service.
        return ARouter.getInstance().navigation(clazz)
    }

    /**
     * 跳转到 daltato:// URI
     */
    fun navigateUri(uriString: String) {
        try {
            // A malformed URI or a failed navigation is swallowed, and the caller gets no signal.
            ARouter.getInstance().build(Uri.parse(uriString)).navigation()
        } catch (_: Exception) {
            // 忽略导航失败
        }
    }
}
