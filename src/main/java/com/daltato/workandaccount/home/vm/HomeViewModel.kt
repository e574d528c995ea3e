/*
 * Backs the home screen: it loads bill-flow totals, calendar entries, a work note's bill flow and
 * roster, records quick work entries, and adds, edits or removes workers. Each network action runs
 * its repository call inside launchRequest, passes the response to handleEntity, and publishes the
 * payload through a MutableLiveData the screen observes. currentDate is shared state that
 * loadHomeBusiness and loadNameBoardWithBusiness both send to the server, so it should be set
 * before they run. billStartDate and billEndDate keep the last range given to loadBillCount.
 * Worker edits and removals also post a RefreshHomeEvent on the default EventBus for its
 * subscribers.
 */
package com.daltato.workandaccount.home.vm

import androidx.lifecycle.MutableLiveData
import com.daltato.utils.LogUtils
import com.daltato.workandaccount.business.billFlow.remote.BillFlowRemoteSource
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataEntity
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.entity.BillFlowCountEntity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.HomeBillFlowEntity2
import com.daltato.workandaccount.entity.RecordResultEntity
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.calendar.api.CalendarRepository
import com.daltato.workandaccount.contact.api.ContactRepository
import com.daltato.workandaccount.api.worknote.WorkAndAccountRepository
import com.daltato.workandaccount.api.worknote.WorkNoteApi
import com.daltato.widget.utils.ListUtils
import org.greenrobot.eventbus.EventBus

class HomeViewModel : BaseAppViewModel() {
    private val homeRepository: HomeBillFlowRepository = HomeBillFlowRepository()
    private val billFlowRepository=BillFlowRemoteSource()
    private val workAndAccountRepository = WorkAndAccountRepository()
    private val recordRepository = WorkNoteApi()
    var workNoteId: String? = null

    var billStartDate: String? = null
    var billEndDate: String? = null

    var workNoteName: String? = null

    val goWorkAndAccountLiveData = MutableLiveData<Boolean>()

    val billCountLiveData=MutableLiveData<BillFlowCountEntity>()
    /**
     * The range is stored before the request starts, so billStartDate and billEndDate reflect the
     * latest call even if the request fails. Only the start date, end date and work note id are
     * sent; every other argument of fetchNewCount is null. A response with null data leaves
     * billCountLiveData unchanged.
     */
    fun loadBillCount(workNoteId:String?,startDate: String?,endDate: String?){
        LogUtils.logObject("首页获取统计数据："+startDate +" "+ endDate)
        billStartDate= startDate
        billEndDate= endDate
        launchRequest {
            val request=billFlowRepository.fetchNewCount(
                null,
                null,
                null,
                startDate,
                workNoteId,
                endDate,
                null,
                null,
                null,
                null,
                null,
            )
            handleEntity(request){
                it?.data?.let { data ->
                    billCountLiveData.value=data
                }
            }
        }
    }

    private val contactRepository = ContactRepository()

    private val calendarRepository= CalendarRepository()
    val calendarDataLiveData=MutableLiveData<List<CalendarDataEntity>>()
    /**
     * Publishes the returned calendar entries; as in loadBillCount, a response with null data
     * leaves calendarDataLiveData untouched.
     */
    fun loadCalendarData(startDate:String,endDate:String,workNoteId:String){
        launchRequest {
            val request=calendarRepository.fetchCalendar(startDate,endDate,workNoteId)
            handleEntity(request){
                it?.data?.let { data ->
                    calendarDataLiveData.value=data
                }
            }
        }
    }


    /**
     * A null workNoteId is sent as an empty string. goWorkAndAccount is never sent to the server;
     * it is wrapped next to the response so the observer can tell which kind of load produced it.
     * Unlike the other loaders, a null data is still published.
     */
    fun loadHomeBusiness(workNoteId: String?, goWorkAndAccount: Boolean = false) {
        launchRequest {
            val request = homeRepository.fetchBillFlow(workNoteId ?: "", currentDate)
            handleEntity(request) {
                homeBillFlowLiveData.value =
                    PersonalBillFlowData(goWorkAndAccount, it?.data)
            }
        }
    }


    val homeBillFlowLiveData = MutableLiveData<PersonalBillFlowData>()

    val deleteIdLiveData = MutableLiveData<Int>()

    val recordResultLiveData = MutableLiveData<RecordResultEntity>()

    val workerAddedLiveData = MutableLiveData<Boolean>()

    /**
     * The payload of homeBillFlowLiveData: the caller's flag paired with the bill flow, which may
     * be null.
     */
    data class PersonalBillFlowData(
        val goWorkAndAccount: Boolean?,
        val homeBill: HomeBillFlowEntity2?
    )


    /**
     * The combined result of loadNameBoardWithBusiness: the note's bill flow and the filtered
     * worker list.
     */
    data class GroupHomeData(
        val billFLowList: HomeBillFlowEntity2?,
        val contactList: List<ContactEntity>?
    )

    /**
     * Collects each contact's primaryId in list order and joins them with
     * ListUtils.appendStringByList.
     */
    fun joinWorkerIds(chosenWorkers: List<ContactEntity>): String {
        val ids = mutableListOf<String>()
        chosenWorkers.forEach {
            ids.add(it.primaryId)
        }
        return ListUtils.appendStringByList(ids)
    }

