/*
 * Loads pages of worker records into the records LiveData. loadRecords reads the page set by the
 * caller and the offset kept from the last successful response, then fetches raw JSON and parses
 * it with RecordListTypeToken. It publishes either the returned list, or an empty list together
 * with the server's error.
 */
package com.daltato.work.findworker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.util.ListUtils2
import com.daltato.work.api.WorkerRecordApi
import com.daltato.work.model.entity.FindWorkerRecordInfo
import com.daltato.work.model.entity.FindWorkerRecordInfoListResp
import io.reactivex.functions.Consumer

class RecordManagerViewModel : BaseViewModel() {

    /**
     * 当前的页码
     */
    var page = 1

    /**
     * 用于下一页查询的时候偏移
     */
    private var offset = 0


    /**
     * 记录
     */
    val records = MutableLiveData<List<FindWorkerRecordInfo>?>()

    fun loadRecords() {
        // Page 1 starts fresh and drops any offset kept from earlier paging; loadRecords never
        // changes page itself.
        if (page == 1) {
            offset = 0
        }
        subscribeWithDialogError(WorkerRecordApi.getWorkerRecordList(page, offset), Consumer { json: String ->
            val apiResponse = JsonParser2.parse<ApiResponse<FindWorkerRecordInfoListResp>>(
                json, RecordListTypeToken().type
            )
            if (apiResponse != null) {
                if (apiResponse.isOk()) {//请求成功
                    records.setValue(apiResponse.data.list)
                    // Kept for the next page request; a missing offset falls back to 0.
                    offset = apiResponse.data.offset ?: 0
                } else {
                    //请求失败（提示错误）
                    records.setValue(ListUtils2.emptyList())
                    postDialogInfo(apiResponse.errcode, apiResponse.errmsg)
                }
            } else {
                // If the JSON can't be parsed, the raw text is reported and records is left
                // unchanged.
                postErrorMessage(json)
            }
        })
    }
}
