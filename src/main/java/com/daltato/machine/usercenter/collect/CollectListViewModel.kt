/*
 * Fetches one page of collected entries for the current type and publishes it through
 * collectListLiveData, or reports the server message as an error.
 */
package com.daltato.machine.usercenter.collect

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.model.MacListApi2
import com.daltato.machine.model.entity.ListEntity
import com.daltato.machine.model.entity.SortMacInfo
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.repository.MacRepository

class CollectListViewModel : BaseViewModel() {
    val collectListLiveData = MutableLiveData<List<SortMacInfo?>?>()
    /**
     * Callers set pageNumber before loadList; it is sent as is.
     */
    var pageNumber = 1
    var listType: String? = ""

    fun loadList() {
        subscribeWithError(
            MacListApi2.getCollectList(
                pageNumber,
                MacRepository.toTypeCode(listType)
            )
        ) { response: ApiResponse2<ListEntity<SortMacInfo?>?> ->
            if (response.isSuccess()) {
                // A missing content body publishes null rather than an empty list.
                collectListLiveData.setValue(response.content?.list)
            } else {
                postErrorMessage(response.msg)
            }
        }
    }
}
