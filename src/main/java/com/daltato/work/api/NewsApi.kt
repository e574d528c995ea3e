/*
 * Builds the news requests, each through the same CommonParamsRequest chain: a String response
 * type, a method constant, a path from a string resource and optional parameters, returned as an
 * Observable<String>.
 */
package com.daltato.work.api

import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.work.R
import io.reactivex.Observable

/**
 * Only the type list uses TYPE_GET, with no parameters. The list and details calls use TYPE_POSE,
 * and the page number is sent as its decimal text, so page 2 becomes "2".
 */
object NewsApi {

/**
 * 新闻类型列表
 * */
fun getNewsTypes(): Observable<String> = CommonParamsRequest
    .buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_GET")
    .setPathRes(R.string.work_api_get_new_types)
    .asObservable()

/**
 * 指定类型新闻列表
 * */
fun getNewsList(newsType: String?, page: Int): Observable<String> = CommonParamsRequest
    .buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .setPathRes(R.string.work_api_get_new_types_list)
    .addParam("newsType", newsType)
    .addParam("page", page.toString())
    .asObservable()

/**
 * 新闻详情
 * */
fun getNewsDetails(newsId: String): Observable<String> = CommonParamsRequest
    .buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .setPathRes(R.string.work_api_get_news_details)
    .addParam("id", newsId)
    .asObservable()
}
