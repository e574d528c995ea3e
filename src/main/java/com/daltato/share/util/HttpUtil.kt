package com.daltato.share.util

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends asynchronous GET requests through a single OkHttpClient, created on first use under a
 * lock. Results reach the given Callback on OkHttp's own threads.
 */
object HttpUtil {
    private val clientLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClient()
        }

    fun get(url: String, callback: Callback) {
        val request = Request.Builder().get().url(url).build()
        getClient().newCall(request).enqueue(callback)
    }

    private fun getClient(): OkHttpClient {
        return clientLazy.value
    }
}
