/*
 * Turns the values a RequestData collected into one blocking Retrofit call. execute reads method,
 * url and content type from the data Bundle with defaults, filters fields, body params and headers
 * through nonBlankParams, then picks a private helper by exact match on method and content type.
 * Each helper builds an OkHttp body where one is needed and calls the shared HttpApi from
 * ApiFactory; unsupported combinations throw ApiException with codes -1, -2 or -3.
 */
package com.daltato.net.core

import com.daltato.net.NetConfig
import com.daltato.net.api.RequestData
import com.daltato.net.exception.ApiException
import java.io.File
import java.io.IOException
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 *请求的具体执行类
 * **/

class RequestExecutor{


    /**
     * GET形式的请求
     * 内含参数的请求不可在此发起
     * **/
    @Throws(IOException::class)
    private fun get(
        headers: Map<String, String>,
        url: String,
        fields: Map<String, String>
    ): Response<ResponseBody> {
        // Retrofit's Call.execute runs synchronously on the calling thread; it throws IOException
        // on network failure, while HTTP error statuses come back as a Response.
        return ApiFactory.instance.getApi().get(headers, url, fields).execute()
    }

    /**
     * PUT JSON请求
     * **/
    @Throws(IOException::class)
    private fun putJson(
        headers: Map<String, String>,
        url: String,
        fields: Map<String, String>,
        params: String
    ): Response<ResponseBody> {
        val jsonBody = RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), params)
        return ApiFactory.instance.getApi().put(headers, url, fields, jsonBody).execute()
    }

    /**
     * Copies into a new map, skipping empty keys, the new_base_url entry and null values (callers
     * cast maps of nullable values). Values are kept even when empty.
     */
    private fun nonBlankParams(data: Map<String, String>): Map<String, String> {
        // Example: the entries "" to x, new_base_url to h and a to an empty string yield only a
        // mapped to the empty string.
        val fields = mutableMapOf<String, String>()
        data.forEach { (key, value) ->
            if (key.isEmpty() || key == "new_base_url" || (value as String?) == null) return@forEach
            fields[key] = value
        }
        return fields
    }


    /**
     * PUT Form请求
     *  **/
    @Throws(IOException::class)
    private fun putForm(
        headers: Map<String, String>,
        url: String,
        fields: Map<String, String>,
        params: Map<String, String>
    ): Response<ResponseBody> {
        // Each entry becomes one form field; an empty map gives an empty form body.
        val body = FormBody.Builder().apply {
            params.forEach { (key, value) ->
                this.add(key, value)
            }
        }.build()
        return ApiFactory.instance.getApi().put(headers, url, fields, body).execute()
    }


    /**
     * POST的JSON形式请求
     * @param headers 请求头
     * @param url 请求地址
     * @param fields 请求路径相对路径后面的字段
     * @param params 请求体
     * **/

    @Throws(IOException::class)
    private fun postJson(
        headers: Map<String, String>,
        url: String,
        fields: Map<String, String>,
        params: String
    ): Response<ResponseBody> {
        val jsonBody = RequestBody.create(MediaType.parse(CONTENT_TYPE_JSON), params)
        return ApiFactory.instance.getApi().post(headers, url, fields, jsonBody).execute()
    }

    /**
     * POST form表单的请求
     * **/
    @Throws(IOException::class)
    private fun postForm(
        headers: Map<String, String>,
        url: String,
        fields: Map<String, String>,
        params: Map<String, String>
    ): Response<ResponseBody> {
        // Params arrive here already filtered by nonBlankParams in execute.
        val rb = FormBody.Builder().apply {
            params.forEach { (key, value) ->
                add(key, value)
            }
        }.build()
        return ApiFactory.instance.getApi().post(headers, url, fields, rb).execute()
    }

    @Throws(IOException::class)
    private fun delete(
        headers: Map<String, String>,
        url: String,
        fields: Map<String, String>
    ): Response<ResponseBody> {
        // Like get, DELETE sends no body; only headers, url and fields reach the api.
        return ApiFactory.instance.getApi().delete(headers, url, fields).execute()
    }

    /**
     * 上传的Form请求
     * **/

    @Throws(IOException::class)
    private fun upload(
        headers: Map<String, String>,
        file: File,
        url: String,
        fields: Map<String, String>,
        params: Map<String, String>
    ): Response<ResponseBody> {
        // Filtered params become plain form-data parts ahead of the file part.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        nonBlankParams(params).forEach {
            builder.addFormDataPart(it.key, it.value)
        }
        val mediaType = MediaType.parse("image/*")
        val requestBody = RequestBody.create(mediaType, file)
        // The file always goes under the form field name file, carrying its own file name.
        val part = MultipartBody.Part.createFormData("file", file.name ?: "", requestBody)
        val body = builder.addPart(part).build()
        // Multipart uploads go through HttpApi.postForm, not post.
        return ApiFactory.instance.getApi().postForm(headers, url, fields, body).execute()
    }

    @Throws(ApiException::class, IOException::class)
    fun execute(
        builder: RequestData
    ): Response<ResponseBody> {

        // Defaults apply only when RequestImpl stored no value: no method means GET, no url means
        // NetConfig.baseUrl, no content type means the URL-encoded form type.
        val method = builder.getData().getString("method", "GET")
        val url = builder.getData().getString("url", NetConfig.baseUrl)
        val contentType = builder.getData().getString(
            "content-type",
            "application/x-www-form-urlencoded;charset=utf-8"
        )
        // getFields returns what setParams stored and getParams returns what setBody stored, so
        // fields and params here swap names relative to the builder.
        val fields = nonBlankParams(builder.getFields())
        val params = nonBlankParams(builder.getParams())
        val headers = nonBlankParams(builder.getHeaders())
        // Only read for the JSON content types; without a json_string the setBody map is sent as
        // a JSON object.
        val json = builder.getData().getString("json_string") ?: JSONObject(params).toString()

        // Method matching is exact and case-sensitive, so post in lower case falls to the else
        // branch with code -1.
        return when (method) {
            HTTP_POST -> {
                // Content types must equal the constants, charset suffix included:
                // application/json alone throws code -2.
                when (contentType) {
                    CONTENT_TYPE_JSON -> postJson(headers, url, fields, json)
                    CONTENT_TYPE_FORM -> postForm(headers, url, fields, params)
                    CONTENT_TYPE_UPLOAD -> {
                        // A POST upload without a file fails with code -3 before any network call.
                        builder.getFile()?.run {
                            upload(headers, this, url, fields, params = params)
                        } ?: throw ApiException.create(-3, "file can not be null")
                    }
                    else -> throw ApiException.create(-2, "no such content type: $contentType")
                }
            }
            // GET and DELETE ignore content type, body params, json and file.
            HTTP_GET -> get(headers, url, fields)
            HTTP_DELETE -> delete(headers, url, fields)
            // PUT supports JSON and form bodies but not multipart upload, which throws code -2.
            HTTP_PUT -> {
                when (contentType) {
                    CONTENT_TYPE_JSON -> putJson(headers, url, fields, json)
                    CONTENT_TYPE_FORM -> putForm(headers, url, fields, params)
                    else -> throw ApiException.create(-2, "no such content type: $contentType")
                }
            }
            else -> throw ApiException.create(-1, "no such method: $method")
        }
    }

    /**
     * execute compares method and content type against these exact strings, so callers need to
     * pass them unchanged.
     */
    companion object {
        const val HTTP_GET = "GET"
        const val HTTP_POST = "POST"
        const val HTTP_PUT = "PUT"
        const val HTTP_DELETE = "DELETE"
        const val CONTENT_TYPE_JSON = "application/json;charset=utf-8"
        const val CONTENT_TYPE_FORM = "application/x-www-form-urlencoded;charset=utf-8"
        const val CONTENT_TYPE_UPLOAD = "multipart/form-data;charset=utf-8"
    }

}
