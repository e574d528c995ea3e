package com.daltato.net

import com.daltato.net.core.NetHeaderFilter

/**
 * 通过静态来标记网络请求的各项参数
 *
 * 网络请求中永久变化的各项参数放在
 * 此处，可以统一公共参数的修改标准，
 * 而不用上传到每一个单独的接口
 *
 * **/

object NetConfig {

    val instance: NetConfig get() = this

    /**
     * Receives a NetHeaderFilter and may return null.
     */
    var headersProvider: ((NetHeaderFilter) -> Map<String, String>?)? = null
        set(value) {
            // Only the first provider is kept; later assignments leave it in place.
            if (field != null) return
            field = value
        }

    /**
     * 公共参数配置
     * **/
    val commonParams = mutableMapOf<String, String>()

    /**
     * 基础域名配置
     * **/
    var baseUrl: String? = null

    /**
     * 异常标记回调
     * **/

    var errorHandler: ((String) -> Unit)? = null
        private set

    fun setErrorHandler(handler: (String) -> Unit) {
        errorHandler = handler
    }

    /**
     * 公共参数添加
     * **/
    fun addCommonParam(key: String?, value: String?) {
        // Null or empty keys and values are dropped, so commonParams never holds an empty entry.
        if (key.isNullOrEmpty() || value.isNullOrEmpty()) return
        commonParams[key] = value
    }

    internal fun resolveHeaders(filter: NetHeaderFilter): Map<String, String>? {
        // Returns null when no provider has been set.
        return headersProvider?.invoke(filter)
    }

    /**
     * 校验基础域名
     * **/
    fun checkUrl(url: String) {
        //ToDo 待完善
    }
}
