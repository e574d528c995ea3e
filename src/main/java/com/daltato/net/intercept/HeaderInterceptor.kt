/*
 * OkHttp interceptor that rebuilds each request's headers from three sources in order: NetConfig's
 * common params, then whatever resolveHeaders returns for the request's KEY_HEADER_VERSION value,
 * then the request's own headers. Later entries replace earlier ones with the same name. The two
 * internal marker headers are stripped before the request continues.
 */
package com.daltato.net.intercept

import com.daltato.net.NetConfig
import com.daltato.net.core.NetHeaderFilter
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val headers = mutableMapOf<String, String>()
        //公共参数
        NetConfig.instance.commonParams.forEach { (key, value) ->
            if (key.isNotEmpty()) {
                headers.put(key, value)
            }
        }
        //判定 version code
        // 判定单个 header
        NetConfig.instance.resolveHeaders(NetHeaderFilter(request.header("KEY_HEADER_VERSION")))
            ?.forEach { (key, value) ->
                if (key.isNotEmpty()) {
                    headers.put(key, value)
                }
            }
        //添加自定义的
        val addHeaders = mutableMapOf<String, String>()
        // Each existing header is copied and then cleared from the builder so it is re-added once
        // from the merged map. request.header yields only the last value, so a repeated header
        // collapses to one.
        request.headers().names().forEach {
            addHeaders[it] = request.header(it).orEmpty()
            builder.removeHeader(it)
        }
        addHeaders.forEach { (key, value) -> headers[key] = value }
        headers.forEach { (key, value) -> builder.addHeader(key, value) }
        //只是作为内部自定义的
        val newService = builder
            .removeHeader("KEY_HEADER_VERSION")
            .removeHeader("new_base_url")
            .method(request.method(), request.body())
            .build()
        // The merged map is reported only when common params exist, even if resolveHeaders
        // supplied headers.
        if (NetConfig.instance.commonParams.isNotEmpty()) {
            NetConfig.instance.errorHandler?.invoke("全局Headers: ")
            NetConfig.instance.errorHandler?.invoke(headers.toString())
        }
        return chain.proceed(newService)
    }
}
