/*
 * Keeps the filter state for a bill-flow screen, turns it into remote requests and hands the
 * results to observers through LiveData. Callers set the public filter fields and contact lists
 * first, then call a load method, which reads those fields inside its launched block. loadBillFlow
 * runs a count request and then a list request, and posts both results together as one
 * BillFlowData. loadBillFlowMateNew sends a grouped request whose rows go to workerBillLiveData.
 * Edits and deletions report back through refreshLiveData, positionLiveData and an EventBus event.
 */
package com.daltato.workandaccount.business.billFlow

import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.api.worknote.WorkAndAccountRepository
import com.daltato.workandaccount.api.worknote.WorkNoteApi
import com.daltato.workandaccount.business.billFlow.remote.BillFlowRemoteSource
import com.daltato.workandaccount.business.share.entity.DownExcelRequest
import com.daltato.workandaccount.business.share.entity.ProgramData
import com.daltato.workandaccount.business.share.entity.WechatProgramRequest
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.entity.BillFlowCountEntity
import com.daltato.workandaccount.entity.BillFlowListEntity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.RecordDateEntity
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.WorkerBillEntity
import com.daltato.widget.utils.ListUtils
import org.greenrobot.eventbus.EventBus

class BillFlowViewModel : BaseAppViewModel() {

    var rangeStartYear: String? = null
    var rangeStartMonth: String? = null

    var rangeStartDay: String? = null

    var rangeEndYear: String? = null

    var rangeEndMonth: String? = null

    var rangeEndDay: String? = null


    /**
     * Only each contact's primaryId is used. A null or empty list sends null for that filter
     * rather than a joined string.
     */
    var payerContacts: MutableList<ContactEntity>? = null

    var workerContacts: MutableList<ContactEntity>? = null


    var pageIndex = 0

    /** Calendar's zero-based month of the first record; the screens read and write it under this name too. */
    var day: Int
        get() = pageIndex
        set(value) { pageIndex = value }

    /**
     * Most of these filters go straight into the fetch calls as given, and a null filter stays
     * null. bookType and projectId are not sent by the grouped request, and neither name field is
     * sent by any request here.
     */
    var isNote: String? = null
    var busType: String? = null

    var bookType: String? = null

    var startTime: String? = null
    var projectId: String? = null

    var endTime: String? = null
    var categoryId: String? = null
    var categoryName: String? = null

    var subOptionId: String? = null
    var subOptionName: String? = null
    var expenseAccount: String? = null


    private val workAndAccountRepository = WorkAndAccountRepository()


    private val billFlowRepository = BillFlowRemoteSource()
    private val noteRepository = WorkNoteApi()

    /**
     * Gets one value per loadBillFlow call, holding both the count and the list.
     */
    val flowLiveData = MutableLiveData<BillFlowData>()

    val positionLiveData = MutableLiveData<Int>()

    val refreshLiveData = MutableLiveData<Boolean>()

    private var initialized: Boolean? = false
    var startYear = 2020
    var month = 1
    var page = 1

    val dateLiveData = MutableLiveData<String>()

    val workerBillLiveData = MutableLiveData<List<WorkerBillEntity>?>()

    /**
     * The callback is passed through unchanged, so the repository decides when and whether
     * onSuccess runs.
     */
    fun exportExcel(fileName: String, request: DownExcelRequest, onSuccess: (String) -> Unit, superPath: String) {
        launchRequest {
            billFlowRepository.getExcelPath(fileName, request, onSuccess, superPath)
        }
    }

    fun fetchFirstRecordTime() {
        launchRequest {
            val result = billFlowRepository.fetchNoteFirstTime(projectId)
            // If the response has no data, dateLiveData is left unchanged. A present entity with a
            // null date posts the fixed fallback date.
            postEntity(result) {
                it?.data?.let { entity: RecordDateEntity ->
                    dateLiveData.value = entity.date ?: "2020-01-01"
                }
            }
        }
    }

    fun fetchWechatProgram(request: WechatProgramRequest, onSuccess: (ProgramData) -> Unit) {
        launchRequest {
            val result = billFlowRepository.fetchProgramData(request)
            postEntity(result) {
                // onSuccess runs only when the response carries non-null data.
                it?.data?.let { programData ->
                    onSuccess(programData)
                }
            }
        }
    }

