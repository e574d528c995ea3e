/*
 * Returns CommonConfig.headers as it is, for callers to extend with extra headers.
 */
package com.daltato.common.header

import com.daltato.common.config.CommonConfig

/**
 * 请求的公共请求头，返回可修改的新 map，调用方再按需加入 singletoken 等
 */
object HeaderUtils {
    @JvmStatic
    fun getHeaders(): MutableMap<String, String> = CommonConfig.headers
}
