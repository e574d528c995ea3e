/*
 * OkHttp interceptor that copies each outgoing request, adds every entry of the given header map,
 * and passes the copy on.
 */
package com.base.http;

import com.daltato.utils.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * 自定义拦截器
 */
public class HeaderInterceptor implements Interceptor {

    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        LogUtils.logMap("head",headers);
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                // addHeader appends, so a header name already on the request is sent twice instead
                // of being replaced; a null or empty map leaves the request unchanged apart from
                // the log line.
                builder.addHeader(headerKey, headers.get(headerKey)).build();
            }
        }


        return chain.proceed(builder.build());
    }
}