    fun modifyRecordName(recordId: String?, name: String?, action: String = "data") {
        // A null or empty name shows a message and returns before any request is made. A null
        // recordId is sent as an empty string.
        if (name.isNullOrEmpty()) {
            showIfNotEmpty("请输入项目名称")
            return
        }
        launchRequest {
            val result = noteRepository.editWorkNote(recordId ?: "", name, action)
            postEntity(result) {
                showIfNotEmpty(it?.msg)
                // Set to true after the edit response is handled, so observers reload on each
                // edit.
                refreshLiveData.value = true
            }
        }
    }

    fun deleteWorkAndAccount(recordId: String?, position: Int) {
        launchRequest {
            val result = workAndAccountRepository.deleteWorkAndAccount(recordId)
            postEntity(result) {
                // Gives observers back the same position the caller passed in, and the projectId
                // in the event comes from this ViewModel's current filter.
                positionLiveData.value = position
                // 发送一条刷新消息通知到主页的事件
                EventBus.getDefault().post(RefreshHomeEvent(projectId))
                showIfNotEmpty(it?.msg)
            }
        }
    }

    fun loadBillFlow() {
        launchRequest {
            val workerIds = workerContacts.orEmpty().map { it.primaryId }
            val payerIds = payerContacts.orEmpty().map { it.primaryId }
            // With no workers selected, workerIds is empty and workerIdStr becomes null, so that
            // filter is left out instead of joining an empty list.
            val workerIdStr = if (workerIds.isEmpty()) null else ListUtils.appendStringByList(workerIds)
            val payerIdStr = if (payerIds.isEmpty()) null else ListUtils.appendStringByList(payerIds)
            // These start as null and are set only by the postEntity blocks below. A block that
            // does not run leaves its part of BillFlowData null.
            var countData: BillFlowCountEntity? = null
            var listData: List<BillFlowListEntity>? = null
            postEntity(
                billFlowRepository.fetchNewCount(
                    isNote, busType, bookType, startTime, projectId, endTime,
                    categoryId, subOptionId, expenseAccount, workerIdStr, payerIdStr
                )
            ) {
                countData = it?.data
            }
            // Unlike the count call above, the list call also takes page, sent as its decimal
            // text (1 becomes "1").
            postEntity(
                billFlowRepository.fetchBusinessList(
                    isNote,
                    busType,
                    bookType,
                    startTime,
                    projectId,
                    endTime,
                    categoryId,
                    subOptionId,
                    expenseAccount,
                    workerIdStr,
                    payerIdStr,
                    page.toString()
                )
            ) {
                listData = it?.data?.filterNotNull()
            }

            // postValue is used here, while the other methods assign value. This post comes only
            // after both calls above, so a BillFlowData is never sent with just the count filled
            // in.
            flowLiveData.postValue(BillFlowData(countData, listData))
        }
    }

    fun loadBillFlowMateNew(groupType: String?, groupId: String?) {
        launchRequest {
            val workerIds = workerContacts.orEmpty().map { it.primaryId }
            val payerIds = payerContacts.orEmpty().map { it.primaryId }
            val workerIdStr = if (workerIds.isEmpty()) null else ListUtils.appendStringByList(workerIds)
            val payerIdStr = if (payerIds.isEmpty()) null else ListUtils.appendStringByList(payerIds)
            // Uses the same contact filters as loadBillFlow but only part of the other fields, and
            // adds groupType and groupId.
            val result = billFlowRepository.fetchGroupCount(
                groupType,
                groupId,
                startTime,
                endTime,
                isNote,
                busType,
                categoryId,
                subOptionId,
                expenseAccount,
                workerIdStr,
                payerIdStr,
                page.toString()
            )
            postEntity(result) {
                // Null rows are dropped. When the response has no data, null is posted instead of
                // an empty list.
                workerBillLiveData.value = it?.data?.filterNotNull()
            }
        }
    }

    /**
     * Either part may be null when its response had no data.
     */
    data class BillFlowData(val countData: BillFlowCountEntity?, val listData: List<BillFlowListEntity>?)
}
