/*
 * Builds the paged GET request for machine listings, filtered by mode, type, address and keywords,
 * and returns the list response as an Observable.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.ReleaseInfoEntity
import io.reactivex.Observable

class MacListApi {

    private class ReleaseListType : TypeToken<ApiResponse2<List<ReleaseInfoEntity>>>()

    companion object {

        /**
         * Only mode and page are required; page is turned into its decimal string, so page 2 sends
         * "2". type, addr and keywords may be null and are passed to addUrlParam unchanged.
         */
        fun requestMacList(mode: String, page: Int, type: String?, addr: String?, keywords: String?): Observable<ApiResponse2<List<ReleaseInfoEntity>>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<List<ReleaseInfoEntity>>>()
                    .responseType(ReleaseListType().type)
                    .tag(RequestBuilder.GET_TYPE)
                    .url(R.string.machine_api_get_mac_list)
                    .addUrlParam("mode", mode)
                    .addUrlParam("page", page.toString())
                    .addUrlParam("type", type)
                    .addUrlParam("addr", addr)
                    .addUrlParam("keywords", keywords)
                    .toObservable()

        }
    }

}
