/*
 * Singleton RxJava mapping stage applied after parsing; apply returns its input unchanged,
 * whatever its type.
 */
package com.base.http;

import io.reactivex.functions.Function;

public final class ResponseChecker implements Function {
    public static final  ResponseChecker instance = new ResponseChecker();

    private ResponseChecker() {
    }

    @Override
    public final Object apply(Object data) throws Exception {
        if (data instanceof ApiResponse2) {
            ApiResponse2 response = (ApiResponse2) data;
        }

        return data;
    }
}
