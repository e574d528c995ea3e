/*
 * Holds one tab's request parameters and sends two calls through MacListApi2 via
 * subscribeWithDialogError: fetch a page of releases for the tab type, or change one release's end
 * status. Both convert type through MacRepository.toTypeCode. Successes are published to
 * listLiveData or actionDoneLiveData, and failures go to postErrorMessage. Callers set page, or
 * uuId and endState, before calling.
 */
package com.daltato.machine.usercenter.release

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.repository.MacRepository
import com.daltato.machine.model.MacListApi2
import com.daltato.machine.model.entity.MacDetailsEntity

class MyReleaseListViewModel : BaseViewModel() {

    val listLiveData = MutableLiveData<List<MacDetailsEntity>>()

    val actionDoneLiveData = MutableLiveData<Boolean>()

    var page = 1

    var uuId: String? = null
    /**
     * The tab key is passed through MacRepository.toTypeCode for both requests.
     */
    var type: String? = ""

    /**
     * This is the target end state sent by changeEndState; the fragment sets it to the opposite of
     * the row's current value.
     */
    var endState = false

    fun changeEndState() {
        subscribeWithDialogError(
            MacListApi2.modifyReleaseStatus(
                uuId,
                MacRepository.toTypeCode(type),
                endState
            )
        ) {
            if (it.isSuccess) {
                // This only signals completion; the fragment flips the stored item and redraws the
                // row itself.
                actionDoneLiveData.value = true
            } else {
                postErrorMessage(it.msg)
            }
        }
    }

    fun loadList() {
        subscribeWithDialogError(MacListApi2.getReleaseList(page, MacRepository.toTypeCode(type))) {
            if (it.isSuccess) {
                listLiveData.value = it.content
            } else {
                postErrorMessage(it.msg)
            }
        }
    }

}
