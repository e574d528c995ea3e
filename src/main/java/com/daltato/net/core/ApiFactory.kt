/*
 * Lazily builds one shared Retrofit HttpApi over a single OkHttpClient that adds header and
 * logging interceptors and uses 20-second connect and read timeouts; RequestExecutor reaches it
 * through instance.getApi().
 */
package com.daltato.net.core

import com.daltato.net.NetConfig
import com.daltato.net.api.HttpApi
import com.daltato.net.intercept.HeaderInterceptor
import com.daltato.net.intercept.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * HttpApi工厂
 *
 * **/

class ApiFactory private constructor() {

    private var api: HttpApi? = null

    private val client: OkHttpClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        OkHttpClient
            .Builder()
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LoggingInterceptor())
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }


    fun getApi(): HttpApi {
        if (api == null) {
            synchronized(this) {
                if (api == null) {
                    Retrofit.Builder()
                        .client(client)
                        .run {
                            // NetConfig.baseUrl is read only on the first call, so it must be set
                            // beforehand; later changes do not reach the cached api, and
                            // Retrofit's build throws if no base URL was given.
                            NetConfig.baseUrl?.let { baseUrl(it) }
                            api = this.build().create(HttpApi::class.java)
                        }
                }
            }
        }
        return api!!
    }

    companion object {
        val instance: ApiFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiFactory()
        }
    }
}
