/*
 * Holds the state behind a job-seeker card screen. It sends FindJobApi requests, parses each raw
 * reply with JsonParser2 through a Gson type token, and hands the results to the UI through
 * MutableLiveData fields. Loading the card fills jobUuid and findJobCard, and modifyJobStatus
 * relies on jobUuid; updateFlag must run before modifyJobStatus to set the flag it sends.
 * loadRefreshButton fills refreshBtnInfo, whose button and is_refresh values refreshResume sends
 * back before writing its reply into the same field. Callers set jobStatus and zone, and
 * refreshJob, refreshResume and refreshJobByType pass them into each refresh request.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.DataErrCodeEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.FindJobSetTopRInfo
import com.daltato.work.model.entity.MyFindJobCardRefreshBtnInfo
import com.daltato.work.model.entity.PopToRefreshAndRelease
import com.daltato.work.model.entity.RefreshEntity
import com.daltato.work.model.entity.ResumesHasUsedUpEntity
import io.reactivex.functions.Consumer

/**
 * Every request follows one pattern: a success status publishes to a LiveData, any other status
 * goes to postErrorInfo, and a response that parses to null goes to postErrorMessage.
 */
class MyFindJobHomeViewModel : BaseViewModel() {

    /**
     * Callers set this; both card-load callbacks reset it to false once a reply has been handled,
     * whether it parsed, failed its status check or parsed to null.
     */
    var isLoading = false//是否是加载详情
    /**
     * Mirrors the last value given to updateFlag, the only place that can change it.
     */
    var isChecked: Boolean = false
        private set

    var headUrl: String? = null
    var isTopFlag: Boolean = false
    var jobUuid: String? = null
    /**
     * Sent as the flag argument of modifyJobStatus; it stays empty until updateFlag sets it to "2"
     * for true or "1" for false.
     */
    private var endFlag = ""
    /**
     * Last card stored by either card load; unlike jobCardData, loadJobCardDetails also sets it.
     */
    var findJobCard: FindJobCardEntity? = null
    var zone: String? = null
    var jobStatus: String? = null
    var extraInfo: String = ""

    val jobCardData = MutableLiveData<FindJobCardEntity>()
    val jobCardDetailsData = MutableLiveData<FindJobCardEntity>()
    val endStatusMessage = MutableLiveData<String>()//关闭当前求职状态
    /**
     * Receives the whole ApiResponse from modifyTopStatus, not only its data.
     */
    val setTopInfo = MutableLiveData<ApiResponse<FindJobSetTopRInfo>>()    //置顶数据信息
    val headUrlMessage = MutableLiveData<String>()
    val tipMessage = MutableLiveData<String>()
    val refreshData = MutableLiveData<RefreshEntity>()//刷新数据信息
    val popToRefresh = MutableLiveData<PopToRefreshAndRelease>()
    /**
     * Written by loadRefreshButton and refreshResume; refreshResume also reads its button and
     * is_refresh as request arguments.
     */
    var refreshBtnInfo = MutableLiveData<MyFindJobCardRefreshBtnInfo>()//重新刷新简历和获取简历数据公用的
        private set
    var refreshMessage = MutableLiveData<String>()
        private set
    val refreshResult = MutableLiveData<RefreshEntity>()
    val refreshOtherResult = MutableLiveData<RefreshEntity>()
    val resumesUsedUpInfo = MutableLiveData<ResumesHasUsedUpEntity>()

    fun loadJobCard() {
        // Same request as loadJobCardDetails; the two differ only in the type token and in
        // publishing to jobCardData rather than jobCardDetailsData.
        subscribeWithError(FindJobApi.getJobCardDetails(), Consumer {
            val result = JsonParser2.parse(it, FindJobCardTypeToken().type) as DataErrCodeEntity<FindJobCardEntity>?
            if (result != null) {
                if (result.isOk2()) {
                    // Becomes null when info is null, which later makes modifyJobStatus skip its
                    // request.
                    jobUuid = result.data.info?.uuid
                    // Copies the top-level has_to_real_name onto info so code holding only info
                    // sees it; nothing is copied when info is null.
                    result.data.info?.has_to_real_name = result.data.has_to_real_name// 给info赋值
                    findJobCard = result.data
                    jobCardData.value = result.data
                } else {
                    postErrorInfo(result.errcode, result.errMessage)
                }
            } else {
                postErrorMessage(it)
            }
            isLoading = false
        })
    }

