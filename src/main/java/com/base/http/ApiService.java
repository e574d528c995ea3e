package com.base.http;

import e.b0;
import e.d0;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Asks for a public cache of one hour (3600 s) on this POST.
     */
    @Headers({"Cache-Control: public, max-age=3600"})
    @POST
    Call<d0> postWithCache(@Url String url, @Body b0 body);

    /**
     * queryMap goes into the URL query string, and body carries the form.
     */
    @POST
    Call<d0> post(@Url String url, @QueryMap Map<String, String> queryMap, @Body b0 body);

    @GET
    Call<d0> get(@Url String url, @QueryMap Map<String, String> queryMap);
}
