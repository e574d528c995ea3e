/*
 * Builds the GET request for the server time; its path comes from the api_get_net_time string
 * resource and the body arrives as a raw String Observable.
 */
package com.base.viewmodel;

import com.base.http.R;
import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

public class NetTimeApi {

    public static Observable<String> getNetTime() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.api_get_net_time)
                .asObservable();
    }

}
