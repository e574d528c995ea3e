/*
 * Builds three POST requests for release records and collected items. Each returns an RxJava
 * Observable of a Gson-parsed ApiResponse2. Although every call is tagged POST, all of its
 * parameters go through addUrlParam rather than addData. The calls keep no state between them.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.ListEntity
import com.daltato.machine.model.entity.MacDetailsEntity
import com.daltato.machine.model.entity.SortMacInfo
import io.reactivex.Observable

class MacListApi2 {
    companion object {
        fun modifyReleaseStatus(
            info: String?,
            mode: String?,
            open: Boolean
        ): Observable<ApiResponse2<List<MacDetailsEntity>?>> {
            // The Boolean is turned into a type code: open = true sends "0" and open = false sends
            // "1". Info and mode are forwarded unchanged, including null. The response is parsed
            // as a nullable list of MacDetailsEntity.
            return ApiConfig.build<ApiResponse2<List<MacDetailsEntity>?>>()
                .responseType(object : TypeToken<ApiResponse2<List<MacDetailsEntity>?>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_modify_my_release_info_status)
                .addUrlParam("info", info)
                .addUrlParam("mode", mode)
                .addUrlParam("type", if (open) "0" else "1")
                .toObservable()
        }


        fun getReleaseList(page: Int, mode: String?): Observable<ApiResponse2<List<MacDetailsEntity>?>> {
            // Fetches one page of release records. The page number is sent as its decimal string,
            // so page 3 becomes "3", alongside the raw mode value.
            return ApiConfig.build<ApiResponse2<List<MacDetailsEntity>?>>()
                .responseType(object : TypeToken<ApiResponse2<List<MacDetailsEntity>?>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_release_list)
                .addUrlParam("page", page.toString())
                .addUrlParam("mode", mode)
                .toObservable()
        }

        /**
         * 获取收藏列表
         */
        fun getCollectList(page: Int, mode: String?): Observable<ApiResponse2<ListEntity<SortMacInfo?>?>> {
            // Unlike getReleaseList, this response is parsed into a ListEntity wrapper of nullable
            // SortMacInfo items, not into a bare list.
            return ApiConfig.build<ApiResponse2<ListEntity<SortMacInfo?>?>>()
                .responseType(object : TypeToken<ApiResponse2<ListEntity<SortMacInfo?>?>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_collect_list)
                .addUrlParam("page", page.toString())
                .addUrlParam("mode", mode)
                .toObservable()
        }
    }
}
