/*
 * Exposes one top-level share call. JvmName makes Java callers reach it as ShareApi.share instead
 * of through the default ShareApiKt class.
 */
@file:JvmName("ShareApi")

package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import io.reactivex.Observable

fun share(shareType: String): Observable<ApiResponse2<String?>> {
    // A POST that carries its only value, shareType, as the URL parameter "type".
    return ApiConfig.build<ApiResponse2<String?>>()
        .responseType(object : TypeToken<ApiResponse2<String?>>() {}.type)
        .tag(RequestBuilder.POST_TYPE)
        .url(R.string.machine_api_mac_share_do)
        .addUrlParam("type", shareType)
        .toObservable()
}
