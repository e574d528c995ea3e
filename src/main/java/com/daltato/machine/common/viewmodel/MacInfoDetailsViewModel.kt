/*
 * Holds the state of a machine detail screen and runs three independent requests, each writing its
 * result to its own LiveData. The machine id is converted by MacRepository.toTypeCode when it is
 * set. Every request that needs an id sends that stored form together with type, so macId and type
 * must be set before loading.
 */
package com.daltato.machine.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.model.MacDetailApi
import com.daltato.machine.model.MacHomeApi
import com.daltato.machine.model.entity.MacDetailsEntity
import com.daltato.machine.model.entity.ShareEntity
import io.reactivex.functions.Consumer

class MacInfoDetailsViewModel : BaseViewModel() {
    private var _macId: String = ""

    var macId: String?
        get() = _macId
        set(value) {
            // Reading macId back returns the converted code, not the raw value passed in.
            _macId = MacRepository.toTypeCode(value)
        }
    var phoneRevealed = false
    var type: String? = null
    val detailsLiveData = MutableLiveData<MacDetailsEntity?>()
    val shareContentLiveData = MutableLiveData<String?>()
    val shareLiveData = MutableLiveData<ShareEntity?>()

    fun loadDetails() {
        // Failures here go to a dialog message, unlike the other two requests, which post errors.
        subscribeWithError(MacDetailApi.requestMacInfoDetails(type, _macId), Consumer<ApiResponse2<MacDetailsEntity>> { response ->
            if (response.isSuccess) {
                detailsLiveData.value = response.content
            } else {
                postDialogMessage(response.msg)
            }
        })
    }

    /**
     * Stores the content of requestMacInfoPhone in shareContentLiveData; on failure both the
     * response code and the message are posted.
     */
    fun toggleFavorite() {
        subscribeWithDialogError(MacDetailApi.requestMacInfoPhone(type, _macId), Consumer<ApiResponse2<String>> { response ->
            if (response.isSuccess) {
                shareContentLiveData.value = response.content
            } else {
                postErrorInfo(response.code, response.msg)
            }
        })
    }

    fun loadShareInfo() {
        subscribeWithDialogError(MacHomeApi.requestShareInfo(), Consumer<ApiResponse2<ShareEntity>> { response ->
            if (response.isSuccess) {
                shareLiveData.value = response.content
            } else {
                postErrorMessage(response.msg)
            }
        })
    }
}
