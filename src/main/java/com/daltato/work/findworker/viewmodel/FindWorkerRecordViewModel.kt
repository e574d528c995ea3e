/*
 * Loads one page of worker view records for recordKey and publishes the parsed data to
 * recordLiveData. loadRecords parses the string response with FindWorkerRecordResponseType. A
 * response the server marks as failed posts its errcode and errmsg, and a body that cannot be
 * parsed is posted raw.
 */
package com.daltato.work.findworker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser
import com.base.http.entity.ApiResponse
import com.daltato.work.api.WorkerRecordApi
import com.daltato.work.model.entity.FindWorkerViewRecordEntity
import io.reactivex.functions.Consumer

class FindWorkerRecordViewModel : BaseViewModel() {

    var recordKey: String? = ""
    val recordLiveData: MutableLiveData<FindWorkerViewRecordEntity?> = MutableLiveData()


    fun loadRecords(page:Int){
        // A null recordKey is sent as an empty string.
        subscribeWithDialogError(WorkerRecordApi.getZgViewList(page, recordKey ?: ""), object : Consumer<String> {
            @Throws(Exception::class)
            override fun accept(s: String) {
                val response = JsonParser.parse<ApiResponse<FindWorkerViewRecordEntity?>>(s, FindWorkerRecordResponseType().type)
                if (response != null) {
                    if (response.isOk()) {
                        recordLiveData.value = response.data
                    } else {
                        postErrorInfo(response.errcode, response.errmsg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        })
    }
}
