/*
 * Drives the work-notebook screens. Most public methods call one WorkNoteApi request inside the
 * inherited launch, then copy the reply into a LiveData inside the postEntity block, where the UI
 * observes it. Filing, unfiling, renaming and deleting go through editWorkNote or deleteWorkNote
 * and report completion by setting a Boolean LiveData to true. The list and statistics loaders
 * store the reply's data instead. Filed notebooks are fetched by three methods that write to
 * different holders: recordNoteList, recordNoteListLiveData and the haveFiled flag.
 */
package com.daltato.workandaccount.business.workandaccount.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.api.worknote.WorkNoteApi
import com.daltato.workandaccount.business.launch.ui.entity.ExpendDetailEntity
import com.daltato.workandaccount.business.launch.ui.entity.YearEntity
import com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendBillYearEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.contact.api.ContactRepository
import com.daltato.workandaccount.contact.api.PushRepository
import com.daltato.workandaccount.entity.ContactEntity
import com.daltato.workandaccount.entity.RefreshHomeEvent
import org.greenrobot.eventbus.EventBus

class WorkNoteBookViewModel : WaaHomeEntryViewModel(){
    private val billRepository = WorkNoteApi()
    private val noteRepository = ContactRepository()
    private val statisticsRepository = PushRepository()

    /**
     * The three completion flags here and below are only ever set to true, never reset, so each
     * success posts true again to observers.
     */
    private val _deleteFinished = MutableLiveData<Boolean>()
    val deleteFinished: MutableLiveData<Boolean> = _deleteFinished

    private val _modifyFinished = MutableLiveData<Boolean>()
    val modifyFinished: MutableLiveData<Boolean> = _modifyFinished

//    账目列表
    private val entries = MutableLiveData<List<ExpendDetailEntity>>()
    private val contacts = MutableLiveData<List<ContactEntity>>()

    private val _fileChangeFinished = MutableLiveData<Boolean>()
    val fileChangeFinished: MutableLiveData<Boolean> = _fileChangeFinished

    /**
     * Filled by getMoneyBill; monthList is filled by getMoneyBillMonth and yearList by
     * getIncomeSpendYear.
     */
    private val _incomeSpendBillYear = MutableLiveData<IncomeSpendBillYearEntity>()
    val incomeSpendBillYear: MutableLiveData<IncomeSpendBillYearEntity> = _incomeSpendBillYear

    private val _monthList = MutableLiveData<List<IncomeSpendBillYearEntity.MonthListEntity>>()
    val monthList: MutableLiveData<List<IncomeSpendBillYearEntity.MonthListEntity>> = _monthList

    private val _yearList = MutableLiveData<List<YearEntity>>()
    val yearList: MutableLiveData<List<YearEntity>> = _yearList

    /**
     * 修改记账本的状态
     */
    fun changeRecordNoteFile(id : String?, isFile:Boolean) {
        launch {
            // The Boolean becomes the third editWorkNote argument: true sends "file", false sends
            // "not_file". modifyRecordNoteName uses the same slot for its action, "data" by
            // default.
            var fileStr = "not_file"
            if (isFile) {
                fileStr = "file"
            }
            // A null id is sent as an empty string. The name is null because only the filed state
            // changes here.
            val entity = billRepository.editWorkNote(id ?: "",null , fileStr)
            postEntity(entity) {
                showIfNotEmpty(it?.msg)
                // The finished flag is set for both directions. Only unfiling goes on to post the
                // refresh event, with an empty string.
                _fileChangeFinished.value = true
                //如果点击的是取消归档，告诉首页需要刷新
                if (!isFile) {
                    EventBus.getDefault().post(RefreshHomeEvent(""))
                }
            }
        }
    }

    /**
     *  删除记账本
     */
    fun deleteRecordNote(id:String?) {
        launch {
            // As in the other edit calls, a null id reaches the API as an empty string.
            val entity = billRepository.deleteWorkNote(id ?: "")
            postEntity(entity) {
                showIfNotEmpty(it?.msg)
                _deleteFinished.value = true
            }
        }

    }

