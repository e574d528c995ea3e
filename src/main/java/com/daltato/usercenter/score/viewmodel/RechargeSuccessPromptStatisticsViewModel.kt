/*
 * Sends a POST that records which button was clicked and waits for nothing. The response and any
 * error go to no-op consumers, so no result or failure ever reaches the UI.
 */
package com.daltato.usercenter.score.viewmodel

import com.base.base.BaseViewModel
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * 付款成功页的弹窗点击统计
 */
class RechargeSuccessPromptStatisticsViewModel : BaseViewModel() {
    companion object
    /**
     * 记录点击的按钮
     */
    fun recordButtonClick(type: String) {
        subscribe(ClickStatistics.buildClickRequest(type),IgnoreSuccessConsumer, IgnoreErrorConsumer)
    }
    /**
     * A stateless singleton shared by every call; it discards the response body.
     */
    private object IgnoreSuccessConsumer : Consumer<String> {
        override fun accept(t: String) {

        }
    }
    /**
     * Swallows network or parse errors so a failed statistics call does nothing visible.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }
    }
    private class ClickStatistics {
        companion object {
            private  class ClickStatisticsType : TypeToken<String>()
            /**
             * The caller's type string is sent as btn_id to clicks/add/.
             */
            fun buildClickRequest(type: String): Observable<String> {
                return CommonParamsRequest.buildCommonParams<String>()
                        .setResponseType(ClickStatisticsType().type)
                        .setMethod("TYPE_POSE")
                        .setPath("clicks/add/")
                        .addParam("btn_id", type)
                        .asObservable()
            }
        }
    }
}
