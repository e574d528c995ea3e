/*
 * OkHttp interceptor that sends each request to the cache when offline and to the network when
 * online, then rewrites the response Cache-Control header so the reply can be stored and served
 * later.
 */
package com.daltato.machine.http;

import com.base.util.net.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Use the cache when offline, the network otherwise
        if (!NetworkUtils.isNetworkConnected()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        } else {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        }
        Response response = chain.proceed(request);
        if (NetworkUtils.isNetworkConnected()) {
            int maxAge = 10;
            response = response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=" + maxAge).build();
        } else {
            int maxStale = 3600;
            response = response.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale).build();
        }
        return response;
    }
}