    /**
     *  历史 记账本详情列表
     */
    fun getHistoryNoteList() {
        launch {
            val entity = billRepository.getWorkNoteFiles()
            postEntity(entity){
                // A null data list is stored as an empty list. loadRecordNoteList below stores
                // data as is, so its observers can receive null.
                recordNoteList.value = it?.data?: arrayListOf()
            }
        }
    }

    /**
     * 全部记账本，给选择项目的弹窗
     */
    fun loadRecordNoteList() {
        launch {
            val entity = billRepository.getWorkNotes()
            postEntity(entity) { recordNoteList.value = it?.data }
        }
    }

    fun getIncomeSpendYear(){
        launch {
            val entity = billRepository.getBkYears()
            postEntity(entity){
                // Reads entity.data rather than the block's parameter. A reply with null data
                // leaves the previous year list in place, and the same holds for the two loaders
                // below.
                entity.data?.let {
                    _yearList.value = it
                }
            }
        }
    }

    fun getMoneyBill(year: String,type: String,workNoteId: String) {
        launch {
            val entity = billRepository.getBkIndex(year, type, workNoteId)
            postEntity(entity){
                entity.data?.let {
                    _incomeSpendBillYear.value = it
                }
            }
        }
    }

    /**
     * Unlike getMoneyBill, type and workNoteId may be null and are passed through unchanged.
     */
    fun getMoneyBillMonth(start_month: String,end_month: String,type: String?,workNoteId: String?) {
        launch {
            val entity = billRepository.getBkMonthList(start_month, end_month, type, workNoteId)
            postEntity(entity){
                entity.data?.let {
                    _monthList.value = it
                }
            }
        }
    }

    /**
     * The filed notebooks, as getRecordNoteListFiled loads them.
     */
    val recordNoteListLiveData = MutableLiveData<List<RecordNoteEntity>>()

    private val _haveRecord = MutableLiveData<Boolean>()
    val haveRecordLiveData: LiveData<Boolean> = _haveRecord

    private val _haveFiled = MutableLiveData<Boolean>()
    val haveFiledLiveData: LiveData<Boolean> = _haveFiled

    /**
     * Whether the user has any notebook yet.
     */
    fun checkHaveRecord() {
        launch {
            val entity = billRepository.hasWorkNote()
            postEntity(entity) {
                // Only has_note equal to 1 gives true. Any other value, or a missing data object,
                // gives false.
                _haveRecord.value = it?.data?.has_note == 1
            }
        }
    }

    /**
     * Whether any notebook is filed.
     */
    fun refreshFiledState() {
        launch {
            val entity = billRepository.getWorkNoteFiles()
            postEntity(entity) {
                // Null or empty data gives false, and one or more filed notebooks give true.
                _haveFiled.value = !it?.data.isNullOrEmpty()
            }
        }
    }

    /**
     * 创建默认的个人账本
     */
    fun createDefaultNote() {
        createRecordNote("未命名个人账本", "2")
    }

    fun getRecordNoteListFiled() {
        launch {
            val entity = billRepository.getWorkNoteFiles()
            postEntity(entity){
                // One getWorkNoteFiles reply fills both the list and the haveFiled flag, with the
                // same null handling as refreshFiledState.
                recordNoteListLiveData.value = it?.data?: arrayListOf()
                _haveFiled.value = !it?.data.isNullOrEmpty()
            }
        }
    }



    /**
     * 记账本改名
     */
    fun modifyRecordNoteName(id: String?, name: String?,action: String = "data") {
        // Null or "" stops here with a prompt and makes no request. A name of only spaces passes
        // the check.
        if (name.isNullOrEmpty()) {
            showIfNotEmpty("请输入项目名称")
            return
        }
        launch {
            val entity = billRepository.editWorkNote(id ?: "",name , action)
            postEntity(entity) {
                showIfNotEmpty(it?.msg)
                _modifyFinished.value = true
            }
        }
    }



    /**
     * 记账本统计上传
     */
    fun workStatistical(message: String?) {
        launch {
            // The call's result is not read, and no LiveData changes.
            statisticsRepository.addPushMessage(message)
        }
    }

}
