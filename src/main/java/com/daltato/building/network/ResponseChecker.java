/*
 * Serves as the last map step of every request and returns each value unchanged, whether or not it
 * is an ApiResponse2; one shared instance is used.
 */
package com.daltato.building.network;

import com.base.http.ApiResponse2;

import io.reactivex.functions.Function;

public final class ResponseChecker implements Function {

    public final static ResponseChecker INSTANCE = new ResponseChecker();

    private ResponseChecker(){

    }

    @Override
    public Object apply(Object o) throws Exception {
        if(o instanceof ApiResponse2){
            ApiResponse2 response = (ApiResponse2) o;
        }
        return o;
    }
}
