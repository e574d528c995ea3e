/*
 * Declares a Retrofit service with one method per HTTP verb. Each method takes the target URL
 * through @Url, headers through @HeaderMap and query parameters through @QueryMap, so one
 * interface can reach any endpoint. Every method returns Call<ResponseBody>, which hands back the
 * raw body unparsed.
 */
package com.daltato.net.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HttpApi {

    @PUT
    fun put(
        @HeaderMap headerMap: Map<String, String>,
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseBody>

    @DELETE
    fun delete(
        @HeaderMap headerMap: Map<String, String>,
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Call<ResponseBody>

    /**
     * Uses the same verb as post but takes a MultipartBody, so form fields and file parts go out
     * as multipart data.
     */
    @POST
    fun postForm(
        @HeaderMap headerMap: Map<String, String>,
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Body body: MultipartBody
    ): Call<ResponseBody>

    @POST
    fun post(
        @HeaderMap headerMap: Map<String, String>,
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @Body body: RequestBody
    ): Call<ResponseBody>


    @GET
    fun get(
        @HeaderMap headerMap: Map<String, String>,
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Call<ResponseBody>
}
