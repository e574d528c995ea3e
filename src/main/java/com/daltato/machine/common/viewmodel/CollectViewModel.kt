/*
 * Sends a collect request for collectId with its description and flag; on success it publishes the
 * flag that was sent through resultLiveData so observers learn the new state, and a failed
 * response posts its message as an error.
 */
package com.daltato.machine.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.MacCollectApi
import io.reactivex.functions.Consumer

class CollectViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<Boolean?>()
    var collectId: String? = ""
    var collectDesc: String? = ""
    var collectFlag = true

    fun submitCollect() {
        subscribeWithDialogError(MacCollectApi.requestCollect(collectId, collectDesc, collectFlag), Consumer<ApiResponse2<String>> { response ->
            if (response.isSuccess) {
                resultLiveData.value = collectFlag
            } else {
                postErrorMessage(response.msg)
            }
        })
    }
}
