/*
 * Builds the two contact-related requests, one for a WeChat-style number string and one for the
 * contact-us details, as Observables. Each request pairs an endpoint string resource with a
 * private TypeToken so the response parses into the right ApiResponse2 shape.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.ContactUsInfo
import io.reactivex.Observable

class ContactApi {

    /**
     * The subclass keeps the full generic type ApiResponse2<ContactUsInfo> at runtime, which Gson
     * needs because type erasure would otherwise lose the inner type.
     */
    private class ContactUsInfoType : TypeToken<ApiResponse2<ContactUsInfo>>()

    private class WxNumberType: TypeToken<ApiResponse2<String>>()

    companion object {

        /**
         * Sent with the POST tag and no parameters.
         */
        fun requestWxNumber(): Observable<ApiResponse2<String>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<String>>()
                .responseType(WxNumberType().type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_get_wx_number)
                .toObservable()
        }

        /**
         * Sent with the GET tag and no parameters.
         */
        fun requestContactUsInfo(): Observable<ApiResponse2<ContactUsInfo>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<ContactUsInfo>>()
                    .responseType(ContactUsInfoType().type)
                    .tag(RequestBuilder.GET_TYPE)
                    .url(R.string.machine_api_mac_get_contact_us_info)
                    .toObservable()
        }

    }

}
