/*
 * Builds an RxJava Observable request that sends the given action as a parameter to the path in
 * the core_api_app_config string resource, with the response read as a String.
 */
package com.base.address

import com.base.http.R
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

object ActionRequest {
    fun fetchAction(action: String?): Observable<String> =
        CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(ActionTypeToken().type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.core_api_app_config)
            .addParam("action", action)
            .asObservable()

    /**
     * Subclassing TypeToken records String as the reflected type passed to setResponseType.
     */
    class ActionTypeToken : TypeToken<String>()
}
