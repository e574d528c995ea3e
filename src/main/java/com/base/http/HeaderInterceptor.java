package com.base.http;

import com.daltato.utils.LogUtils;

import e.a0;
import e.c0;
import e.u;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

/**
 * 自定义拦截器
 */
public class HeaderInterceptor implements u {

    /**
     * A null or empty map adds nothing.
     */
    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public c0 intercept(u.a_2 chain) throws IOException {
        a0.a_2 builder = chain.request().g();
        LogUtils.logMap("head",headers);
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                builder.a(headerKey, headers.get(headerKey)).b();
            }
        }


        return chain.a(builder.b());
    }
}
