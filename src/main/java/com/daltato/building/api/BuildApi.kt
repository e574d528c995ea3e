/*
 * Defines the module's request factory for building data, such as addresses, enterprises, people,
 * projects and qualifications. Every call starts from BuildRequests.createRequest, which fixes the
 * base URL. It then sets a Gson String response type and "TYPE_GET" before calling request(). List
 * calls set a titleRes and add query params. Per-item or per-enterprise calls instead format an id
 * or name into a string resource and pass the result to path(). Each call returns an
 * Observable<String>, so turning the raw string into entities is left to the caller.
 */
package com.daltato.building.api

import com.base.util.ResUtils
import com.google.gson.reflect.TypeToken
import com.daltato.building.R
import io.reactivex.Observable

/**
 * Holds no state; all calls sit in the companion object, so callers use BuildApi.getX() without an
 * instance.
 */
class BuildApi {
    companion object {
        //地址列表
        fun getAddressList(): Observable<String> {
            // Sends no params, so only its titleRes tells it apart from getBuildHome, which is
            // built the same way.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .titleRes(R.string.building_api_get_address_list)
                .request()
        }
        //企业列表
        fun getEnterprisesList(keyword :String?,page :Int,cityId: String?): Observable<String> {
            // page is sent as text, e.g. 2 becomes "2"; the nullable keyword and cityId are handed
            // to param unchanged.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .titleRes(R.string.building_api_enterprises_list)
                .param("keyword",keyword)
                .param("page",page.toString())
                .param("city_id",cityId)
                .request()
        }
        /**
         * Same shape as getAddressList, with a different titleRes.
         */
        fun getBuildHome(): Observable<String> {
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .titleRes(R.string.building_api_get_build_home)
                .request()
        }
        //人员详情
        fun getPersonDetails(id :String): Observable<String> {
            // No titleRes here; the id is formatted into the person-details resource and the
            // result becomes the path.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .path(ResUtils.getFormattedString(R.string.building_api_get_person_details,id))
                .request()
        }
        //企业下的人员
        fun getPersonList(page :Int,name :String?): Observable<String> {
            // The enterprise name, not an id, is formatted into the path; page is the only query
            // param.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .path(ResUtils.getFormattedString(R.string.building_api_get_person_list,name))
                .param("page",page.toString())
                .request()
        }
        //人员list
        fun getPersonListAll(page :Int,keyword :String?,cityId :String?,cityName :String?): Observable<String> {
            // Takes the same four filters as getProjectListAll, under the same param keys.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .titleRes(R.string.building_api_get_person_list_all)
                .param("page",page.toString())
                .param("keyword",keyword)
                .param("city_id",cityId)
                .param("city_name",cityName)
                .request()
        }
        //项目详情
        fun getProjectDetails(id :String): Observable<String> {
            // Mirrors getPersonDetails, with the project id formatted into the path.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .path(ResUtils.getFormattedString(R.string.building_api_get_project_details,id))
                .request()
        }
        //项目list
        fun getProjectListAll(page :Int,keyword :String?,cityId :String?,cityName :String?): Observable<String> {
            // Same filters and keys as getPersonListAll, with the project list title.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .titleRes(R.string.building_api_get_project_list_all)
                .param("page",page.toString())
                .param("keyword",keyword)
                .param("city_id",cityId)
                .param("city_name",cityName)
                .request()
        }
        //对应企业下的项目
        fun getProjectList(page :Int,name :String?,amount :String?,year :String?,before :String?): Observable<String> {
            // Has the most filters of any call: the name goes in the path, and page, amount, year
            // and before go in as query params.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .path(ResUtils.getFormattedString(R.string.building_api_get_project_list,name))
                .param("page",page.toString())
                .param("amount",amount)
                .param("year",year)
                .param("before",before)
                .request()
        }
        //对应企业资质
        fun getQualificationList(page :Int,name :String?): Observable<String> {
            // Built like getPersonList: the enterprise name goes in the path and page is the only
            // param.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .path(ResUtils.getFormattedString(R.string.building_api_get_qualification_list,name))
                .param("page",page.toString())
                .request()
        }
        //资质list
        fun getQualificationListAll(page :Int,keyword :String?): Observable<String> {
            // Filters by page and keyword only; unlike the other "all" lists, it sends no city
            // params.
            return BuildRequests.createRequest<String>()
                .responseType(object : TypeToken<String>() {}.type)
                .type("TYPE_GET")
                .titleRes(R.string.building_api_get_qualifications_list_all)
                .param("page",page.toString())
                .param("keyword",keyword)
                .request()
        }
    }
}
