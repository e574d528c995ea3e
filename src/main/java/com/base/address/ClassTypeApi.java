/*
 * Builds two requests through the CommonParamsRequest builder, each typed to a raw String response
 * and returned as an Observable. postPoseType sends the given type as a parameter with method
 * "TYPE_POSE". getClassType sends no parameters with method "TYPE_GET". Both take their paths from
 * string resources.
 */
package com.base.address;

import com.base.http.R;
import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

public class ClassTypeApi {

    public static Observable<String> postPoseType(String type) {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.core_statistics_welfare_dialog_click)
                .addParam("type", type)
                .asObservable();
    }

    public static Observable<String> getClassType() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setMethod("TYPE_GET")
                .setPathRes(R.string.api_get_class_type)
                .asObservable();
    }

}
