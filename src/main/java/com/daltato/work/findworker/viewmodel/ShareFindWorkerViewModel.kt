/*
 * Fetches one recruitment item by id and publishes it through info, which only this view model can
 * replace. The response is parsed with FindWorkerTypeToken. A failed response sets info to null
 * and shows the server's error code and message. JSON that can't be parsed is shown as a dialog
 * message and leaves info unchanged.
 */
package com.daltato.work.findworker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.daltato.work.api.ReleaseApi
import com.daltato.work.model.entity.FindWorkerInfo
import io.reactivex.functions.Consumer

class ShareFindWorkerViewModel : BaseViewModel() {

    /**
     * 招工详情
     */
    var info = MutableLiveData<FindWorkerInfo?>()
        private set

    /**
     * infoId is passed to the API as it is, null included.
     */
    fun loadInfo(infoId: String?) {
        subscribeWithDialogError(
            ReleaseApi.getMyReleaseFindWorkerItemInfo(infoId),
            Consumer { json: String ->
                val apiResponse = JsonParser2.parse<ApiResponse<FindWorkerInfo?>>(
                    json, FindWorkerTypeToken().type
                )
                if (apiResponse != null) {
                    if (apiResponse.isOk()) {//请求成功
                        info.setValue(apiResponse.data)
                    } else {
                        //请求失败（提示错误）
                        info.setValue(null)
                        postDialogInfo(apiResponse.errcode, apiResponse.errmsg)
                    }
                } else {
                    postDialogMessage(json)
                }
            })
    }
}
