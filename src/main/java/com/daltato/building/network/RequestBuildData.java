/*
 * Collects the pieces of one HTTP call through chained setters. On request() it builds an OkHttp
 * client and a Retrofit service, then hands itself to RequestExecutor, which reads the maps and
 * getters below. The raw reply string is parsed into responseType and passed through
 * ResponseChecker. The OkHttp builder is a static field shared by every instance and replaced by
 * each create(), so one instance's create() and request() must not be interleaved with another's
 * create().
 */
package com.daltato.building.network;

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

public class RequestBuildData<T> {

    /**
     * Plain form fields; RequestExecutor also writes flattened listParams into this map as key[0],
     * key[1] and so on.
     */
    protected Map<String, String> params = new HashMap<>();
    protected Map<String, List<String>> listParams = new HashMap<>();
    /**
     * Sent as a separate argument to the POST call, not as multipart parts.
     */
    protected Map<String, String> bodyParams = new HashMap<>();
    private Map<String, String> headers = new HashMap<>();
    /**
     * Maps a form field name to a local file path; each file is read and attached as an image
     * part.
     */
    private Map<String, String> imageParams = new HashMap<>();
    private Map<String, String> videoParams = new HashMap<>();
    private Map<String, String> cacheParams = new HashMap<>();
    private ApiService apiService;
    private String path;
    private String baseUrl;
    public String method;

    /**
     * When true, request() adds CacheInterceptor and RequestExecutor calls postWithCache whatever
     * the method.
     */
    boolean useCache = false;

    private Retrofit retrofit;
    private OkHttpClient client;

    private Type responseType;

    static OkHttpClient.Builder clientBuilder;
    /**
     * Only this exact value selects GET; any other method, null included, is sent as POST.
     */
    public static String TYPE_GET = "TYPE_GET";


    public static  <T> RequestBuildData<T> create(){
        RequestBuildData inst = new RequestBuildData();
        clientBuilder = new OkHttpClient.Builder();
        return inst;
    }

    /**
     * Tries JsonUtils first and falls back to fastjson with the same type; if both throw, the
     * fallback's exception reaches the Observable as an error.
     */
    private Object parseResponse(String data) throws Exception{
        try {

            return JsonUtils.fromJson2(data, responseType);
        } catch (Exception e){
           return  JSON.parseObject(data,responseType);
        }
    }


    /**
     * Skips values TextHelper counts as empty and stores the rest trimmed, so " a " is sent as
     * "a"; a repeated key overwrites the earlier value.
     */
    public RequestBuildData<T> param(String key, String value){
        if(TextHelper.INSTANCE.isNonEmpty(value)){
            params.put(key, value.trim());
        }
        return this;
    }

    public Map<String, List<String>> getListParams() {
        return listParams;
    }

    public Map<String, String> getParams() {
        return params;
    }



    public Map<String, String> getImageParams() {
        return imageParams;
    }

    ApiService getApiService() {
        return apiService;
    }

    public String getMethod() {
        return method;
    }

    String getBaseUrl(){
        return baseUrl;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }

    public Map<String,String> getVideoParams() {
        return videoParams;
    }


    public Observable<T> request(){

        LogUtils.logObject(getBaseUrl()+path);
        // The builder comes from the latest create() and keeps what is added here, so call
        // create() again before each request().
        clientBuilder.addInterceptor(new HeaderInterceptor(headers))
                .connectTimeout(30, TimeUnit.SECONDS);
        if(useCache) clientBuilder.addNetworkInterceptor(new CacheInterceptor());

        client = clientBuilder.build();
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
         apiService = retrofit.create(ApiService.class);
         // The call runs synchronously when subscribed; each emitted string is parsed and then
         // checked.
         return RequestExecutor.execute(this)
                 .map(data -> parseResponse(data))
                 .map(ResponseChecker.INSTANCE);
    }


    public RequestBuildData<T> baseUrl(String baseUrl){
        this.baseUrl = baseUrl;
        return this;
    }

    public RequestBuildData<T> type(String method){
        this.method = method;
        return this;
    }

    public RequestBuildData<T> responseType(Type type){
        this.responseType = type;
        return this;
    }

    /**
     * Uses the resource's text as the request path; needs BaseApplication's instance to exist.
     */
    public RequestBuildData<T> titleRes(@StringRes int resId){

        path = BaseApplication.getInstance2().getString(resId);
        return this;
    }

    public RequestBuildData<T> path(String path){
        this.path = path;
        return this;
    }


}
