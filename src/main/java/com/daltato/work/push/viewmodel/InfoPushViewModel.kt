/*
 * Loads pages of pushed workers or jobs, chosen by listType, and publishes each page through
 * LiveData. The paging state lives in page, type, fullPage and position. loadList sends these with
 * the request and, on success, stores the cursor values the server returns, so the next call
 * fetches the following page. resetPaging puts the cursor back to first-page values before a fresh
 * load, such as after the selected type or sort order changes.
 */
package com.daltato.work.push.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.SelectTypeEntity
import com.daltato.work.api.JobListApi
import com.daltato.work.model.entity.FindJobPushListEntity
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.FindWorkerPushListEntity
import com.daltato.worknew.findjob.entity.FindJobListInfo

class InfoPushViewModel : BaseViewModel() {

    var selectedType: SelectTypeEntity? = null

    /**
     * Type id used when selectedType is null or its id is null.
     */
    var fallbackId: String? = null

    var page: String = "1"

    var type: String = "1"

    var sortOrder: String = "1"

    var fullPage: String? = null

    var position: String? = null

    val workerList = MutableLiveData<List<FindWorkerInfo>>()
    val jobList = MutableLiveData<List<FindJobListInfo>>()

    /**
     * Only the exact string TYPE_FIND_WORK selects the worker branch; any other value, null
     * included, loads jobs.
     */
    var listType: String? = "TYPE_FIND_WORK"

    /**
     * Leaves sortOrder, listType and the selected type untouched, so only the paging cursor
     * returns to its first-page values.
     */
    fun resetPaging() {
        page = "1"
        type = "1"
        fullPage = null
        position = null
    }

    fun loadList() {
        if ("TYPE_FIND_WORK" == listType) {
            val typeId = selectedType?.id ?: fallbackId
            subscribeWithDialogError(
                JobListApi.getFindWorkerPushList(page, sortOrder, typeId, type, fullPage, position)
            ) { s ->
                val dataResult = JsonParser2.parse<ApiResponse<FindWorkerPushListEntity>>(
                    s, PushWorkerResponseType().type
                )
                if (dataResult != null) {
                    if (dataResult.isOk()) {
                        // The worker branch keeps position and full_page as cursor values for the
                        // next request, while the job branch keeps type instead.
                        this.position = dataResult.data.position
                        this.fullPage = dataResult.data.full_page
                        val list = dataResult.data.list
                        for (i in list) {
                            // Clears the top flag on every returned item before the list is
                            // published.
                            i.setIsTop(false)
                        }
                        // Replaces the LiveData value with this page alone, so observers receive
                        // one page at a time.
                        workerList.value = list
                        page = dataResult.data.next_page
                    } else {
                        postErrorInfo(dataResult.errcode, dataResult.errmsg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        } else {
            val typeId = selectedType?.id ?: fallbackId
            subscribeWithDialogError(
                JobListApi.getFindJobPushList(page, sortOrder, typeId, type)
            ) { s ->
                val dataResult = JsonParser2.parse<ApiResponse<FindJobPushListEntity>>(
                    s, PushJobResponseType().type
                )
                if (dataResult != null) {
                    if (dataResult.isOk()) {
                        val list = dataResult.data.list
                        for (i in list) {
                            i.setTop(false)
                        }
                        jobList.value = list
                        page = dataResult.data.next_page
                        type = dataResult.data.type
                    } else {
                        postErrorInfo(dataResult.errcode, dataResult.errmsg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        }
    }

    companion object

}
