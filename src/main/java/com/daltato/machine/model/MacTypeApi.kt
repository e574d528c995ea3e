/*
 * Builds the GET request for the list of machine types and returns it as an Observable.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.MacTypeEntity
import io.reactivex.Observable

class MacTypeApi {

    private class MacTypeListType : TypeToken<ApiResponse2<List<MacTypeEntity>>>()

    companion object {

        /**
         * Takes no parameters; the list TypeToken lets Gson build List<MacTypeEntity> inside the
         * response.
         */
        fun requestMacTypes(): Observable<ApiResponse2<List<MacTypeEntity>>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<List<MacTypeEntity>>>()
                    .responseType(MacTypeListType().type)
                    .tag(RequestBuilder.GET_TYPE)
                    .url(R.string.machine_api_mac_type)
                    .toObservable()
        }

    }

}
