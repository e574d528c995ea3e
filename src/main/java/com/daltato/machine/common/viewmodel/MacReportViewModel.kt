/*
 * Backs the report screen. loadReasons fetches the reasons for targetId and turns them into list
 * entities plus an explanatory text. submitReport sends reportType, targetId, the user's phone,
 * reportStatus and remark. The fragment sets targetId and reportType first and writes reportStatus
 * and remark from the form before submitting; success is signalled through successLiveData.
 */
package com.daltato.machine.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.util.MapUtils
import com.daltato.common.UserManager
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.ReportApi
import com.daltato.machine.model.entity.ReportReasonEntity
import com.daltato.machine.model.entity.ReportReasonListEntity
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer

class MacReportViewModel : BaseViewModel() {

    var targetId: String? = null
    var reportType: String? = null
    val reasonListLiveData = MutableLiveData<List<ReportReasonListEntity?>>()
    val reasonTextLiveData = MutableLiveData<String>()
    val successLiveData = MutableLiveData<Boolean>()
    /**
     * Read once when the view model is created, so a later change of the user's phone is not
     * reflected.
     */
    val userPhone: String = UserManager.getInstance().tel
    /**
     * Non-empty by default, so submitting without touching the form sends completed.
     */
    var reportStatus = "completed"
    var remark: String? = ""

    fun loadReasons() {
        subscribeWithDialogError(ReportApi.getReportReasons(targetId), Consumer<ApiResponse2<ReportReasonEntity>> { response ->
            if (response.isSuccess) {
                // The reason field is parsed into a key-to-label map; because it is a HashMap, the
                // order of the resulting list is not defined by the server's order.
                val reason: Map<String, String> = MapUtils.parseMap(response.content.reason) as HashMap<String, String>
                val list: MutableList<ReportReasonListEntity?> = ArrayList()
                for ((key, value) in reason) {
                    val entity = ReportReasonListEntity()
                    entity.key = key
                    entity.value = value
                    list.add(entity)
                }
                reasonListLiveData.value = list
                reasonTextLiveData.value = response.content.completed
            } else {
                postErrorMessage(response.msg)
            }
        })
    }

    fun submitReport() {
        // An empty status stops here with no request, for example when checkbox2 is chosen and no
        // reason is selected.
        if (!TextHelper.isNonEmpty(reportStatus)) {
            postErrorMessage("请选择举报原因！")
            return
        }
        subscribeWithDialogError(ReportApi.submitReport(reportType, targetId, userPhone, reportStatus, remark), Consumer<ApiResponse2<ReportReasonEntity>> { response ->
            if (response.isSuccess) {
                successLiveData.value = true
            } else {
                postErrorMessage(response.msg)
            }
        })
    }
}
