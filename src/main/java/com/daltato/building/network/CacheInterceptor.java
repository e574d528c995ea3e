/*
 * Rewrites cache directives on both sides of a network exchange, based on connectivity checked
 * once before and once after the call. Online, the request must use the network and the reply is
 * marked cacheable for 10 seconds. Offline, the request may only be served from cache and the
 * reply allows stale data up to one hour.
 */
package com.daltato.building.network;

import com.base.util.net.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        if (NetworkUtils.isNetworkConnected()) {
            //有网络时,不缓存
            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
        } else {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();//无网络时间可强制使用缓存
        }
        Response response = chain.proceed(request);
        if (NetworkUtils.isNetworkConnected()) {
            int maxAge = 10; // 有网络时 设置缓存超时时间10个秒
            return response.newBuilder()
                    .removeHeader("Pragma")// 清除头信息
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            int maxStale = 60 * 60; // 无网络时间，设置超时为1小时
            return response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
    }
}
