/*
 * Builds the hot-keyword and match-library requests, both with TYPE_POSE and an Observable<String>
 * result. The hot-key path comes from a string resource, while the match-library path is a
 * literal.
 */
package com.daltato.work.api

import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.work.R
import io.reactivex.Observable

object SearchApi {
    /**
     * 获取搜索的热词
     * */
    fun getHotSearchKeys(type: String?): Observable<String> = CommonParamsRequest
        .buildCommonParams<String>()
        .setResponseType(HotSearchKeyType().type)
        .setMethod("TYPE_POSE")
        .setPathRes(R.string.work_api_get_hot_search_key)
        .addParam("type", type)
        .asObservable()

    /**
     * 获取match_lib
     * */
    fun getMatchLibs(): Observable<String> = CommonParamsRequest
        .buildCommonParams<String>()
        .setResponseType(MatchLibType().type)
        .setMethod("TYPE_POSE")
        .setPath("label/get-match-lib")
        .asObservable()

    /**
     * Named TypeToken subclasses replace the anonymous objects used elsewhere; both capture plain
     * String, so both calls are parsed the same way.
     */
    private class MatchLibType : TypeToken<String>()
    private class HotSearchKeyType : TypeToken<String>()
}
