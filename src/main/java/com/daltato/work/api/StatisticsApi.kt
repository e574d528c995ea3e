/*
 * Sends one statistics call with TYPE_POSE to a literal path, passing the given window number as
 * window_num and returning Observable<String>.
 */
package com.daltato.work.api

import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

object StatisticsApi {

/**
 * 上报置顶的数据
 * */
fun countTopWindow(windowNum: String?): Observable<String> = CommonParamsRequest.buildCommonParams<String>()
    .setResponseType(object : TypeToken<String>() {}.type)
    .setMethod("TYPE_POSE")
    .addParam("window_num", windowNum)
    .setPath("statistics/count-top-window")
    .asObservable()
}
