/*
 * Sends reports and fetches the list of report reasons, each as a call on the companion that
 * returns an Observable of the parsed ApiResponse2. Both calls build their requests the same way
 * through ApiConfig and keep no state, so either can be made first.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.ReportReasonEntity
import io.reactivex.Observable

/**
 * 举报Api
 */
class ReportApi {

    companion object {
        /**
         * 提交举报
         *
         * @param importantData 举报内容
         * @param typeMode      数据类型
         * @param phone         用户手机
         * @param reason        举报原因
         * @param other         其他类型填写内容
         */
        fun submitReport(
            importantData: String?,
            typeMode: String?,
            phone: String,
            reason: String,
            other: String?
        ): Observable<ApiResponse2<ReportReasonEntity>> {
            // A POST whose fields go in through addData. The parameter names differ from the
            // Kotlin names: importantData is sent as "info", typeMode as "mode", and other as
            // "desc". Phone and reason are non-null, while the rest may be null.
            return ApiConfig.build<ApiResponse2<ReportReasonEntity>>()
                .responseType(object : TypeToken<ApiResponse2<ReportReasonEntity>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_mac_get_report)
                .addData("info", importantData)
                .addData("mode", typeMode)
                .addData("phone", phone)
                .addData("reason", reason)
                .addData("desc", other)
                .toObservable()
        }


        fun getReportReasons(mode: String?): Observable<ApiResponse2<ReportReasonEntity>> {
            // A GET with mode passed as a URL parameter. It parses into the same
            // ReportReasonEntity type that submitReport uses for its result.
            return ApiConfig.build<ApiResponse2<ReportReasonEntity>>()
                .responseType(object : TypeToken<ApiResponse2<ReportReasonEntity>>() {}.type)
                .tag(RequestBuilder.GET_TYPE)
                .url(R.string.machine_api_mac_get_report_reason)
                .addUrlParam("mode", mode)
                .toObservable()
        }
    }

}
