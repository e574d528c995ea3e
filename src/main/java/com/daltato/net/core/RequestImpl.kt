/*
 * Implements both the chainable Request and the RequestData view that RequestExecutor reads:
 * method, url and content type live in a Bundle, headers, fields and body params in three maps,
 * plus an optional file. Setters mutate this one instance and return it, and execute hands the
 * instance to a new RequestExecutor.
 */
package com.daltato.net.core

import android.os.Bundle
import com.daltato.net.Request
import com.daltato.net.api.RequestData
import com.daltato.net.exception.ApiException
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

class RequestImpl private constructor() : Request, RequestData {

    /**
     * Its keys url, method and content-type are the ones RequestExecutor.execute reads.
     */
    private val data = Bundle()

    private val headers = mutableMapOf<String, String>()

    /**
     * Filled by setParams but exposed as getFields; body below is filled by setBody and exposed as
     * getParams.
     */
    private val params = mutableMapOf<String, String>()

    private val body = mutableMapOf<String, String>()

    private var file: File? = null

    override fun getData(): Bundle {
        return data
    }

    override fun getFile(): File? {
        return file
    }


    override fun getFields(): Map<String, String> {
        return params
    }

    override fun getParams(): Map<String, String> {
        return body
    }

    override fun getHeaders(): Map<String, String> {
        return headers
    }

    /**
     * 本地执行使用的执行器
     * **/

    private fun createExecutor(): RequestExecutor {
        return RequestExecutor()
    }

    /**
     * 发起请求
     * **/

    @Throws(ApiException::class, IOException::class)
    override suspend fun execute(): Response<ResponseBody> {
        // A fresh executor runs each call. RequestExecutor.execute blocks, and nothing here switches threads, so
        // the suspend modifier alone does not move the work off the caller.
        return createExecutor().execute(this)
    }

    override fun url(url: String): Request {
        // Empty strings are ignored, so an earlier value or the executor's default stays in force.
        if (url.isNotEmpty())
            data.putString("url", url)
        return this
    }

    override fun setMethod(method: String): Request {
        if (method.isNotEmpty())
            data.putString("method", method)
        return this
    }

    /**
     * Empty keys are skipped and a repeated key overwrites the earlier value; values are kept even
     * when empty.
     */
    override fun setBody(parameters: Map<String, String>): Request {
        parameters.forEach { (key, value) ->
            if (key.isEmpty()) return@forEach
            body[key] = value
        }
        return this
    }

    override fun setParams(parameters: Map<String, String>): Request {
        parameters.forEach { (key, value) ->
            if (key.isEmpty()) return@forEach
            params[key] = value
        }
        return this
    }

    override fun contentType(contentType: String): Request {
        if (contentType.isNotEmpty())
            data.putString("content-type", contentType)
        return this
    }

    override fun setHeaders(headers: Map<String, String>): Request {
        headers.forEach { (key, value) ->
            if (key.isEmpty()) return@forEach
            this.headers[key] = value
        }
        return this
    }

    /**
     * Passing null clears a file set earlier.
     */
    override fun setFile(file: File?): Request {
        this.file = file
        return this
    }


    companion object {
        fun create(): Request {
            return RequestImpl()
        }
    }
}
