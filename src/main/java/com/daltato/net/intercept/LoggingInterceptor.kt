/*
 * OkHttp interceptor that collects the URL, headers and body of each request together with the
 * body of its response. After the response arrives, it sends the whole text to NetConfig's
 * errorHandler in one block. The request is forwarded unchanged, and the same response is
 * returned.
 */
package com.daltato.net.intercept

import com.daltato.net.NetConfig
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import kotlin.text.Charsets.UTF_8

class LoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //请求
        var tmpString = StringBuilder("\n")
        tmpString.append("request url: ", request.url(), "\n")
        request.headers()
            ?.let { headers ->
                tmpString.append(
                    "request headers: ", "\n[\n", headers.toString(),
                    "]\n"
                )
            }
        val body = request.body()
        body
            ?.let {
                val cache = Buffer()
                // The body is copied into a scratch buffer and decoded as UTF-8 whatever its
                // content type, so binary parts appear as raw text.
                it.writeTo(cache)
                it.contentType()
                tmpString.append("request body: ", cache.readString(UTF_8))
            }
        val responseBuilder = StringBuilder("\n")
        // Logging happens only after this returns, so a call that throws here logs nothing.
        val response = chain.proceed(request)
        response
            ?.let { _ ->
                val responseBody = response.body()
                responseBody?.let {
                    val source = it.source()
                    // This buffers the entire response body. Reading a clone leaves the buffered
                    // bytes in place for the caller to consume.
                    source.request(Long.MAX_VALUE)
                    var resString =
                        source.buffer().clone().readString(UTF_8)
                    responseBuilder.append(resString)
                }
            }
        with(NetConfig.instance) {
            errorHandler?.invoke("👇====request====👇")
            errorHandler?.invoke(tmpString.toString())
            errorHandler?.invoke("response: ")
            errorHandler?.invoke(responseBuilder.toString())
            errorHandler?.invoke("👆====END====👆")
        }
        return response
    }
}
