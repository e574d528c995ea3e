/*
 * Holds attendance-sheet state for the screen: it loads the sheet into LiveData, requests an Excel
 * export path and updates a worker's contact entry. Each network call runs inside launchRequest,
 * and results pass through handleEntity before they reach LiveData or events.
 */
package com.daltato.workandaccount.business.attendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.workandaccount.business.billFlow.remote.BillFlowRemoteSource
import com.daltato.workandaccount.business.share.entity.DownExcelRequest
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.contact.api.ContactRepository
import com.daltato.workandaccount.entity.ModificationNameEvent
import org.greenrobot.eventbus.EventBus

/**
 *    @desc : 用于分发考勤表所有的数据
 */
class AttendanceTableViewModel : BaseAppViewModel() {

    private val excelRepository: AttendanceDataRepository = AttendanceDataRepository()
    private val workerRepository: ContactRepository = ContactRepository()
    private val billFlowRepository: BillFlowRemoteSource = BillFlowRemoteSource()

    /**
     * Only this ViewModel writes the sheet; observers get the read-only attendanceData view.
     */
    private val attendanceLiveData = MutableLiveData<AttendanceAllDataEntity>()
    val attendanceData: LiveData<AttendanceAllDataEntity> = attendanceLiveData

    val messageLiveData: MutableLiveData<String> = MutableLiveData()

    fun fetchAttendanceExcelData(workNoteId: String, starDate: String, endDate: String) {
        launchRequest {
            val entity = excelRepository.fetchAttendanceData(workNoteId, starDate, endDate)
            // Publishes the payload, which may be null, as the new sheet value for observers.
            handleEntity(entity) { attendanceLiveData.value = it?.data }
        }
    }

    fun fetchExcelPath(fileName: String, request: DownExcelRequest, onSuccess: (downloadUrl: String) -> Unit, superPath: String) {
        launchRequest {
            // The callback goes to the remote source unchanged; this ViewModel does not observe
            // the export result itself.
            billFlowRepository.getExcelPath(fileName, request, onSuccess, superPath)
        }
    }

    fun updateWorkerInfoInContact(id: String, name: String, phone: String) {
        // An empty name stops here with a prompt, and no request is sent.
        if (name.isEmpty()) {
            showIfNotEmpty("请输入姓名")
            return
        }
        launchRequest {
            val entity = workerRepository.updateWorker(id, name, phone, "1")
            handleEntity(entity) {
                showIfNotEmpty(it?.msg)
                messageLiveData.value = it?.msg
                // Posting the id and new name lets screens subscribed to this event refresh the
                // worker's displayed name.
                EventBus.getDefault().post(ModificationNameEvent(id, name))
            }
        }
    }

}
