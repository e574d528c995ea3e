/*
 * Sends a refresh statistic to clicks/count/ as stats_type, which is the same endpoint and
 * parameter that trackCount uses elsewhere. Here, though, the caller passes any string instead of
 * an enum code. Both the response and any error are discarded.
 */
package com.daltato.work.viewmodel

import android.util.Log
import com.base.base.BaseViewModel
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * 刷新按钮埋点
 *
 */
class RefreshButtonStatisticsViewModel : BaseViewModel() {

    fun trackRefresh(type: String) {
        // Logged before subscribing, so the entry appears even when the request later fails.
        Log.i("RefreshButtonBuried", type)
        subscribe(Requests.countStats(type), RefreshSuccessConsumer, RefreshErrorConsumer)
    }

    private object Requests {
        fun countStats(startCode: String): Observable<String> {
            return CommonParamsRequest.buildCommonParams<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPath("clicks/count/")
                .addParam("stats_type", startCode)
                .request()
        }
    }

    private object RefreshSuccessConsumer : Consumer<String> {
        override fun accept(t: String?) {
        }
    }

    /**
     * Errors are swallowed, so a failed statistic never reaches the caller.
     */
    private object RefreshErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    companion object
}
