/*
 * Reports a button click as a statistic: trackClick builds the request through the nested
 * ClickStatistics and subscribes with empty success and error handlers, so both the response and
 * any failure are ignored.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import com.base.base.BaseViewModel
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class RechargeSuccessPromptStatisticsViewModel : BaseViewModel() {
    fun trackClick(type: String) {
        subscribe(
            ClickStatistics.buildRequest(type),
            Consumer<String> { },
            Consumer<Throwable> { }
        )
    }

    private class ClickStatistics {
        companion object {
            /**
             * Sends the button id as btn_id to clicks/add/ with method TYPE_POSE, expecting a
             * String response.
             */
            fun buildRequest(type: String): Observable<String> {
                return CommonParamsRequest
                    .buildCommonParams<String>()
                    .setResponseType(object : TypeToken<String>() {}.type)
                    .setMethod("TYPE_POSE")
                    .setPath("clicks/add/")
                    .addParam("btn_id", type)
                    .asObservable()
            }
        }
    }

    companion object
}
