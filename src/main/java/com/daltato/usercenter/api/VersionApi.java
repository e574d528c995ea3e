/*
 * Requests the latest version info for this client by sending system_type=android to a resource
 * path, leaving the HTTP method at the builder's default since none is set.
 */
package com.daltato.usercenter.api;

import com.base.util.net.CommonParamsRequest;
import com.google.gson.reflect.TypeToken;
import com.daltato.usercenter.R;

import io.reactivex.Observable;

public class VersionApi {
    public static Observable<String> getVersionInfo() {
        return CommonParamsRequest.<String>buildCommonParams()
                .setResponseType(new TypeToken<String>() {
                }.getType())
                .setPathRes(R.string.usercenter_api_get_version_info)
                .addParam("system_type", "android").asObservable();

    }
}