    fun loadJobCardDetails() {
        subscribeWithError(FindJobApi.getJobCardDetails(), Consumer {
            val result = JsonParser2.parse(it, EditFindJobCardTypeToken().type) as DataErrCodeEntity<FindJobCardEntity>?
            if (result != null) {
                if (result.isOk2()) {
                    jobUuid = result.data.info?.uuid
                    result.data.info?.has_to_real_name = result.data.has_to_real_name// 给info赋值
                    findJobCard = result.data
                    jobCardDetailsData.value = result.data
                } else {
                    postErrorInfo(result.errcode, result.errMessage)
                }
            } else {
                postErrorMessage(it)
            }
            isLoading = false
        })
    }

    /**
     * 获取刷新按钮信息
     */
    fun loadRefreshButton() {
        // A successful reply with null data leaves refreshBtnInfo unchanged.
        subscribeWithDialogError(FindJobApi.getRefreshButton(), Consumer {
            val result = JsonParser2.parse(it, RefreshBtnInfoTypeToken().type) as ApiResponse<MyFindJobCardRefreshBtnInfo>?
            if (result != null) {
                if (result.isOk()) {
                    result.data?.let {
                        refreshBtnInfo.value = it
                    }
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            } else {
                postErrorMessage(it)
            }
        })
    }

    fun loadHasUsedUpResumes() {
        subscribeWithDialogError(FindJobApi.getHasUsedUpResumes(), Consumer {
            val result = JsonParser2.parse(it, ResumesUsedUpTypeToken().type) as NetRequestInfo<ResumesHasUsedUpEntity>?
            if (result != null) {
                // Publishes getData() with no status check, so any reply that parses reaches
                // resumesUsedUpInfo.
                resumesUsedUpInfo.value = result.getData()
            } else {
                postErrorMessage(it)
            }
        })
    }

    fun isJobComplete(): Boolean? {
        // Null when no card has reached jobCardData or its info is null; loadJobCardDetails does
        // not fill jobCardData.
        return jobCardData.value?.info?.isComplete()
    }

    fun isJobStatusNine(): Boolean {
        // Compares the string exactly, so a null jobStatus gives false.
        return jobStatus == "9"
    }

    /**
     * 关闭当前求职状态
     * @param endStatus 结束状态
     */
    fun modifyJobStatus(endStatus: String) {
        // Without a jobUuid from a card load, no request is made and an empty string is posted to
        // endStatusMessage; observers receive it the same way as a success message.
        if (!jobUuid.isNullOrEmpty()) {
            subscribeWithDialogError(FindJobApi.modifyJobStatus(jobUuid, endFlag, endStatus), Consumer {
                val result = JsonParser2.parse(it, BaseErrCodeEntity::class.java) as BaseErrCodeEntity?
                if (result != null) {
                    if (result.isOk2()) {
                        // On success, the server's errMessage itself is the published value.
                        endStatusMessage.value = result.errMessage
                    } else {
                        postErrorInfo(result.errcode, result.errMessage)
                    }
                } else {
                    postErrorMessage(it)
                }
            })
        } else {
            endStatusMessage.value = ""
        }
    }

    fun modifyHeadUrl() {
        // headUrl is read once, so the request sends the value set before this call.
        val url = headUrl
        subscribeWithDialogError(FindJobApi.modifyHeadUrl(url), Consumer {
            val result = JsonParser2.parse(it, BaseErrCodeEntity::class.java) as BaseErrCodeEntity?
            if (result != null) {
                if (result.isOk2()) {
                    headUrlMessage.value = result.errMessage
                } else {
                    postErrorInfo(result.errcode, result.errMessage)
                }
            } else {
                postErrorMessage(it)
            }
        })
    }

    fun loadPopToRefresh() {
        subscribeWithDialogError(FindJobApi.getPopup(), Consumer {
            // Unlike the other requests, a reply that parses to null here publishes and reports
            // nothing.
            val result = JsonParser2.parse(it, PopToRefreshTypeToken().type) as ApiResponse<PopToRefreshAndRelease>?
            if (result != null) {
                if (result.isOk()) {
                    result.data?.let { data ->
                        popToRefresh.value = data
                    }
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            }
        })
    }

    fun refreshJob(hasWatched: Int, sourceType: Int) {
        // hasWatched and sourceType are passed straight through; jobStatus and zone come from the
        // fields at call time.
        subscribeWithDialogError(FindJobApi.refreshJob(hasWatched, sourceType, jobStatus, zone), Consumer {
            val result = JsonParser2.parse(it, RefreshDataTypeToken().type) as ApiResponse<RefreshEntity>?
            if (result != null) {
                if (result.isOk()) {
                    result.data?.let { data ->
                        refreshData.value = data
                    }
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            } else {
                postErrorMessage(it)
            }
        })
    }

    /**
     * isTop is sent as given. changeTopStatus passes the flipped value: a current "1" becomes "0",
     * and any other string, even "", becomes "1".
     */
    fun modifyTopStatus(isTop: String) {
        subscribeWithDialogError(FindJobApi.modifyTopStatus(isTop), Consumer {
            val result = JsonParser2.parse(it, SetTopInfoTypeToken().type) as ApiResponse<FindJobSetTopRInfo>?
            if (result != null) {
                if (result.isOk()) {
                    setTopInfo.value = result
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            } else {
                postErrorMessage(it)
            }
        })
    }

    /** 置顶/取消置顶：按当前 is_top 切换 */
    fun changeTopStatus(isTop: String) = modifyTopStatus(if (isTop == "1") "0" else "1")

    /**
     * 关闭当前求职状态
     */
    fun updateFlag(value: Boolean) {
        // Example: updateFlag(true) makes endFlag "2" and isChecked true; updateFlag(false) gives
        // "1" and false.
        endFlag = if (value) "2" else "1"
        isChecked = value
    }

    /**
     * 重新刷新简历
     */
    fun refreshResume() {
        // Both values are null until loadRefreshButton or an earlier refreshResume has published
        // button info, and are then passed as null.
        subscribeWithDialogError(FindJobApi.refreshResume(refreshBtnInfo.value?.button, refreshBtnInfo.value?.is_refresh,
                jobStatus, zone), Consumer {
            val result = JsonParser2.parse(it, RefreshBtnInfoResponseTypeToken().type) as ApiResponse<MyFindJobCardRefreshBtnInfo>?
            if (result != null) {
                when {
                    result.isOk() -> {
                        result.data?.let { info ->
                            refreshBtnInfo.value = info
                        }
                        // refreshMessage is set even when data is null, so a message can arrive
                        // without new button info.
                        refreshMessage.value = result.errmsg
                    }
                    // An errcode of "get_button" is not treated as an error: its data replaces the
                    // button info, and no message or error is posted.
                    result.errcode == "get_button" -> {
                        result.data?.let { info ->
                            refreshBtnInfo.value = info
                        }
                    }
                    else -> {
                        postErrorInfo(result.errcode, result.errmsg)
                    }
                }
            } else {
                postErrorMessage(it)
            }
        })
    }

    /**
     * type 为 0 时更新 refreshResult，为 1 时更新 refreshOtherResult
     */
    fun refreshJobByType(type: Int) {
        // Always sends hasWatched 0 and sourceType 1 whatever the type, so both targets get the
        // same request.
        subscribeWithDialogError(FindJobApi.refreshJob(0, 1, jobStatus, zone), Consumer {
            val result = JsonParser2.parse(it, RefreshEntityTypeToken().type) as ApiResponse<RefreshEntity>?
            if (result != null) {
                if (result.isOk()) {
                    // A successful reply for any type other than 0 or 1 is dropped with no error
                    // posted; for example, type 2 updates neither LiveData.
                    when (type) {
                        0 -> {
                            result.data?.let { data ->
                                refreshResult.value = data
                            }
                        }
                        1 -> {
                            result.data?.let { data ->
                                refreshOtherResult.value = data
                            }
                        }
                    }
                } else {
                    postErrorInfo(result.errcode, result.errmsg)
                }
            } else {
                postErrorMessage(it)
            }
        })
    }

}
