/*
 * Builds the home screen's three GET requests: the area-filtered home data, the share details and
 * the address plus user info for a phone and token. Each returns an Observable typed by its own
 * TypeToken, and all are independent, so they can be called in any order.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.AddressAndUserInfo
import com.daltato.machine.model.entity.HomeDataEntity
import com.daltato.machine.model.entity.ShareEntity
import io.reactivex.Observable

class MacHomeApi {

    /**
     * Each token pins the full ApiResponse2 generic type so Gson can read the nested payload
     * despite erasure.
     */
    private class HomeDataType : TypeToken<ApiResponse2<HomeDataEntity>>()

    private class ShareInfoType : TypeToken<ApiResponse2<ShareEntity>>()

    private class AddressAndUserInfoType : TypeToken<ApiResponse2<AddressAndUserInfo>>()

    companion object {

        /**
         * area is nullable and passed as a URL parameter as given, so a null area is handed to the
         * builder without any local default.
         */
        fun requestHomeData(area: String?): Observable<ApiResponse2<HomeDataEntity>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<HomeDataEntity>>()
                    .responseType(HomeDataType().type)
                    .tag(RequestBuilder.GET_TYPE)
                    .url(R.string.machine_api_mac_get_home_data)
                    .addUrlParam("area", area)
                    .toObservable()

        }

        /**
         * Takes no parameters, so every call hits the same endpoint with nothing added.
         */
        fun requestShareInfo(): Observable<ApiResponse2<ShareEntity>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<ShareEntity>>()
                    .responseType(ShareInfoType().type)
                    .tag(RequestBuilder.GET_TYPE)
                    .url(R.string.machine_api_mac_get_share_info)
                    .toObservable()
        }

        /**
         * Both values are non-null Kotlin Strings, so callers must have a phone and token in hand;
         * the token is sent as "user_token" in the URL.
         */
        fun requestAddressAndUserInfo(phone: String, userToken: String): Observable<ApiResponse2<AddressAndUserInfo>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<AddressAndUserInfo>>()
                    .responseType(AddressAndUserInfoType().type)
                    .tag(RequestBuilder.GET_TYPE)
                    .url(R.string.machine_api_mac_address_and_user_info)
                    .addUrlParam("phone", phone)
                    .addUrlParam("user_token", userToken)
                    .toObservable()
        }

    }
}
