/*
 * Collects a request's URL, method, headers and parameters in separate maps. asObservable then
 * hands the builder to HttpExecutor, parses the returned string into responseType and passes the
 * result through ResponseChecker. Setters return this so calls can be chained, and baseUrl, path
 * and responseType are read only when the request runs. Text parameters are normalised when added,
 * while image paths are checked only when the request is sent.
 */
package com.base.http;

import androidx.annotation.StringRes;

import com.alibaba.fastjson.JSON;
import com.base.base.BaseApplication;
import com.base.util.ListUtils2;
import com.base.util.net.JsonUtils;
import com.daltato.utils.text.TextHelper;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestBuilder<T> {

    public String httpMethod;
    private String baseUrl;
    private String path;
    private Type responseType;

    // 参数分为这几类
    private Map<String, String> params = new LinkedHashMap<>();
    private Map<String, List<String>> listParams = new HashMap<>();
    private Map<String, String> bodyParams =new HashMap<>();
    private Map<String, String> headers = new HashMap<>();

    private Map<String, String> images = new HashMap<>();
    private Map<String, String> videos = new HashMap<>();
    private Map<String, String> extras = new HashMap<>();


    public static <T> RequestBuilder<T> create() {
        return new RequestBuilder<>();
    }

    /**
     * If JsonUtils fails, fastjson is tried; a fastjson exception propagates and reaches
     * subscribers through onError.
     */
    private Object parseResponse(String json) throws Exception {
        try {
            return JsonUtils.fromJson2(json, this.responseType);
        } catch (Exception e) {
        }
        return JSON.parseObject(json, this.responseType);
    }

    public RequestBuilder<T> addParam(String key, String value) {
        // Non-empty values are trimmed, and null or empty values become TextHelper's empty string,
        // so the key is still sent.
        this.params.put(key, TextHelper.INSTANCE.isNonEmpty(value) ? value.trim() : TextHelper.INSTANCE.emptyString());
        return this;
    }

    public RequestBuilder<T> addListParam(String key, List<String> value) {
        // Null or empty lists are dropped, so no indexed keys are produced for them.
        if(!ListUtils2.isEmpty(value)){
            this.listParams.put(key, value);
        }

        return this;
    }

    public RequestBuilder<T> addHeader(String key, String value) {
        // Headers with empty values are skipped instead of being sent blank.
        if(TextHelper.INSTANCE.isNonEmpty(value)){
            this.headers.put(key, value);
        }

        return this;
    }

    public RequestBuilder<T> addImage(String key, String value) {
        // Paths are stored as given; HttpExecutor skips empty ones at send time.
        images.put(key, value);
        return this;
    }
    public RequestBuilder<T> addBodyParam(String key, String value) {
        // Unlike addParam, values here are not trimmed.
        bodyParams.put(key,(TextHelper.INSTANCE.isNonEmpty(value))? value : TextHelper.INSTANCE.emptyString());
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
    public Map<String, List<String>>getListParams() {
        return listParams;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getImages() {
        return images;
    }


    public String getMethod() {
        return httpMethod;
    }

    public String getPath() {
        return path;
    }

    public  Map<String, String> getBodyParams(){
        return this.bodyParams;
    }

    public Map<String, String> getVideos() {
        return videos;
    }


    public Observable<T> asObservable() {
        // The parse step returns Object and ResponseChecker is a raw Function, so the conversion
        // to T is unchecked.
        return HttpExecutor.request(this)
                .map(s -> parseResponse(s))
                .map(ResponseChecker.instance);
    }

    /** The name the API classes call asObservable() by. */
    public Observable<T> request() {
        return asObservable();
    }

    public RequestBuilder<T> setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;

        return this;
    }
    public RequestBuilder<T> setMethod(String httpMethod) {
        // Only "TYPE_GET" makes HttpExecutor send a GET; any other value sends a POST.
        this.httpMethod = httpMethod;
        return this;
    }


    public RequestBuilder<T> setResponseType(Type responseType) {
        this.responseType = responseType;
        return this;
    }



    public RequestBuilder<T> setPathRes(@StringRes int pathRes) {
        // Reads the string resource at call time through the application instance.
        path = BaseApplication.getInstance2().getString(pathRes);
        return this;
    }

    public RequestBuilder<T> setPath(String path) {
        this.path = path;
        return this;
    }

}
