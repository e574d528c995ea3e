/*
 * Declares a chainable request builder: each setter returns a Request so calls can be chained, and
 * execute sends the assembled request, returning Retrofit's raw response or throwing ApiException
 * or IOException.
 */
package com.daltato.net

import com.daltato.net.exception.ApiException
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 请求接口
 * 如果当前系统架构的请求不满足复用
 * 可以在当前接口的基础上实现
 * **/
interface Request {

    fun setMethod(method: String): Request

    fun setBody(map: Map<String, String>): Request

    fun contentType(type: String): Request

    fun setFile(file: File?): Request

    fun setHeaders(map: Map<String, String>): Request

    fun setParams(map: Map<String, String>): Request

    @Throws(ApiException::class, IOException::class)
    suspend fun execute(): Response<ResponseBody>

    fun url(url: String): Request

}
