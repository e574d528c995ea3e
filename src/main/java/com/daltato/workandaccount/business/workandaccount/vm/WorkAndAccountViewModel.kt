/*
 * Holds the selections made on the work-and-account record screens and turns them into requests on
 * several repositories, publishing each reply through a LiveData field. Screens first set the
 * selection state: calendar day or days, contacts, classify, remark, images, workAndAccountId and
 * workType. They then call a record, fetch or delete method, which runs its request inside
 * launchRequest and reads the response in a handleResult block. Record methods build their dates
 * from calendarDatesString, their worker ids from contactPrimaryIds and their images from
 * ossPathStr, so that state must be set before the call. After a record or delete, the view model
 * posts RefreshHomeEvent over EventBus with a CalendarDate for the latest selected day, and some
 * methods also post RefreshGroupContactEvent.
 */
package com.daltato.workandaccount.business.workandaccount.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.prefs.WorkAndAccountConfigStore
import com.daltato.workandaccount.business.billFlow.remote.BillFlowRemoteSource
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.oss.vm.OssViewModel
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendDetailEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.WageBillListEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.WageIncomeDetail
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryApi
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.category.model.CategoryInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify.ClassifyEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionApi
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SubOptionInfo
import com.daltato.workandaccount.component.WorkerCache
import com.daltato.workandaccount.contact.api.FeeStandardApi
import com.daltato.workandaccount.contact.api.ContactRepository
import com.daltato.workandaccount.contact.api.PushRepository
import com.daltato.workandaccount.api.worknote.WorkAndAccountRepository
import com.daltato.workandaccount.entity.AlreadyRecordEntity
import com.daltato.workandaccount.entity.BillFlowListEntity
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.RecordResultEntity
import com.daltato.workandaccount.entity.RefreshGroupContactEvent
import com.daltato.workandaccount.entity.RefreshHomeEvent
import com.daltato.workandaccount.entity.WageRulesEntity
import com.daltato.workandaccount.widget.calendar.density.DateUtils
import com.daltato.widget.utils.ListUtils
import com.daltato.workandaccount.widget.calendar.model.CalendarDate
import com.daltato.workandaccount.widget.calendar.widget.date.entity.CalendarEntity
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Open view model built on OssViewModel, whose launchRequest, handleResult and showToast carry
 * every request and message below; the view model owns the selection state shared by its record
 * methods.
 */
@Suppress("LongLine")
open class WorkAndAccountViewModel : OssViewModel() {
    // 数据源类
    private val mRepository = WorkAndAccountRepository()
    /**
     * Each instance creates its own repository objects; contact and worker calls go to
     * mNoteContactApi, wage rule calls to mFeeStandardApi, and record, detail and delete calls to
     * mRepository.
     */
    private val mNoteContactApi = ContactRepository()
    private val mSubOptionApi = SubOptionApi()
    private val mCategoryApi = CategoryApi()
    private val mBillFlowApi = BillFlowRemoteSource()
    private val mPushApi = PushRepository()
    private val mFeeStandardApi = FeeStandardApi()

    private val mToastMsg = MutableLiveData<String>()
    private val mRefreshAccountAndWork = MutableLiveData<Boolean>()

    /**
     * Observers read request results from these public fields; handleResult blocks write them, and
     * several types are nullable because the value is taken straight from the response data.
     */
    val alreadyRecordLiveData = MutableLiveData<AlreadyRecordEntity>()
    val recordSuccessLiveData = MutableLiveData<Boolean>()
    val workAndAccountInfoLiveData = MutableLiveData<WorkAndAccountEntity>()
    val incomeSpendDetailLiveData = MutableLiveData<IncomeSpendDetailEntity?>()
    val deleteSuccessLiveData = MutableLiveData<Boolean?>()
    val workUnitsLiveData = MutableLiveData<List<SelectWorkUnitInfo>>()
    val wageIncomeDetailLiveData = MutableLiveData<WageIncomeDetail>()
    val subOptionsLiveData = MutableLiveData<List<SubOptionInfo>>()
    val wageBillsLiveData = MutableLiveData<List<WageBillListEntity>>()
    val categoriesLiveData = MutableLiveData<List<CategoryInfo>?>()
    val classifiesLiveData = MutableLiveData<List<ClassifyEntity>?>()
    val contactsLiveData = MutableLiveData<List<ContactEntity>?>()
    val noteContactsLiveData = MutableLiveData<List<ContactEntity>?>()
    val workerDeleteLiveData = MutableLiveData<String?>()
    val workerUpdateLiveData = MutableLiveData<String?>()
    val billFlowsLiveData = MutableLiveData<List<BillFlowListEntity>?>()
    /**
     * Record results are written only through this private field, while recordResult exposes the
     * same data read-only to observers.
     */
    private val recordResultLiveData = MutableLiveData<RecordResultEntity>()
    val recordResult: LiveData<RecordResultEntity>
        get() = recordResultLiveData
    val wageRulesLiveData = MutableLiveData<WageRulesEntity>()
    val setWageRulesLiveData = MutableLiveData<Any?>()
    val autoStatusLiveData = MutableLiveData<Boolean?>()
    val resumeWageLiveData = MutableLiveData<Any?>()
    val feeStandardIdLiveData = MutableLiveData<String>()

