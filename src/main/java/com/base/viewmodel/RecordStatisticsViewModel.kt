/*
 * Posts click-count statistics through one shared instance. The private constructor means the
 * companion's lazy value is the only way to get an instance. Each call builds a fresh request and
 * discards its success result.
 */
package com.base.viewmodel

import com.base.base.BaseViewModel
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.functions.Consumer

//记录统计viewModel
class RecordStatisticsViewModel private constructor() : BaseViewModel() {

    fun requestType(type: String) {
        // The empty Consumer ignores the response. Error handling is left to BaseViewModel's
        // subscribeWithDialogError.
        subscribeWithDialogError(buildRequest(type), Consumer { })
    }

    /** requestType under the name other callers use (分享 / 定位的点击统计). */
    fun shareOrLocationTrackEvent(type: String) = requestType(type)

    companion object {

        // SYNCHRONIZED lazy creates the instance once on first access, even with concurrent
        // callers.
        private val instanceLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RecordStatisticsViewModel()
        }

        private fun buildRequest(type: String): Observable<String> {
            return CommonParamsRequest.buildCommonParams<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPath("clicks/add-count/")
                .addParam("h_key_type", type)
                .asObservable()

        }

        // This getter and getInstance return the same object.
        public fun getViewModel() = instanceLazy

        fun getInstance() = instanceLazy


    }
}
