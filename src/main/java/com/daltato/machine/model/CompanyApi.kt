/*
 * Wraps the company endpoints as calls made on the class through its companion object. Each call
 * builds a request with the ApiConfig builder chain and returns an RxJava Observable of the parsed
 * ApiResponse2. Every method runs the same steps in the same order: response type, GET or POST
 * tag, endpoint URL from a string resource, named parameters, then toObservable. The calls share
 * no state, so they can be made in any order.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.CompanyEntity
import com.daltato.machine.model.entity.CompanyReleaseInfo
import com.daltato.machine.model.entity.MyCompanyEntity
import com.daltato.machine.model.entity.ProviderListEntity
import io.reactivex.Observable

class CompanyApi {

    companion object {

        /**
         * 公司注册或信息修改
         */
        fun releaseOrModifyCompany(
            cName: String, area: String?, city: String?, addr: String, scale: String?, desc: String,
            uName: String, contact: String, logo: String?, license: String?
        ): Observable<ApiResponse2<String?>> {
            // The anonymous TypeToken subclass keeps the full generic type ApiResponse2<String?>
            // at runtime. Gson needs this, because type erasure would otherwise leave only the raw
            // ApiResponse2. All ten fields go in through addData on a POST. The nullable ones
            // (area, city, scale, logo, license) are forwarded as they are, so how a null is sent
            // is left to RequestBuilder.
            return ApiConfig.build<ApiResponse2<String?>>()
                .responseType(object : TypeToken<ApiResponse2<String?>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_provider_info_release_and_modify)
                .addData("cname", cName)
                .addData("area", area)
                .addData("city", city)
                .addData("addr", addr)
                .addData("scale", scale)
                .addData("desc", desc)
                .addData("uname", uName)
                .addData("contact", contact)
                .addData("logo", logo)
                .addData("license", license)
                .toObservable()
        }

        /**
         * 获取公司列表
         */
        fun getCompanyList(
            page: Int,
            area: String?,
            type: String?
        ): Observable<ApiResponse2<List<ProviderListEntity>?>> {
            // This is a GET, and its filters travel through addUrlParam. Page is converted with
            // toString, so page 2 goes out as "2". Area and type are forwarded unchanged,
            // including null.
            return ApiConfig.build<ApiResponse2<List<ProviderListEntity>?>>()
                .responseType(object : TypeToken<ApiResponse2<List<ProviderListEntity>?>>() {}.type)
                .tag(RequestBuilder.GET_TYPE)
                .url(R.string.machine_api_mac_provider_get_company_list)
                .addUrlParam("page", page.toString())
                .addUrlParam("area", area)
                .addUrlParam("type", type)
                .toObservable()
        }

        /**
         * 获取我的公司信息
         */
        fun getMyCompany(): Observable<ApiResponse2<MyCompanyEntity?>> {
            // Sends no parameters of its own, only the POST tag and the URL. The entity inside the
            // response is typed as nullable, so callers must handle a missing company.
            return ApiConfig.build<ApiResponse2<MyCompanyEntity?>>()
                .responseType(object : TypeToken<ApiResponse2<MyCompanyEntity?>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_provider_get_my_company_info)
                .toObservable()
        }

        fun getCompanyReleaseList(
            page: Int,
            company: String?,
            mode: String?
        ): Observable<ApiResponse2<List<CompanyReleaseInfo>?>> {
            // Mode is reduced to one of two codes. "TYPE_MAC_RENT_OUT" sends "2", and every other
            // value, including null, sends "3". For example, mode = null with page 1 sends
            // company, mode=3 and page=1.
            return ApiConfig.build<ApiResponse2<List<CompanyReleaseInfo>?>>()
                .responseType(object : TypeToken<ApiResponse2<List<CompanyReleaseInfo>?>>() {}.type)
                .tag(RequestBuilder.GET_TYPE)
                .url(R.string.machine_api_mac_provider_get_company_release_info)
                .addUrlParam("company", company)
                .addUrlParam("mode", if (mode == "TYPE_MAC_RENT_OUT") "2" else "3")
                .addUrlParam("page", page.toString())
                .toObservable()
        }

        /**
         * 获取公司信息
         */
        fun getCompanyInfo(id: String?): Observable<ApiResponse2<CompanyEntity?>> {
            // The id argument is sent under the parameter name "info", not "id".
            return ApiConfig.build<ApiResponse2<CompanyEntity?>>()
                .responseType(object : TypeToken<ApiResponse2<CompanyEntity?>>() {}.type)
                .tag(RequestBuilder.GET_TYPE)
                .url(R.string.machine_api_mac_provider_get_company_info)
                .addUrlParam("info", id)
                .toObservable()
        }
    }
}