    var selectedCalendarDay: CalendarDate? = null
    var selectedCalendarDays: List<CalendarDate>? = null
    var selectedClassify: ClassifyEntity? = null
    var recordNote: RecordNoteEntity? = null
    var selectedContacts: List<ContactEntity>? = null
    /**
     * addImage appends to this list, and ossPathStr joins the list into the images value sent by
     * the record methods.
     */
    val ossPaths = mutableListOf<String?>()
    /**
     * Sent as the note of most record requests; recordWorkDays takes a parameter with the same
     * name, so it reads this field through a qualified this.
     */
    var remark: String? = null

    // The record screens set these through calls.
    @JvmName("putSelectedContacts") fun setSelectedContacts(contacts: List<ContactEntity>?) { selectedContacts = contacts }
    @JvmName("readSelectedContacts") fun getSelectedContacts() = selectedContacts
    @JvmName("readSelectedCalendarDay") fun getSelectedCalendarDay() = selectedCalendarDay
    @JvmName("putSelectedCalendarDay") fun setSelectedCalendarDay(day: CalendarDate?) { selectedCalendarDay = day }
    @JvmName("readSelectedCalendarDays") fun getSelectedCalendarDays() = selectedCalendarDays
    @JvmName("putSelectedCalendarDays") fun setSelectedCalendarDays(days: List<CalendarDate>?) { selectedCalendarDays = days }
    /** A picture the record starts with (the watermark camera's photo), kept with the uploaded ones. */
    fun addImage(path: String?) { ossPaths.add(path) }
    @JvmName("putRemark") fun setRemark(text: String?) { remark = text }
    @JvmName("readSelectedClassify") fun getSelectedClassify() = selectedClassify
    @JvmName("putSelectedClassify") fun setSelectedClassify(classify: ClassifyEntity?) { selectedClassify = classify }
    /**
     * Used as the note id for most requests and in each RefreshHomeEvent; where a non-null String
     * is needed it is replaced by an empty string when null.
     */
    var workAndAccountId: String? = ""
    /**
     * Decides how workers are sent: when it is 2, WorkerCache.workerId is sent as the worker and
     * the selected contacts as the second id list; otherwise the selected contacts are sent as the
     * workers. It is also sent as the identity.
     */
    var workType: Int = 0
    /**
     * Sent as the start and end time by recordWorkDebtNew and recordWorkWageNew.
     */
    var workStartDate: String? = ""
    var workEndDate: String? = ""

    /**
     * Sends the rule set for one fee standard and role, then publishes the response data, which
     * may be null, on setWageRulesLiveData.
     */
    fun setWageRules(feeStandardId: String?, feeRoleId: String?, rules: WageRulesEntity?) {
        launchRequest {
            val data = mFeeStandardApi.updateRules(feeStandardId, feeRoleId, rules)
            data.handleResult {
                setWageRulesLiveData.value = it?.data
            }
        }
    }

    /**
     * The switch is sent as "1" for true and "0" for false. On a handled result,
     * autoStatusLiveData receives the requested value, not a value read back from the response.
     */
    fun updateAutoStatus(id: String?, auto: Boolean) {
        launchRequest {
            val data = mFeeStandardApi.updateFeeSwitch(id, if (auto) "1" else "0")
            data.handleResult {
                autoStatusLiveData.value = auto
            }
        }
    }

