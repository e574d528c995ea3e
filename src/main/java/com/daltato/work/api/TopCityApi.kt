/*
 * Builds the requests for pinning posts to cities: the hot-city lists, looking up and setting a
 * worker post's pinned cities, resume pin info, and swapping pinned areas. Every call shares one
 * CommonParamsRequest chain with a String response type and returns Observable<String>;
 * getResumeTopInfo leaves that type to inference. The two hot-city lists and resume pin info use
 * TYPE_GET, and the rest use TYPE_POSE. Paths come from string resources, except for the resume
 * info and both replace-area calls, which use literal paths.
 */
package com.daltato.work.api

import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.work.R
import io.reactivex.Observable

/**
 * Province and city ids are passed on unchanged as the caller's strings. setWorkerInfoTop encodes
 * its flags as text. A true isCountry sends is_country "1" and a false one sends "0". is_count_pro
 * sends "2" only when isCountPro is true and "1" for both false and null, so leaving the flag null
 * gives the same value as false.
 */
object TopCityApi {

/**
 * 找活热门城市
 * */
fun getTopHotCities(): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_GET")
    .setPathRes(R.string.work_api_find_job_top_hot_city).asObservable()

/**
 * 设置找人热门城市
 * */
fun getWorkerSetTopHotCities(): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_GET")
    .setPathRes(R.string.work_api_find_worker_set_top_hot_city).asObservable()

/**
 * 找人置顶的位置搜索
 * */
fun getWorkerInfoTopCity(jobId: String?): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .setPathRes(R.string.work_api_find_worker_info_set_top_city)
    .addParam("job_id", jobId).asObservable()

/**
 * 对找人设置置顶
 * */
fun setWorkerInfoTop(
    jobId: String?,
    provinceIds: String,
    cityIds: String,
    days: String,
    isCountry: Boolean,
    isCountPro: Boolean?
): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .setPathRes(R.string.work_api_find_worker_info_set_top)
    .addParam("is_country", if (isCountry) "1" else "0")
    .addParam("province_ids", provinceIds)
    .addParam("city_ids", cityIds)
    .addParam("day", days)
    .addParam("job_id", jobId)
    .addParam("is_count_pro", if (isCountPro == true) "2" else "1")
    .asObservable()

/**
 * 修改找人置顶城市
 * */
fun modifyWorkerInfoTopCity(
    jobId: String?,
    provinceIds: String,
    cityIds: String
): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .setPathRes(R.string.work_api_modify_find_worker_info_set_top_city)
    .addParam("province_ids", provinceIds)
    .addParam("city_ids", cityIds)
    .addParam("job_id", jobId)
    .asObservable()

/**
 * 简历置顶信息
 * */
fun getResumeTopInfo() = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_GET")
    .setPath("resumes/get-resume-top-info")
    .asObservable()

/**
 * 简历置顶位置替换
 * */
fun replaceResumeArea(cityIds: String?, topId: String?): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .setPath("resumes/replace-area/")
    .addParam("city_ids",cityIds)
    .addParam("top_id",topId)
    .asObservable()

/**
 * 信息置顶替换位置
 * */
fun replaceJobArea(jobId: String?, cityId: String?, topId: String?): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .setPath("job/replace-area/")
    .addParam("job_id",jobId)
    .addParam("city_id",cityId)
    .addParam("top_id",topId)
    .asObservable()
}
