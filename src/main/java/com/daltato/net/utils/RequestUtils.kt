/*
 * Turns the shared RequestFactory builder into one-shot HTTP calls: GET, DELETE, form-encoded POST
 * and PUT, and multipart POST. Each call resolves the URL, sends the params and headers, executes
 * the request, and throws ApiException with the status code on any unsuccessful response.
 * Successful bodies are parsed into the caller's Type by one shared Gson instance, returned as
 * text, or handed back raw. The headers map has two jobs: it is sent with the request, and it is
 * read for an optional base URL.
 */
package com.daltato.net.utils

import com.google.gson.Gson
import com.daltato.net.RequestFactory
import com.daltato.net.exception.ApiException
import okhttp3.ResponseBody
import java.io.File
import java.io.Reader
import java.lang.reflect.Type

object RequestUtils {
    /**
     * Built once and reused by every parsing method.
     */
    private val gson: Gson = Gson().newBuilder().create()
    /**
     * The result is cast to T unchecked, so a T that does not match type only fails where the
     * caller uses the value.
     */
    private fun<T> fromJson(reader: Reader?, type: Type): T {
        return gson.fromJson(reader, type)
    }

    // Relative URLs are joined to the base URL given under "new_base_url", if present.
    private fun resolveUrl(url: String, headers: Map<String, String>): String {
        // Absolute URLs are returned untouched, even when a base is supplied.
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return url
        }
        if (headers.containsKey("new_base_url")) {
            val base = headers["new_base_url"] ?: ""
            return "${base.trimEnd('/')}/${url.trimStart('/')}"
        }
        // With no base, a relative URL is passed to the factory as it is.
        return url
    }

    suspend fun <T> doGet(
        url: String,
        params: Map<String, String> = mapOf(),
        headers: Map<String, String> = mapOf(),
        type: Type
    ): T {
        // The full headers map is sent, so any "new_base_url" entry is also sent as a request
        // header.
        val response = RequestFactory.instance.createRequest("GET")
            .url(resolveUrl(url, headers))
            .setParams(params)
            .setHeaders(headers)
            .execute()
        // The status is checked before the body is touched, so an error body is never read or
        // parsed.
        if (!response.isSuccessful) {
            throw ApiException.create(response.code())
        }
        // The body is read as a character stream straight into Gson, without first being buffered
        // as a string.
        return fromJson(response.body()?.charStream(), type)
    }

    suspend fun doGetString(
        url: String,
        params: Map<String, String> = mapOf(),
        headers: Map<String, String> = mapOf()
    ): String {
        val response = RequestFactory.instance.createRequest("GET")
            .url(resolveUrl(url, headers))
            .setParams(params)
            .setHeaders(headers)
            .execute()
        if (!response.isSuccessful) {
            throw ApiException.create(response.code())
        }
        // A missing body gives an empty string rather than null.
        return response.body()?.string() ?: ""
    }

    /**
     * Unlike the other methods, params and headers have no defaults here.
     */
    suspend fun doGetFile(
        url: String,
        params: Map<String, String>,
        headers: Map<String, String>
    ): ResponseBody? {
        val response = RequestFactory.instance.createRequest("GET")
            .url(resolveUrl(url, headers))
            .setParams(params)
            .setHeaders(headers)
            .execute()
        if (!response.isSuccessful) {
            throw ApiException.create(response.code())
        }
        // The body is returned unread, and OkHttp expects the caller to close it once the content
        // has been consumed.
        return response.body()
    }

    suspend fun <T> doDelete(
        url: String,
        params: Map<String, String> = mapOf(),
        headers: Map<String, String> = mapOf(),
        type: Type
    ): T {
        val response = RequestFactory.instance.createRequest("DELETE")
            .url(resolveUrl(url, headers))
            .setParams(params)
            .setHeaders(headers)
            .execute()
        if (!response.isSuccessful) {
            throw ApiException.create(response.code())
        }
        return fromJson(response.body()?.charStream(), type)
    }

    suspend fun <T> doPostFile(
        url: String,
        params: Map<String, String> = mapOf(),
        headers: Map<String, String> = mapOf(),
        body: Map<String, String> = mapOf(),
        file: File,
        type: Type
    ): T {
        // The content type is set before the body fields and the file are added to the multipart
        // request.
        val response = RequestFactory.instance.createRequest("POST")
            .contentType("multipart/form-data;charset=utf-8")
            .url(resolveUrl(url, headers))
            .setParams(params)
            .setHeaders(headers)
            .setBody(body)
            .setFile(file)
            .execute()
        if (!response.isSuccessful) {
            throw ApiException.create(response.code())
        }
        return fromJson(response.body()?.charStream(), type)
    }

    suspend fun <T> doPostForm(
        url: String,
        params: Map<String, String> = mapOf(),
        headers: Map<String, String> = mapOf(),
        body: Map<String, String> = mapOf(),
        type: Type
    ): T {
        val response = RequestFactory.instance.createRequest("POST")
            .contentType("application/x-www-form-urlencoded;charset=utf-8")
            .url(resolveUrl(url, headers))
            .setParams(params)
            .setHeaders(headers)
            .setBody(body)
            .execute()
        if (!response.isSuccessful) {
            throw ApiException.create(response.code())
        }
        return fromJson(response.body()?.charStream(), type)
    }

    suspend fun <T> doPutForm(
        url: String,
        params: Map<String, String> = mapOf(),
        headers: Map<String, String> = mapOf(),
        body: Map<String, String> = mapOf(),
        type: Type
    ): T {
        // This matches doPostForm except that it uses the PUT method.
        val response = RequestFactory.instance.createRequest("PUT")
            .contentType("application/x-www-form-urlencoded;charset=utf-8")
            .url(resolveUrl(url, headers))
            .setParams(params)
            .setHeaders(headers)
            .setBody(body)
            .execute()
        if (!response.isSuccessful) {
            throw ApiException.create(response.code())
        }
        return fromJson(response.body()?.charStream(), type)
    }
}
