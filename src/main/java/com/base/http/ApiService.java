/*
 * Retrofit endpoints whose path comes with each call through @Url and is resolved against the base
 * URL. get sends its map as query parameters, post sends its map as query parameters beside the
 * body, and postWithCache adds a one-hour Cache-Control header.
 */
package com.base.http;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    @Headers({"Cache-Control: public, max-age=3600"})
    @POST
    Call<ResponseBody> postWithCache(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseBody> post(@Url String url, @QueryMap Map<String, String> queryMap, @Body RequestBody body);

    @GET
    Call<ResponseBody> get(@Url String url, @QueryMap Map<String, String> queryMap);
}
