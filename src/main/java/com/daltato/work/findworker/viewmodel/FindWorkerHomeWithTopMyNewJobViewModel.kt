/*
 * Loads the logged-in user's worker top card and lets the screen end, re-time, top or refresh the
 * job it contains. loadTopCard stores the job in findWorkerInfoLiveData. The other three actions
 * read that stored value and do nothing while it is null, so loadTopCard must succeed before they
 * can work. Results reach the UI through LiveData. A response that cannot be parsed goes to
 * postErrorMessage, and a parsed response with a server error goes to postErrorInfo, with a dialog
 * shown through subscribeWithDialogError.
 */
package com.daltato.work.findworker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.BaseErrCodeEntity
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.rxbus2.RxBus
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.api.ReleaseApi
import com.daltato.work.api.WorkerTopCardApi
import com.daltato.work.event.RefreshFindWorkerDetailsEvent
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.FindWorkerInfoTopCardExtend
import com.daltato.work.model.entity.FindWorkerRefreshREntity
import io.reactivex.functions.Consumer

class FindWorkerHomeWithTopMyNewJobViewModel : BaseViewModel() {

    private val repository = WorkerTopCardApi()


    val topCardLiveData = MutableLiveData<FindWorkerInfoTopCardExtend>()
    val findWorkerInfoLiveData = MutableLiveData<FindWorkerInfo>()
    var finishedLiveData = MutableLiveData<Boolean>()
    var toastLiveData = MutableLiveData<String>()
    val refreshLiveData = MutableLiveData<NetRequestInfo<FindWorkerRefreshREntity>>()
    private var currentType : String? = null

    /**
     * Sends a status change for the stored job, taking id and is_end from it. status is sent as
     * its decimal string, for example 0 becomes "0".
     */
    fun updateWorkerStatus(type: String? = null, status :Int = 0, reason: String? = null, hiddenMsg: String? = null) {
        currentType = type
        findWorkerInfoLiveData.value?.run {
            subscribeWithDialogError(ReleaseApi.setReleaseInfoStatus(id, CommonData.DEV_ENV_RELEASES_MODULE_CODE_WORK, type, status.toString(), reason, hiddenMsg, is_end),
                Consumer{
                    val entity = JsonParser2.parse(it, BaseErrCodeEntity::class.java)
                    if (entity != null) {
                        if (entity.isOk()) {
                            // For type "time" the server message is shown as a toast and the
                            // screen stays open. For "end", and for any other type including null,
                            // finishedLiveData becomes true.
                            when(type) {
                                "end" -> {
                                    finishedLiveData.value = true
                                }
                                "time" -> {
                                    toastLiveData.value = entity.errMessage
                                }
                                else -> {
                                    finishedLiveData.value = true
                                }
                            }
                        } else {
                            postErrorInfo(entity.errcode, entity.errMessage)
                        }
                    } else {
                        postErrorMessage(it)
                    }
                })
        }
    }

    fun toggleTop() {
        currentType = "time"
        findWorkerInfoLiveData.value?.run {
            // The current is_top value is sent, or null when topData is absent, and the server is
            // left to decide the new state.
            subscribeWithDialogError(ReleaseApi.updateTopStatus(id, topData?.is_top),
                    Consumer{
                        val entity = JsonParser2.parse(it, BaseErrCodeEntity::class.java)
                        if (entity != null) {
                            if (entity.isOk()) {
                                toastLiveData.value = entity.errMessage
                                // After a successful toggle, a RefreshFindWorkerDetailsEvent(true)
                                // is posted on the RxBus so that subscribers elsewhere can reload
                                // the job details.
                                RxBus.getDefault().post(RefreshFindWorkerDetailsEvent(true))
                            } else {
                                postErrorInfo(entity.errcode, entity.errMessage)
                            }
                        } else {
                            postErrorMessage(it)
                        }
                    })
        }
    }

    fun loadTopCard() {
        val userManager = UserDataModel.getInstance()
        // A logged-out user gets no request. Only the loading state is cleared, so any spinner
        // stops.
        if (!userManager.isLoggedIn) {
            loadingState.value = false
            return
        }
        subscribeWithDialogError(repository.getWorkerTopCard(), Consumer {
            val info: NetRequestInfo<FindWorkerInfoTopCardExtend>? = JsonParser2.parse(it, TopCardExtendTypeToken().type)
            if (info == null) {
                postErrorMessage(it)
            } else if (info.isOK()) {
                // If the OK response has no data, nothing is updated. If the card holds no single
                // job, the earlier findWorkerInfo value is kept, but topCardLiveData still
                // updates.
                info.getData()?.let { topCard ->
                    topCard.getSingleFindWorkerInfo()?.let { workerInfo ->
                        findWorkerInfoLiveData.value = workerInfo
                    }
                    // findWorkerInfoLiveData is set first, so observers of the top card that read
                    // the job already see the new one.
                    topCardLiveData.value = topCard
                }
            } else {
                postErrorInfo(info.code, info.msg)
            }
        })
    }


    /**
     * 刷新
     */
    fun loadRefreshInfo() {
        findWorkerInfoLiveData.value?.let {
            // The request uses only the stored job's id to refresh its sort time.
            subscribeWithDialogError(ReleaseApi.refreshJobSortTime(it.id),
                Consumer{ resutlt ->
                    val info : NetRequestInfo<FindWorkerRefreshREntity>? = JsonParser2.parse(resutlt, RefreshTypeToken().type)
                    if (info != null) {
                        // The whole parsed response is passed on even when its code is not OK, so
                        // the observer must check the result itself.
                        refreshLiveData.value = info
                    } else {
                        postErrorMessage(resutlt)
                    }
                }
                )
        }
    }

    /**
     * These TypeToken subclasses keep the nested generic types available to JsonParser2 at
     * runtime.
     */
    class TopCardExtendTypeToken : TypeToken<NetRequestInfo<FindWorkerInfoTopCardExtend>>()

    class RefreshTypeToken : TypeToken<NetRequestInfo<FindWorkerRefreshREntity>>()
}