    /**
     * Updates a worker's name and phone. An empty name stops the call before any request is made;
     * the phone is sent as given.
     */
    fun updateWorkerInfoInContact(id: String, name: String, phone: String) {
        if (name.isEmpty()) {
            showToast("请输入姓名")
            return
        }
        launchRequest {
            val data = mNoteContactApi.updateWorker(id, name, phone)
            data.handleResult {
                // The response message is both shown as a toast and published, so the screen can
                // react to the update.
                showToast(it?.msg)
                workerUpdateLiveData.value = it?.msg
                // Home and group contact screens are told to reload, because both can show the
                // edited worker.
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId))
                EventBus.getDefault().post(RefreshGroupContactEvent())
            }
        }
    }


    /**
     * Fires a push-message request for the given type and ignores its response.
     */
    fun workStatistical(type: String?) {
        launchRequest {
            mPushApi.addPushMessage(type, true)
        }
    }

    /**
     * Publishes only when the response carries data, so a reply without data leaves the previous
     * list in place.
     */
    fun getSubOptionList() {
        launchRequest {
            val data = mSubOptionApi.getSubOptions()
            data.handleResult {
                it?.data?.let {
                    subOptionsLiveData.value = it
                }
            }
        }
    }

    fun getUnitList() {
        launchRequest {
            val data = mRepository.fetchUnitList()
            data.handleResult {
                it?.data?.let {
                    workUnitsLiveData.value = it
                }
            }
        }
    }

    /**
     * Publishes the detail's data whenever handleResult hands back a non-null response.
     */
    fun getWageIncomeDetail(noteId: String) {
        launchRequest {
            val data = mRepository.fetchWageIncomeDetail(noteId)
            data.handleResult {
                if (it != null) {
                    wageIncomeDetailLiveData.value = it.data
                }
            }
        }
    }

    /**
     * Takes role before standard, the reverse of the argument order used by setWageRules, and
     * passes them to fetchRules in the order received.
     */
    fun getWageRule(feeRoleId: String?, feeStandardId: String?) {
        launchRequest {
            val data = mFeeStandardApi.fetchRules(feeRoleId, feeStandardId)
            data.handleResult {
                wageRulesLiveData.value = it?.data
            }
        }
    }

    /**
     * Adds workers to a note under the given action, which defaults to "note_workers", then posts
     * the two refresh events without publishing any LiveData.
     */
    fun addWorkerToNote(workerIds: String, workNote: String, action: String = "note_workers") {
        launchRequest {
            val data = mNoteContactApi.addNoteWorkers(workerIds, workNote, action)
            data.handleResult {
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId))
                EventBus.getDefault().post(RefreshGroupContactEvent())
            }
        }
    }

    /**
     * Loads one note's info and publishes it only when the response carries data.
     */
    fun getWorkAndAccountInfoById(noteId: String?) {
        launchRequest {
            val data = mRepository.fetchWorkAndAccountInfo(noteId)
            data.handleResult {
                it?.data?.let {
                    workAndAccountInfoLiveData.value = it
                }
            }
        }
    }

    /**
     * Asks whether a record already exists for this note, worker, business type and times; the
     * response data, possibly null, goes to alreadyRecordLiveData.
     */
    fun checkAlreadyRecord(
        workNoteId: String?,
        workerId: String?,
        businessType: String?,
        businessTimes: String?
    ) {
        launchRequest {
            val data = mRepository.checkAlreadyRecord(workNoteId, workerId, businessType, businessTimes)
            data.handleResult {
                alreadyRecordLiveData.value = it?.data
            }
        }
    }

    /**
     * Deletes one income or spend entry, posts a home refresh for the selected date, then sets the
     * delete flag.
     */
    fun deleteIncomeSpendById(id: String?) {
        launchRequest {
            val response = mRepository.deleteIncomeSpend(id)
            response.handleResult {
                // buildCalendarEntity may write selectedCalendarDays, so the refresh it builds
                // also changes the selection state.
                EventBus.getDefault()
                    .post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity()))

                deleteSuccessLiveData.setValue(true)
            }
        }
    }

    /**
     * Follows the same steps as deleteIncomeSpendById, but also posts a group contact refresh.
     */
    fun deleteWorkAndAccountById(id: String?) {
        launchRequest {
            val response = mRepository.deleteWorkAndAccount(id)
            response.handleResult {
                EventBus.getDefault()
                    .post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity()))
                EventBus.getDefault().post(RefreshGroupContactEvent())
                deleteSuccessLiveData.setValue(true)
            }
        }
    }

    /**
     * Joins the primaryId of each selected contact, in selection order, with
     * ListUtils.appendStringByList. With no contacts selected, an empty list is passed to it.
     */
    val contactPrimaryIds: String
        get() {
            val list = mutableListOf<String?>()
            for (contactModel in selectedContacts.orEmpty()) {
                list.add(contactModel.primaryId)
            }
            return ListUtils.appendStringByList(list.map { it.toString() })
        }

    /**
     * Removes the given workers from the current note (workAndAccountId), shows and publishes the
     * response message, and refreshes group contacts.
     */
    fun deleteWorkerFromNote(ids: String) {
        launchRequest {
            val response =
                mNoteContactApi.deleteNoteWorkers(workAndAccountId, ids)
            response.handleResult {
                showToast(it?.msg)
                workerDeleteLiveData.value = it?.msg
                EventBus.getDefault().post(RefreshGroupContactEvent())
            }
        }
    }

    /**
     * Saves an entry through recordAccountBill with business type 8, taking its identity from
     * recordNote. When recordNote is null, toString sends the text "null".
     */
    fun recordIncome(
        money: String?,
        amount: String?,
        bizCreatedAt: String?,
        noteId: String? = null,
        feeStandardId: String? = null
    ) {
        launchRequest {
            // amount is sent as startTime and bizCreatedAt as endTime; dates, note and images come
            // from the shared selection state.
            val response = mRepository.recordAccountBill(
                noteId = noteId,
                identity = recordNote?.identity.toString(),
                businessType = 8.toString(),
                startTime = amount,
                endTime = bizCreatedAt,
                feeStandardId = feeStandardId,
                id = feeStandardId, // the edit screens pass the entry's id here
                businessTime = calendarDatesString,
                money = money,
                note = remark,
                images = ossPathStr
            )
            // Unlike recordSpend, the response data is not published on recordResult; only the
            // success flag and the home refresh follow.
            response.handleResult {
                EventBus.getDefault()
                    .post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity()))
                recordSuccessLiveData.setValue(true)
            }
        }
    }

    /**
     * Works like recordIncome but with business type 5, and it requires a non-null noteId.
     */
    fun recordSpend(
        money: String?,
        amount: String?,
        bizCreatedAt: String?,
        noteId: String,
        feeStandardId: String? = null
    ) {
        launchRequest {
            val response = mRepository.recordAccountBill(
                noteId = noteId,
                identity = recordNote?.identity.toString(),
                businessType = 5.toString(),
                startTime = amount,
                endTime = bizCreatedAt,
                feeStandardId = feeStandardId,
                id = feeStandardId, // the edit screens pass the entry's id here
                businessTime = calendarDatesString,
                money = money,
                note = remark,
                images = ossPathStr
            )
            // The result data is shown with PresentExpUtil and published before the success flag
            // is set, so observers of recordSuccessLiveData can already read recordResult.
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                EventBus.getDefault()
                    .post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity()))
            }
        }
    }

    /**
     * Each path goes through toString before joining, so a null entry added by addImage is joined
     * as the text "null".
     */
    private val ossPathStr: String
        get() = ListUtils.appendStringByList(ossPaths.map { it.toString() })

    /**
     * Loads expense types and publishes them only when the response carries data.
     */
    fun getCategoryList() {
        launchRequest {
            val data = mCategoryApi.getExpendTypes()
            data.handleResult {
                it?.data?.let {
                    categoriesLiveData.value = it
                }
            }
        }
    }

    /**
     * Records work days (business type 1). dayCount is sent as billId and dayPrice as the work
     * time, unless the entry counts as rest.
     */
    fun recordWorkDays(
        dayCount: String?,
        dayPrice: String?,
        overtime: String?,
        rest: String?,
        feeStandardId: String? = null,
        remark: String? = ""
    ) {
        // When no fee standard is given and workType is 1, at least one contact must be selected;
        // otherwise a toast is shown and no request is sent. The same guard appears in the other
        // work record methods.
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            // True only when dayPrice is "0" or "0.0" and overtime and rest are both "0". For
            // example, "0.0", "0", "0" sends workTime "rest", while a dayPrice of "1" sends
            // workTime "1".
            val isRest = !(dayPrice != "0" && dayPrice != "0.0" || overtime != "0" || rest != "0")
            // With workType 2, the cached worker id is sent as workerIds and the joined contact
            // ids as contactIds. Any other workType sends the contact ids as workerIds and a null
            // contactIds.
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds
            val workers =
                if (workType == 2) contactPrimaryIds else null
            val pid = if (isRest) "rest" else dayPrice
            // The field remark goes in as the note and the parameter remark as extra; the
            // qualified this is what tells the two apart.
            val response = mRepository.recordWorkBill(
                billId = dayCount,
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 1.toString(),
                feeStandardId = feeStandardId,
                businessTime = calendarDatesString,
                workerIds = workerId,
                contactIds = workers,
                workTime = pid,
                overtime = overtime,
                restTime = rest,
                note = this@WorkAndAccountViewModel.remark,
                images = ossPathStr,
                extra = remark
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                // The refresh event gets a third argument that is true only when a non-empty
                // feeStandardId was passed.
                val fey = !feeStandardId.isNullOrEmpty()
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity(), fey))
            }
        }
    }

    /**
     * Records a debt (business type 4) through recordWorkBill, sending debtCount as money and
     * debtRemark as debtNote alongside the shared note and images.
     */
    fun recordWorkDebt(
        debtCount: String?,
        debtRemark: String?,
        feeStandardId: String?
    ) {
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds
            val workers =
                if (workType == 2) contactPrimaryIds else null
            val response = mRepository.recordWorkBill(
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 4.toString(),
                feeStandardId = feeStandardId,
                businessTime = calendarDatesString,
                workerIds = workerId,
                contactIds = workers,
                money = debtCount,
                note = remark,
                debtNote = debtRemark,
                images = ossPathStr
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                val i = !feeStandardId.isNullOrEmpty()
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity(), i))
            }
        }
    }

    /**
     * Also uses business type 4, but through recordAccountBill: it sends workStartDate and
     * workEndDate as the time range and no contactIds, and its refresh event carries no flag.
     */
    fun recordWorkDebtNew(
        money: String?,
        feeStandardId: String? = null
    ) {
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds

            val response = mRepository.recordAccountBill(
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 4.toString(),
                startTime = workStartDate,
                endTime = workEndDate,
                feeStandardId = feeStandardId,
                businessTime = calendarDatesString,
                workerIds = workerId,
                money = money,
                note = remark,
                images = ossPathStr
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity()))
            }
        }
    }

    /**
     * Records hours (business type 7): hours is sent as the work time, hourPrice as overtime and
     * rest as restTime.
     */
    fun recordWorkHours(
        hours: String?,
        hourPrice: String?,
        rest: String?,
        feeStandardId: String? = null
    ) {
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            // Only the exact text "0" counts here, so an hourPrice of "0.0" does not make the
            // entry rest.
            val isRest = hourPrice == "0" && rest == "0"
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds
            val workers =
                if (workType == 2) contactPrimaryIds else null
            val pid = if (isRest) "rest" else hours
            val response = mRepository.recordWorkBill(
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 7.toString(),
                feeStandardId = feeStandardId,
                businessTime = calendarDatesString,
                workerIds = workerId,
                contactIds = workers,
                workTime = pid,
                overtime = hourPrice,
                restTime = rest,
                note = remark,
                images = ossPathStr
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                // A non-zero hourPrice is stored per note and workType. For example, with note id
                // "abc" and workType 2, the key is "key_last_hour_record_abc_2"; a null
                // workAndAccountId appears in the key as "null".
                if (hourPrice != null && hourPrice != "0") {
                    WorkAndAccountConfigStore.getStorage()
                        .putString("key_last_hour_record_" + workAndAccountId + "_" + workType, hourPrice)
                }
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity()))
            }
        }
    }

    /**
     * Saves an edited hours record (business type 7) under its id: the work time in 工 or in
     * hours, and the overtime hours.
     */
    fun editRecordWorkHours(workDayNum: String, workHourNum: String, workOvertimeHourNum: String, recordId: String?) {
        launchRequest {
            // Uses recordWorkAndAccount instead of recordWorkBill, passes the selected contacts as
            // groupLeader for workType 2, and does not call PresentExpUtil on the result.
            val response = mRepository.recordWorkAndAccount(
                id = recordId,
                workNote = workAndAccountId ?: "",
                identity = workType.toString(),
                businessType = 7.toString(),
                businessTime = calendarDatesString,
                workerId = if (workType == 2) WorkerCache.workerId else contactPrimaryIds,
                groupLeader = if (workType == 2) contactPrimaryIds else null,
                workTime = workDayNum,
                workTimeHour = workHourNum,
                overtime = workOvertimeHourNum,
                note = remark,
                imgUrl = ossPathStr
            )
            response.handleResult {
                it?.data?.let { recordResultLiveData.value = it }
                recordSuccessLiveData.setValue(true)
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity()))
            }
        }
    }

    /**
     * Flattens the grouped worker response into one list and always publishes it, even when it is
     * empty.
     */
    fun getContactList() {
        launchRequest {
            val data = mNoteContactApi.fetchWorkers()
            data.handleResult {
                val contacts = mutableListOf<ContactEntity>()
                val resp = it?.data
                for (contactRespEntity in resp.orEmpty()) {
                    // Null groups and groups with an empty or null data list add nothing.
                    contactRespEntity?.data?.takeIf { list -> list.isNotEmpty() }
                        ?.let { list -> contacts.addAll(list) }
                }
                contactsLiveData.value = contacts
            }
        }
    }

    /**
     * Records a work load (business type 2): count is sent as unitNum, loadPrice as unitPrice and
     * rest as unit.
     */
    fun recordWorkLoad(
        count: String?,
        loadPrice: String?,
        rest: String?,
        feeStandardId: String? = null
    ) {
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds
            val workers =
                if (workType == 2) contactPrimaryIds else null
            val response = mRepository.recordWorkBill(
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 2.toString(),
                feeStandardId = feeStandardId,
                businessTime = calendarDatesString,
                workerIds = workerId,
                contactIds = workers,
                unitNum = count,
                unitPrice = loadPrice,
                note = remark,
                unit = rest,
                images = ossPathStr
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                val fey = !feeStandardId.isNullOrEmpty()
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity(), fey))
            }
        }
    }

    /**
     * Builds the dates string sent by most requests from the multi-day selection. With two
     * selected days, two formatted dates are joined by ListUtils.appendStringByList.
     */
    val calendarDatesString: String
        get() {
            val list = mutableListOf<String?>()
            if (selectedCalendarDays != null) {
                for (c in selectedCalendarDays.orEmpty()) {
                    list.add(DateUtils.formatDate(c.year, c.month, c.day))
                }
            }
            // The single selected day is used only when the multi-day list is null or empty, so
            // the two selections are never mixed.
            if (selectedCalendarDays.isNullOrEmpty() && selectedCalendarDay != null) {
                list.add(
                    DateUtils.formatDate(
                        selectedCalendarDay!!.year,
                        selectedCalendarDay!!.month,
                        selectedCalendarDay!!.day
                    )
                )
            }
            // With no selection at all, today's date is sent. Calendar.MONTH counts from 0, hence
            // the +1 before formatting.
            if (list.isEmpty()) {
                val instance = Calendar.getInstance()
                list.add(
                    DateUtils.formatDate(
                        instance[Calendar.YEAR],
                        instance[Calendar.MONTH] + 1,
                        instance[Calendar.DAY_OF_MONTH]
                    )
                )
            }
            return ListUtils.appendStringByList(list.map { it.toString() })
        }

    /**
     * Records package work (business type 6), sending pkgCount as the work time and pkgPrice as
     * overtime.
     */
    fun recordWorkPackage(
        pkgCount: String?,
        pkgPrice: String?,
        rest: String?,
        feeStandardId: String? = null
    ) {
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            // Rest means the count is "0" or "0.0" and the price is exactly "0"; the rest argument
            // does not enter the test.
            val isRest = (pkgCount == "0" || pkgCount == "0.0") && pkgPrice == "0"
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds
            val workers =
                if (workType == 2) contactPrimaryIds else null
            val pid = if (isRest) "rest" else pkgCount
            val response = mRepository.recordWorkBill(
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 6.toString(),
                feeStandardId = feeStandardId,
                businessTime = calendarDatesString,
                workerIds = workerId,
                contactIds = workers,
                workTime = pid,
                overtime = pkgPrice,
                restTime = rest,
                note = remark,
                images = ossPathStr
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                val i = !feeStandardId.isNullOrEmpty()
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity(), i))
            }
        }
    }

    /**
     * Loads the bill flows for the note and selected dates, dropping null entries before
     * publishing.
     */
    fun getDaysBusiness() {
        launchRequest {
            val data =
                mBillFlowApi.fetchDaysBusiness(workAndAccountId, calendarDatesString)
            data.handleResult {
                it?.data?.let {
                    billFlowsLiveData.setValue(it.filterNotNull())
                }
            }
        }
    }

    /**
     * Uses a different endpoint but publishes to the same billFlowsLiveData as getDaysBusiness, so
     * observers cannot tell which call filled it.
     */
    fun getDaysBusinessMoney() {
        launchRequest {
            val data = mBillFlowApi.fetchDailyBookkeeping(
                workAndAccountId,
                calendarDatesString
            )
            data.handleResult {
                it?.data?.let {
                    billFlowsLiveData.setValue(it.filterNotNull())
                }
            }
        }
    }

    /**
     * Records a wage entry (business type 9) through recordAccountBill, with workStartDate and
     * workEndDate as the time range.
     */
    fun recordWorkWageNew(
        money: String?,
        feeStandardId: String? = null
    ) {
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds
            val response = mRepository.recordAccountBill(
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 9.toString(),
                startTime = workStartDate,
                endTime = workEndDate,
                feeStandardId = feeStandardId,
                id = feeStandardId, // the edit screen passes the record's id here
                businessTime = calendarDatesString,
                workerIds = workerId,
                money = money,
                note = remark,
                images = ossPathStr
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                // Here the refresh event is posted before the success flag is set, the reverse of
                // most other record methods.
                val i = !feeStandardId.isNullOrEmpty()
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity(), i))
                recordSuccessLiveData.setValue(true)
            }
        }
    }

    /**
     * Records wages (business type 3) through recordWorkBill, sending money with the shared
     * worker, dates, note and images.
     */
    fun recordWorkWages(
        money: String,
        feeStandardId: String? = null
    ) {
        if (feeStandardId.isNullOrEmpty() && workType == 1) {
            if (selectedContacts.isNullOrEmpty()) {
                showToast("请选择工友")
                return
            }
        }
        launchRequest {
            val workerId =
                if (workType == 2) WorkerCache.workerId else contactPrimaryIds
            val workers =
                if (workType == 2) contactPrimaryIds else null
            val response = mRepository.recordWorkBill(
                noteId = workAndAccountId,
                identity = workType.toString(),
                businessType = 3.toString(),
                feeStandardId = feeStandardId,
                businessTime = calendarDatesString,
                workerIds = workerId,
                contactIds = workers,
                money = money,
                note = remark,
                images = ossPathStr
            )
            response.handleResult {
                it?.data?.let {
                    PresentExpUtil.show(it)
                    recordResultLiveData.value = it
                }
                recordSuccessLiveData.setValue(true)
                val i = !feeStandardId.isNullOrEmpty()
                EventBus.getDefault().post(RefreshHomeEvent(workAndAccountId, buildCalendarEntity(), i))
            }
        }
    }

    /**
     * recordType 8 asks for source type "1"; any other value asks for "2".
     */
    fun getIncomeCategoryList(recordType: Int) {
        launchRequest {
            val sourceType = if (recordType == 8) "1" else "2"
            val data = mCategoryApi.getClassifyList(sourceType)
            data.handleResult {
                it?.data?.let {
                    classifiesLiveData.value = it
                }
            }
        }
    }

    /**
     * Passes all nine inputs to recalculate in the order given, then publishes the response data,
     * which may be null.
     */
    fun resumeWage(
        feeStandardId: String?,
        feeRoleId: String?,
        billingType: String?,
        num: String?,
        unitPrice: String?,
        overtime: String?,
        rest: String?,
        textValue: String?,
        noteId: String?
    ) {
        launchRequest {
            val data = mFeeStandardApi.recalculate(
                feeStandardId,
                feeRoleId,
                billingType,
                num,
                unitPrice,
                overtime,
                rest,
                textValue,
                noteId
            )
            data.handleResult {
                resumeWageLiveData.value = it?.data
            }
        }
    }

    /**
     * The type is sent as text; for example, 3 is sent as "3".
     */
    fun getIncomeSpendBillAll(noteId: String, type: Int) {
        launchRequest {
            val data = mRepository.fetchIncomeSpendBillAll(noteId, type.toString())
            data.handleResult {
                if (it != null) {
                    wageBillsLiveData.value = it.data
                }
            }
        }
    }

    /**
     * Saves the billing type and the two rain values, then publishes the feeStandardId only when
     * the response carries one.
     */
    fun saveWage(
        feeRoleId: String?,
        feeStandardId: String?,
        billingType: String?,
        rainPrice: String?,
        rainFee: String?
    ) {
        launchRequest {
            val data = mFeeStandardApi.saveRules(
                feeRoleId,
                feeStandardId,
                billingType,
                rainPrice,
                rainFee
            )
            data.handleResult {
                it?.data?.feeStandardId?.let { id ->
                    feeStandardIdLiveData.setValue(id)
                }
            }
        }
    }

    /**
     * Loads one income or spend entry and publishes it only when the response carries data.
     */
    fun getIncomeSpendInfoById(id: String?) {
        launchRequest {
            val response = mRepository.fetchIncomeSpendInfo(id)
            response.handleResult {
                it?.data?.let {
                    incomeSpendDetailLiveData.setValue(it)
                }
            }
        }
    }

    /**
     * Loads the note's workers for the selected dates; a null workAndAccountId is sent as an empty
     * string and action defaults to "1".
     */
    fun getNoteContactList(action: String? = "1") {
        launchRequest {
            val data = mNoteContactApi.fetchNoteWorkers(
                workAndAccountId ?: "",
                calendarDatesString,
                action = action
            )
            data.handleResult { result ->
                val noteContacts = mutableListOf<ContactEntity>()
                val alreadyNoteContacts = mutableListOf<ContactEntity>()
                result?.data?.note_worker?.let { noteWorkers ->
                    for (contactModel in noteWorkers) {
                        // A worker is marked as already noted when its primaryId equals the text
                        // of any id in business_worker_id; workers the server already marked also
                        // stay marked.
                        for (workerId in result?.data?.business_worker_id.orEmpty()) {
                            if (contactModel.primaryId == workerId.toString()) {
                                contactModel.isAlreadyNoted = true
                            }
                        }
                        if (contactModel.isAlreadyNoted) {
                            alreadyNoteContacts.add(contactModel)
                        } else {
                            noteContacts.add(contactModel)
                        }
                    }
                }
                // Workers not yet noted come first, followed by those already noted. An empty or
                // missing response publishes an empty list.
                val datas = arrayListOf<ContactEntity>()
                datas.addAll(noteContacts)
                datas.addAll(alreadyNoteContacts)
                noteContactsLiveData.value = datas
            }
        }
    }

    /**
     * Picks the latest selected date and returns it as a CalendarEntity, which the return type
     * shows is a CalendarDate.
     */
    private fun buildCalendarEntity(): CalendarDate {
        val dateList = mutableListOf<Date?>()
        // A lone selected day is copied into selectedCalendarDays, which is a lasting change to
        // the view model's state.
        if (selectedCalendarDays.isNullOrEmpty() && selectedCalendarDay != null) {
            selectedCalendarDays = listOf(selectedCalendarDay!!)
        }
        if (selectedCalendarDays != null) {
            for (c in selectedCalendarDays.orEmpty()) {
                val parseToEpochSeconds = DateUtils.parseToEpochSeconds(DateUtils.formatDate(c.year, c.month, c.day))
                val date = Date(parseToEpochSeconds)
                dateList.add(date)
            }
        }
        // Pairwise swaps sort the dates in ascending order. With zero or one date, the outer range
        // is empty and nothing moves.
        for (i in 0 until dateList.size - 1) {
            for (j in i + 1 until dateList.size) {
                if (dateList[i]!!.after(dateList[j])) {
                    val temp = dateList[j]
                    dateList[j] = dateList[i]
                    dateList[i] = temp
                }
            }
        }
        val result = mutableListOf<String?>()
        for (date in dateList) {
            result.add(DateUtils.formatEpochDate(date!!.time))
        }
        // With no selection, today's date is used; Calendar.MONTH counts from 0, hence the +1.
        if (result.isEmpty()) {
            val instance = Calendar.getInstance()
            result.add(
                DateUtils.formatDate(
                    instance[Calendar.YEAR],
                    instance[Calendar.MONTH] + 1,
                    instance[Calendar.DAY_OF_MONTH]
                )
            )
        }
        // The last string is the latest date. Splitting on "-" gives year, month and day in that
        // order, so the formatted dates must use that layout.
        return CalendarEntity(
            result.last()?.split("-")!![0].toInt(),
            result.last()?.split("-")!![1].toInt(),
            result.last()?.split("-")!![2].toInt()
        )
    }
}
