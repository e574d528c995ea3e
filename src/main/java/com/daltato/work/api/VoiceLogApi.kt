/*
 * Posts one voice log entity to the endpoint named by the work_api_voice_log string resource,
 * using the shared common-parameter request builder with the method string "TYPE_POSE". The
 * response comes back as an Observable of the raw string.
 */
package com.daltato.work.api

import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.work.R
import com.daltato.work.model.entity.AliYunVoiceLogEntity
import io.reactivex.Observable

object VoiceLogApi {
    @JvmStatic
    fun postVoiceLog(log: AliYunVoiceLogEntity): Observable<String> {
        // Fields that go through toString are sent as text, so a duration of 1500 goes out as
        // "1500".
        return CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.work_api_voice_log)
            .addParam("is_success", log.is_success.toString())
            .addParam("result_code", log.result_code.toString())
            .addParam("message_id", log.message_id)
            .addParam("task_id", log.task_id)
            .addParam("result", log.result)
            .addParam("duration", log.duration.toString())
            .asObservable()
    }
}
