/*
 * Builds the user-center feedback and help-center requests. Each function configures a
 * CommonParamsRequest builder with a String response type, a method tag ("TYPE_POSE" or
 * "TYPE_GET"), a path read from a string resource and named parameters, then returns
 * asObservable(). Callers get the response as a String and parse it themselves, because no
 * function here inspects or converts it.
 */
package com.daltato.usercenter.api

import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.usercenter.R
import io.reactivex.Observable

/**
 * Stateless singleton, so every call builds a fresh request and calls share no state.
 */
object FeedbackApi {

/**
 * 问题反馈-提交
 */
fun submitFeedback(content: String, username: String, tel: String, code: String
                   , images: List<String>): Observable<String> {
    // All five fields go out as plain parameters, and images goes through addListParam so the
    // whole list is sent under one name.
    return CommonParamsRequest.buildCommonParams<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .setPathRes(R.string.usercenter_api_commit_feed_back)
        .addParam("content", content)
        .addParam("username", username)
        .addParam("tel", tel)
        .addParam("code", code)
        .addListParam("images", images)
        .asObservable()
}

/**
 * 问题反馈-点赞、踩   【产品反馈有效】
 */
fun markFeedbackEffective(id: String, effective: Boolean): Observable<String> {
    return CommonParamsRequest.buildCommonParams<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .setPathRes(R.string.user_center_api_feedback_effective)
        .addParam("id", id)
        .addParam("val", (if (effective) 1 else 2).toString())
        .asObservable()
}

/**
 * 根据id获取产品反馈详情
 */
fun getFeedbackDetail(id: String): Observable<String> {
    return CommonParamsRequest.buildCommonParams<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .setPathRes(R.string.usercenter_api_feed_back_details)
        .addParam("id", id)
        .asObservable()
}

/**
 * 问题反馈-帮助中心
 */
fun getFeedbackHelp(page: Int): Observable<String> {
    return CommonParamsRequest.buildCommonParams<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_GET")
        .setPathRes(R.string.usercenter_api_feed_back_help_v2)
        .addParam("page", page.toString())
        .asObservable()
}

/**
 * 获取产品反馈列表
 */
fun getFeedbackList(page: Int): Observable<String> {
    return CommonParamsRequest.buildCommonParams<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_GET")
        .setPathRes(R.string.usercenter_api_feed_back_list)
        .addParam("page", page.toString())
        .asObservable()
}

/**
 * 对帮助中心某个帮助信息点赞、踩
 * @param id 帮助信息id
 * @param useful true：帮助文档点赞 ; false：帮助文档踩
 */
fun markHelpUseful(id: String, useful: Boolean): Observable<String> {
    return CommonParamsRequest.buildCommonParams<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .setPathRes(R.string.user_center_api_help_useful)
        .addParam("id", id)
        .addParam("val", (if (useful) 1 else 2).toString())
        .asObservable()
}

/**
 * 根据某个帮助信息id获取对应帮助详情
 * @param id 帮助信息id
 */
fun getHelpDetails(id: String): Observable<String> {
    return CommonParamsRequest.buildCommonParams<String>()
        .setResponseType(object : TypeToken<String>() {}.type)
        .setMethod("TYPE_POSE")
        .setPathRes(R.string.usercenter_api_feed_back_help_details)
        .addParam("id", id)
        .asObservable()
}
}
