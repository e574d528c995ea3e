/*
 * Home-entry view model that sends member, work-note, calendar and bill-flow requests and
 * publishes each result into its own LiveData for the UI to observe. Each public method starts one
 * request through launchRequest and, inside postEntity, writes the response's data to one field.
 * When the data is null most fields are left unchanged, but recordNoteList is set to null,
 * invitationCode becomes "0" and wxMiniBound becomes false. The only state kept between calls is
 * the invitation-check flag, which skips a new check while one is still running.
 */
package com.daltato.workandaccount.business.launch.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.utils.LogUtils
import com.daltato.workandaccount.business.billFlow.remote.BillFlowRemoteSource
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataEntityLast
import com.daltato.workandaccount.business.launch.ui.entity.CalendarType
import com.daltato.workandaccount.business.user.model.entity.UserInfoEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.HasRecordEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteCreateRespEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.calendar.api.CalendarRepository
import com.daltato.workandaccount.member.api.MemberApi
import com.daltato.workandaccount.api.worknote.WorkNoteApi
import com.daltato.workandaccount.entity.BillFlowCountEntity
import com.daltato.workandaccount.entity.RecordDateEntity
import com.daltato.workandaccount.entity.WorkerBillEntity

open class WaaHomeEntryViewModel : BaseAppViewModel() {
    private val memberApi: MemberApi = MemberApi()
    private val workNoteApi: WorkNoteApi = WorkNoteApi()
    private val calendarRepository = CalendarRepository()
    private val billFlowRemote = BillFlowRemoteSource()
    /**
     * Set before the invitation request starts and cleared in its complete block, so repeated taps
     * start only one request at a time.
     */
    private var isCheckingInvitation: Boolean = false

    val invitationCode = MutableLiveData<String>()
    private val tempCode = MutableLiveData<String>()
    private val tempMessage = MutableLiveData<String>()
    val wxMiniBound = MutableLiveData<Boolean>()
    val userInfo = MutableLiveData<UserInfoEntity>()
    val recordNoteList = MutableLiveData<List<RecordNoteEntity>>()
    val createRecordResult = MutableLiveData<RecordNoteCreateRespEntity>()
    private var projectName: String = ""
    private var recordRemark: String? = null
    val recordNoteHasNote = MutableLiveData<Boolean>()

    val calendarData = MutableLiveData<CalendarDataEntityLast>()
    private val calendarTypes = MutableLiveData<List<CalendarType>>()
    private val billFlowCount = MutableLiveData<BillFlowCountEntity>()
    val workerBills = MutableLiveData<List<WorkerBillEntity>>()

    fun getBillCountForWorker(
        userId: String?,
        projectId: String?,
        beginDate: String?,
        endDate: String?
    ) {
        // A null or empty userId returns before any request is made, so workerBills keeps its
        // previous value.
        userId?.takeIf { it.isNotEmpty() } ?: return
        launchRequest {
            val result = billFlowRemote.fetchGroupCount(
                userId,
                projectId,
                beginDate,
                endDate
            )
            postEntity(result) {
                // filterNotNull drops null entries, so observers receive a non-null list; a null
                // data field leaves the list unchanged.
                it?.data?.let { d -> workerBills.value = d.filterNotNull() }
            }
        }
    }

    /**
     * 获取月历数据
     *
     * @param userId    用户ID
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    fun getCalendarDataNew(userId: String?, startDate: String, endDate: String, busType: Int?) {
        // The same guard as for bill counts applies: without a userId the calendar is not
        // requested. busType is accepted but not passed on.
        userId?.takeIf { it.isNotEmpty() } ?: return
        // 调用日历接口
        launchRequest {
            val result = calendarRepository.fetchNewCalendar(
                startDate, endDate, userId
            )
            postEntity(result) { calendarResp ->
                calendarResp?.data?.let { calendarData.value = it }
            }
        }
    }


    fun getFirstRecordTime(userId: String?) {
        launchRequest {
            val result = billFlowForFirstRecord.fetchNoteFirstTime(userId)
            postEntity(result) {
                // A missing date falls back to the fixed string "2020-01-01", so observers always
                // get a value once data is present.
                it?.data?.let { d ->
                    firstRecordDate.value = d.date ?: "2020-01-01"
                }
            }
        }
    }

    /**
     * Filled only by getFirstRecordTime; the separate bill-flow source below is used only for that
     * request.
     */
    val firstRecordDate = MutableLiveData<String>()
    private val billFlowForFirstRecord = BillFlowRemoteSource()

    fun getRecordNoteListCalendar() {
        launchRequest {
            val result = workNoteApi.getNewIndexWorkNotes()
            // Both list loaders write the same LiveData. If both are called, whichever response
            // arrives last replaces the other, and a null data field clears the list.
            postEntity(result) { recordNoteList.value = it?.data }
        }
    }

    fun getRecordNoteListIncome() {
        launchRequest {
            val result = workNoteApi.getBkWorkNotes()
            postEntity(result) { recordNoteList.value = it?.data }
        }
    }

    fun getUserInfo() {
        launchRequest {
            val result = memberApi.getMemberInfo()
            postEntity(result) {
                it?.data?.let { d -> userInfo.value = d }
            }
        }
    }

    fun hasNote() {
        launchRequest {
            val result = workNoteApi.hasWorkNote()
            postEntity(result) {
                // has_note is mapped to a Boolean, and only the value 1 counts as true. For
                // example, 0 or 2 both give false.
                it?.data?.let { d ->
                    recordNoteHasNote.value = d.has_note == 1
                }
            }
        }
    }

    /**
     * Fed by the same request as recordNoteHasNote but kept separate, so an observer of the first
     * check is not triggered by later hasNote calls.
     */
    private val _hasNoteFirst = MutableLiveData<Boolean>()
    val hasNoteFirst: LiveData<Boolean>
        get() = _hasNoteFirst

    fun hasNoteFirst() {
        launchRequest {
            val result = workNoteApi.hasWorkNote()
            postEntity(result) {
                it?.data?.let { d ->
                    _hasNoteFirst.value = d.has_note == 1
                }
            }
        }
    }

    fun checkWorkAndAccountInvitation() {
        // Returns at once while a check is pending; the flag is set before launching, so a second
        // call made right away is also skipped.
        if (isCheckingInvitation) {
            return
        }
        isCheckingInvitation = true
        launchRequest(
            dataBlock = {
                val result = memberApi.getInviteInfo()
                postEntity(result) {
                    LogUtils.logObject("=====>" + it?.getCode())
                    // A null entity or code is published as "0", so observers always receive a
                    // string.
                    invitationCode.value = it?.getCode() ?: "0"
                }
            }, complete = {
                isCheckingInvitation = false
            }
        )
    }

    fun checkWorkAndAccountWxMiniAccount() {
        launchRequest(
            dataBlock = {
                val result = memberApi.isOldMember()
                postEntity(result) {
                    // Bound means only that the response carries some data object; its content is
                    // not inspected.
                    wxMiniBound.value = it?.data != null
                }
            }
        )
    }

    fun createRecordNote(project: String?, note: String?) {
        // A null or empty project name shows a prompt and sends no request; the note may be null.
        if (project.isNullOrEmpty()) {
            toast("请输入项目名称")
            return
        }
        // The name and remark are kept in fields before the request is sent, whether or not it
        // later succeeds.
        projectName = project
        recordRemark = note
        launchRequest(dataBlock = {
            val result = workNoteApi.createWorkNote(project, note)
            postEntity(result) {
                it?.data?.let { d -> createRecordResult.value = d }
            }
        })
    }
}
