/*
 * Stateless RxJava mapping, shared through INSTANCE, that returns whatever it receives;
 * RequestBuilder.toObservable applies it after parsing.
 */
package com.daltato.machine.http;

import io.reactivex.functions.Function;

public final class PassThroughFunction implements Function {
    public static final PassThroughFunction INSTANCE = new PassThroughFunction();

    private PassThroughFunction() {
    }

    @Override
    public final Object apply(Object t) {
        if (t instanceof ApiResponse2) {
            ApiResponse2 object = (ApiResponse2) t;
        }
        return t;
    }

}
