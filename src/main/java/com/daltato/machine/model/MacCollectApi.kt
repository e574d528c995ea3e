/*
 * Builds the single POST request that adds or removes a collected item and returns its
 * string-result response as an Observable.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import io.reactivex.Observable

class MacCollectApi {

    private class CollectResultType : TypeToken<ApiResponse2<String>>()

    companion object {
        /**
         * isCollect becomes the "type" field: true sends "1" and false sends "2". id and mode go
         * as body data unchanged, even when null.
         */
        fun requestCollect(id: String?, mode: String?, isCollect: Boolean): Observable<ApiResponse2<String>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<String>>()
                    .responseType(CollectResultType().type)
                    .tag(RequestBuilder.POST_TYPE)
                    .url(R.string.machine_api_mac_collect)
                    .addData("id", id)
                    .addData("mode", mode)
                    .addData("type", if (isCollect) "1" else "2")
                    .toObservable()

        }
    }

}
