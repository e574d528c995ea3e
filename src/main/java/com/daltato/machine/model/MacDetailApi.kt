/*
 * Builds the requests behind the machine-info detail flow: load details for viewing or for
 * editing, submit an edit, publish a new entry, send an auth code and fetch a contact phone. Every
 * method chains the same builder steps (response TypeToken, method tag, endpoint resource,
 * parameters) and ends with toObservable(), so nothing is sent until the caller subscribes.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.MacDetailsEntity
import io.reactivex.Observable

class MacDetailApi {

    /**
     * MacDetailsType and MacDetailsToModifyType capture the same generic type and only keep the
     * two detail requests separate.
     */
    private class MacDetailsType: TypeToken<ApiResponse2<MacDetailsEntity>>()

    private class MacDetailsToModifyType : TypeToken<ApiResponse2<MacDetailsEntity>>()

    private class ModifyMacInfoType: TypeToken<ApiResponse2<String>>()

    private class ReleaseMacInfoType: TypeToken<ApiResponse2<String>>()

    private class SendAuthCodeType: TypeToken<ApiResponse2<String>>()

    private class MacPhoneType: TypeToken<ApiResponse2<String>>()

    companion object {

        /**
         * Detail lookup for viewing, tagged POST but with info and mode passed as URL parameters
         * rather than body data.
         */
        fun requestMacInfoDetails(info: String?, mode: String?): Observable<ApiResponse2<MacDetailsEntity>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<MacDetailsEntity>>()
                    .responseType(MacDetailsType().type)
                    .tag(RequestBuilder.POST_TYPE)
                    .url(R.string.machine_api_mac_info_details)
                    .addUrlParam("info", info)
                    .addUrlParam("mode", mode)
                    .toObservable()

        }

        /**
         * Same parameters and response type as requestMacInfoDetails; only the endpoint differs,
         * and it returns the entity used to prefill the edit form.
         */
        fun requestMacDetailsToModify(info: String?, mode: String?): Observable<ApiResponse2<MacDetailsEntity>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<MacDetailsEntity>>()
                    .responseType(MacDetailsToModifyType().type)
                    .tag(RequestBuilder.POST_TYPE)
                    .url(R.string.machine_api_get_mac_details_to_modify)
                    .addUrlParam("info", info)
                    .addUrlParam("mode", mode)
                    .toObservable()
        }

        /**
         * Submits edits to an existing entry. infoType is the only non-null parameter and is sent
         * as the "mode" URL parameter.
         */
        fun requestModifyMacInfo(dataId: String?,
                                 title: String?,
                                 type: String?,
                                 area: String?,
                                 city: String?,
                                 user: String?,
                                 phon: String?,
                                 desc: String?,
                                 capt: String?,
                                 cover: String?,
                                 images: String?,
                                 method: String?,
                                 infoType: String): Observable<ApiResponse2<String>> {
            // dataId goes through addCommonParam under "data_id" while the form fields are body
            // data. The method argument is sent under the short key "meth", matching
            // requestReleaseMacInfo.
            return ApiConfig.getRequestBuilder<ApiResponse2<String>>()
                    .responseType(ModifyMacInfoType().type)
                    .tag(RequestBuilder.POST_TYPE)
                    .url(R.string.machine_api_modify_mac_info)
                    .addCommonParam("data_id", dataId)
                    .addData("title", title)
                    .addData("type", type)
                    .addData("area", area)
                    .addData("city", city)
                    .addData("user", user)
                    .addData("phon", phon)
                    .addData("desc", desc)
                    .addData("capt", capt)
                    .addData("cover", cover)
                    .addData("images", images)
                    .addData("meth", method)
                    .addUrlParam("mode", infoType)
                    .toObservable()
        }

        /**
         * Publishes a new entry with the same form fields as requestModifyMacInfo, but with no
         * data id; mode travels as a common parameter instead of a URL parameter.
         */
        fun requestReleaseMacInfo(mode: String?,
                                  title: String?,
                                  type: String?,
                                  area: String?,
                                  city: String?,
                                  user: String?,
                                  phon: String?,
                                  desc: String?,
                                  capt: String?,
                                  cover: String?,
                                  images: String?,
                                  method: String?): Observable<ApiResponse2<String>> {
            // The field keys must match requestModifyMacInfo, including "phon" and "meth", so that
            // both forms post the same shape.
            return ApiConfig.getRequestBuilder<ApiResponse2<String>>()
                    .responseType(ReleaseMacInfoType().type)
                    .tag(RequestBuilder.POST_TYPE)
                    .url(R.string.machine_api_release_mac_info)
                    .addCommonParam("mode", mode)
                    .addData("title", title)
                    .addData("type", type)
                    .addData("area", area)
                    .addData("city", city)
                    .addData("user", user)
                    .addData("phon", phon)
                    .addData("desc", desc)
                    .addData("capt", capt)
                    .addData("cover", cover)
                    .addData("images", images)
                    .addData("meth", method)
                    .toObservable()

        }

        /**
         * The phone number goes as a URL parameter on a POST-tagged request, and the response
         * payload is a plain string.
         */
        fun requestSendAuthCode(phone: String?): Observable<ApiResponse2<String>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<String>>()
                    .responseType(SendAuthCodeType().type)
                    .tag(RequestBuilder.POST_TYPE)
                    .url(R.string.machine_api_mac_info_send_auth_code)
                    .addUrlParam("phone", phone)
                    .toObservable()
        }

        /**
         * Unlike the detail lookups, id and mode are sent here as body data, not URL parameters.
         */
        fun requestMacInfoPhone(id: String?, mode: String?): Observable<ApiResponse2<String>> {
            return ApiConfig.getRequestBuilder<ApiResponse2<String>>()
                    .responseType(MacPhoneType().type)
                    .tag(RequestBuilder.POST_TYPE)
                    .url(R.string.machine_api_mac_info_get_phone)
                    .addData("id", id)
                    .addData("mode", mode)
                    .toObservable()
        }
    }

}
