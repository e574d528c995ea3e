/*
 * Reports the chosen occupation ids to the server in one request and signals success through
 * submitResult. The response string is parsed with a Gson type token into
 * NetRequestInfo<BaseData>. Every failure is dropped without notice: request errors go to a
 * do-nothing error consumer, and a response that is unparsable or not OK leaves submitResult
 * unchanged.
 */
package com.daltato.work.findworker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import io.reactivex.functions.Consumer

class ConfirmPickWorkStaticsViewModel : BaseViewModel() {

    val submitResult = MutableLiveData<Any>()

    /**
     * ids is sent as a single occupation_id parameter, so several ids must already be joined into
     * one string by the caller.
     */
    fun addMyClassifyNum(ids : String) {
        subscribe(CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(StringTypeToken().type)
            .setMethod("TYPE_POSE")
            .setPath("index/add-my-classify-num")
            .addParam("occupation_id", ids)
            .asObservable(), Consumer{
                val result: NetRequestInfo<BaseData>? = JsonParser2.parse(it, NetRequestInfoBaseDataTypeToken().type)
                if (result?.isOK() == true) {
                    // Only the fact of a change matters here, so observers get an empty string
                    // rather than the parsed data.
                    submitResult.value = ""
                }
            }, IgnoreErrorConsumer.instance)
    }

    /**
     * Anonymous-style TypeToken subclasses keep the generic arguments at runtime, which
     * JsonParser2 needs to build the nested NetRequestInfo<BaseData> type.
     */
    class StringTypeToken : TypeToken<String>()

    class NetRequestInfoBaseDataTypeToken : TypeToken<NetRequestInfo<BaseData>>()


    /**
     * One shared instance handles all errors by ignoring them, so request failures never reach the
     * screen.
     */
    internal class IgnoreErrorConsumer<T> private constructor() : Consumer<Throwable> {
        override fun accept(t: Throwable) {}

        companion object {
            val instance = IgnoreErrorConsumer<Any>()
        }
    }

}