    /**
     * Starts empty and is sent unchanged to fetchBillFlow and fetchNoteWorkers.
     */
    var currentDate: String = ""

    val homeDataLiveData = MutableLiveData<GroupHomeData>()
    //获取分组中人员和工单数据
    fun loadNameBoardWithBusiness(workNoteId: String?) {
        // Both requests run one after the other in the same coroutine. If a response's handler
        // block never runs, its field stays null or empty, yet the combined result is still
        // posted.
        launchRequest {
            var tempBillList: HomeBillFlowEntity2? = null
            var tempWorkerList: MutableList<ContactEntity> = mutableListOf()
            val request = homeRepository.fetchBillFlow(workNoteId ?: "", currentDate)
            handleEntity(request) {
                tempBillList = it?.data
            }
            val noteRespRequest =
                contactRepository.fetchNoteWorkers(workNoteId ?: "", currentDate)
            handleEntity(noteRespRequest) {
                it?.data?.note_worker?.run {
                    for (worker in this) {
                        // A worker is kept only if its primaryId, read as an Int, is not in
                        // business_worker_id. For example, note workers 3, 5 and 8 with
                        // business_worker_id [5] yield 3 and 8. A null business_worker_id counts
                        // as empty, so every worker is kept.
                        if (!(it.data?.business_worker_id ?: emptyList()).contains(worker.primaryId.toInt())) {
                            tempWorkerList.add(worker)
                        }
                    }
                }
            }
            homeDataLiveData.postValue(
                GroupHomeData(
                    tempBillList,
                    tempWorkerList
                )
            )
        }
    }



    //添加记工信息
    fun recordWorkAndAccount(
        workerId: String?,
        workNoteId: String?,
        businessTime: String,
        workContent: String?,
        workTitle: String? = null,
        categoryId: String? = null,
        restTime: String? = "0",
        overtime: String? = "0",
        extraFee: String? = "0"
    ) {
        // The flag is true only when all three values are exactly the string "0". In that case
        // extra is sent as "rest". Otherwise restTime goes through as given: restTime "0" with
        // overtime "2" sends extra "0". A null restTime is not "0", so the flag is false and extra
        // is sent as null.
        val noRestOvertimeExtraFee = (restTime == "0" && overtime == "0" && extraFee == "0")
        launchRequest {
            val request = workAndAccountRepository.recordWork(
                workerId = workerId,
                workNoteId = workNoteId,
                type = "1",//快速记工的type是1
                title = workTitle,
                businessTime = businessTime,
                content = workContent,
                categoryId = categoryId,

                extra = if (noRestOvertimeExtraFee) "rest" else restTime,
                overtime_hour = overtime,
                extra_fee = extraFee,

                scene = "quick",
            )
            handleEntity(request) {
                showIfNotEmpty(it?.msg)
                // A missing payload is replaced by RecordResultEntity(""), so observers always
                // receive a non-null result.
                if (it?.data == null) {
                    recordResultLiveData.value = RecordResultEntity("")
                } else {
                    recordResultLiveData.value = it.data
                }
            }
        }
    }

    val workerMessageLiveData = MutableLiveData<String>()

    //添加人员进名单
    fun addWorkerToNote(
        workerIds: String,
        workNote: String,
        action: String = "note_workers"
    ) {
        launchRequest {
            val request = contactRepository.addNoteWorkers(workerIds, workNote, action)
            handleEntity(request) {
                showIfNotEmpty(it?.msg)
                // Set to true whenever the handler block runs, whatever the message says.
                workerAddedLiveData.value = true
            }
        }
    }

    private val contactListLiveData = MutableLiveData<List<ContactEntity>>()

    val updateMessageLiveData = MutableLiveData<String>()
    //修改人员资料
    fun updateWorkerInfoInContact(
        id: String,
        name: String,
        phone: String
    ) {
        // An empty name is rejected locally with a prompt and no request is made. A name made only
        // of spaces is not empty and passes.
        if (name.isEmpty()) {
            showIfNotEmpty("请输入姓名")
            return
        }
        launchRequest {
            val request = contactRepository.updateWorker(id, name, phone)
            handleEntity(request) {
                updateMessageLiveData.value=it?.msg
                showIfNotEmpty(it?.msg)
                EventBus.getDefault().post(RefreshHomeEvent(id))
            }
        }
    }

    //删除工单
    fun deleteWorkAndAccountById(
        id: String?,
        index: Int,
    ) {
        launchRequest {
            val request = workAndAccountRepository.deleteWorkAndAccount(id)
            handleEntity(request) {
                // Publishes the caller's list position, not the record id, so the screen can drop
                // that row.
                deleteIdLiveData.value = index
                showIfNotEmpty(it?.msg)
            }
        }
    }

    fun deleteWorkerFromNote(workNoteId: String?,ids: String) {
        launchRequest {
            val request = contactRepository.deleteNoteWorkers(workNoteId,ids)
            handleEntity(request) {
                showIfNotEmpty(it?.msg)
                workerMessageLiveData.value=it?.msg
                // Here the event carries the work note id, whereas updateWorkerInfoInContact posts
                // the worker id.
                EventBus.getDefault().post(RefreshHomeEvent(workNoteId))
            }
        }
    }

}
