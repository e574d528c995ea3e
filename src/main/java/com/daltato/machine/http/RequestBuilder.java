/*
 * Collects everything one HTTP request needs through chained setters. toObservable then builds a
 * fresh OkHttp client and Retrofit ApiService and passes the builder to RequestExecutor, which
 * reads the parameter maps back through the getters. The raw JSON string that comes back is parsed
 * into responseType. baseUrl, url and responseType must be set before toObservable, and nothing is
 * sent until the returned Observable is subscribed.
 */
package com.daltato.machine.http;

import androidx.annotation.StringRes;

import com.alibaba.fastjson.JSON;
import com.base.base.BaseApplication;
import com.base.http.ApiService;
import com.base.http.HeaderInterceptor;
import com.base.util.net.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daltato.utils.LogUtils;
import com.daltato.utils.text.TextHelper;

import okhttp3.OkHttpClient;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestBuilder<T> {

    /**
     * Compared with tag by RequestExecutor: GET_TYPE selects a GET, while any other tag, POST_TYPE
     * included, is sent as a POST.
     */
    public static String POST_TYPE = "TYPE_POSE";
    public static String GET_TYPE = "TYPE_GET";

    protected Map<String, String> dataParams = new HashMap<>();
    protected Map<String, String> commonParams = new HashMap<>();
    protected Map<String, List<String>> listParams = new HashMap<>();
    protected Map<String, String> urlParams = new HashMap<>();
    private Map<String, String> headers = new HashMap<>();
    private Map<String, String> imageParams = new HashMap<>();
    private Map<String, String> videoParams = new HashMap<>();
    private Map<String, String> cacheParams = new HashMap<>();
    private OkHttpClient okHttpClient;
    /**
     * When true, toObservable adds CacheInterceptor and RequestExecutor sends through
     * postWithCache instead of the get or post calls.
     */
    boolean useCache = false;
    private ApiService service;
    private Retrofit retrofit;
    private String baseUrl;
    private String url;
    public String tag;
    private Type responseType;


    public static <T> RequestBuilder<T> create() {
        return new RequestBuilder<>();
    }


    /**
     * Tries JsonUtils.fromJson2 first and falls back to fastjson's JSON.parseObject on any
     * exception; an exception from the fallback reaches subscribers as an error.
     */
    private Object parseResponse(String t) throws Exception {
        try {
            return JsonUtils.fromJson2(t, responseType);
        } catch (Exception e) {
            return JSON.parseObject(t, responseType);
        }
    }


    /**
     * Values that TextHelper.isNonEmpty rejects are dropped; kept values are trimmed, and a
     * repeated key replaces the earlier value.
     */
    public RequestBuilder<T> addData(String key, String value) {
        if (TextHelper.INSTANCE.isNonEmpty(value)) {
            dataParams.put(key, value.trim());
        }
        return this;
    }

    /**
     * Same filter as addData, but the value is stored untrimmed.
     */
    public RequestBuilder<T> addCommonParam(String key, String value) {
        if (TextHelper.INSTANCE.isNonEmpty(value)) {
            commonParams.put(key, value);
        }
        return this;
    }

    /**
     * Headers and images are stored without any check; an image value is a file path that is read
     * only when the request runs.
     */
    public RequestBuilder<T> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RequestBuilder<T> addImage(String key, String value) {
        imageParams.put(key, value);
        return this;
    }

    public RequestBuilder<T> addUrlParam(String key, String value) {
        if (TextHelper.INSTANCE.isNonEmpty(value)) {
            this.urlParams.put(key, value);
        }
        return this;
    }

    /**
     * The getters hand out the live maps, and RequestExecutor writes flattened list entries
     * straight into dataParams.
     */
    public Map<String, List<String>> getListParams() {
        return listParams;
    }

    public Map<String, String> getDataParams() {
        return dataParams;
    }

    public Map<String, String> getCommonParams() {
        return commonParams;
    }

    public Map<String, String> getImageParams() {
        return imageParams;
    }

    public Map<String, String> getVideoParams() {
        return videoParams;
    }

    ApiService getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    String getBaseUrl() {
        return baseUrl;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Observable<T> toObservable() {
        LogUtils.logObject(getBaseUrl() + url);

        // Interceptors and settings go onto a builder owned by this request.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // HeaderInterceptor receives the headers map, and each of the connect, read and write
        // timeouts is 30 seconds.
        clientBuilder.addInterceptor(new HeaderInterceptor(this.headers))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        if (useCache) {
            clientBuilder.addNetworkInterceptor(new CacheInterceptor());
        }

        okHttpClient = clientBuilder.build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // service must be set before execute, because RequestExecutor's callback calls
        // getService(); Observable.create runs that callback only on subscription, so the HTTP
        // call happens then.
        service = retrofit.create(ApiService.class);
        return RequestExecutor.execute(this)
                .map(this::parseResponse)
                .map(PassThroughFunction.INSTANCE);
    }

    public RequestBuilder<T> baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RequestBuilder<T> tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 解析的类型
     */
    public RequestBuilder<T> responseType(Type responseType) {
        this.responseType = responseType;
        return this;
    }

    /**
     * The path comes from a string resource, and Retrofit resolves it against baseUrl, which
     * Retrofit requires to end with a slash.
     */
    public RequestBuilder<T> url(@StringRes int resId) {
        this.url = BaseApplication.getInstance2().getString(resId);
        return this;
    }

}
