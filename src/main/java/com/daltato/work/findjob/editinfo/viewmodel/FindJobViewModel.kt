/*
 * Loads three lists from the job APIs and publishes each parsed payload to its own LiveData for
 * the screen to observe. Each loader sends its request through subscribeWithDialogError and parses
 * the raw response with JsonParser2 into an ApiResponse. A response that is not OK or does not
 * parse goes to a base-class error method instead of updating data. The recommend and area loaders
 * mark entries already in ViewedPhoneNumberStore as read before publishing. Callers set keyword,
 * city, areaCode and hasMore before calling the matching loader, since each loader reads them when
 * it runs.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserDataModel
import com.daltato.work.api.FindJobApi
import com.daltato.work.api.JobListApi
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.FindWorkerRecommendEntity
import com.daltato.work.model.entity.ZhViewListEntity
import com.daltato.work.store.ViewedPhoneNumberStore
import io.reactivex.functions.Consumer

class FindJobViewModel : BaseViewModel() {

    /**
     * Set only by loadZhViewList, which replaces the value with each page rather than appending to
     * it.
     */
    val zhViewData = MutableLiveData<ZhViewListEntity>()
    /**
     * Set only by loadWorkersByArea.
     */
    val workerData = MutableLiveData<FindWorkerRecommendEntity>()
    /**
     * Set only by loadRecommendList.
     */
    val recommendData = MutableLiveData<FindWorkerRecommendEntity>()
    var keyword: String = ""
    var city: String = ""
    /**
     * Read only by loadZhViewList and never changed in this class, so the caller must update it
     * between pages.
     */
    var hasMore: Boolean = true
    var initLoad: Boolean = true
    /**
     * Region filter for loadWorkersByArea; a null value is sent as an empty code instead of
     * skipping the request.
     */
    var areaCode: String? = null


    /**
     * 获取推荐列表，已查看过的条目标记为已读
     */
    fun loadRecommendList() {
        // Only keyword and city vary here and all other arguments are constants, so new filters
        // must be set before calling again.
        val find = JobListApi.getFindWorkerRecommendListInList("", keyword, city, "1", "1", null, null)
        subscribeWithDialogError(find, Consumer {
            val parse = JsonParser2.parse<ApiResponse<FindWorkerRecommendEntity>>(it, object : TypeToken<ApiResponse<FindWorkerRecommendEntity>>() {}.type)
            if (parse != null) {
                if (!parse.isOk()) {
                    postErrorInfo(parse.errcode, parse.errmsg)
                } else {
                    parse.data?.list?.let { entityList ->
                        for (i in entityList) {
                            // An existing history object is flagged in place; an entry without one
                            // gets a new History, so viewed entries are marked either way.
                            if (ViewedPhoneNumberStore.isFindJobViewed(i.id)) {
                                val history = i.history
                                if (history == null) {
                                    i.history = FindWorkerInfo.History(1)
                                } else {
                                    history.setIsRead()
                                }
                            }
                        }
                    }
                    // Published even when data or its list is null, so observers may receive null.
                    recommendData.value = parse.data
                }
            } else {
                postErrorMessage(it)
            }
        })
    }


    /**
     * 分页获取当前用户的查看列表
     */
    fun loadZhViewList(page: Int) {
        // The user id is read on each call, so a change of user applies from the next page
        // requested.
        val value = UserDataModel.getInstance().userId
        subscribeWithDialogError(FindJobApi.getZgViewList(value, page), Consumer {
            val parse = JsonParser2.parse<ApiResponse<ZhViewListEntity>>(it, object : TypeToken<ApiResponse<ZhViewListEntity>>() {}.type)
            if (parse != null) {
                if (!parse.isOk()) {
                    // hasMore picks the failure handler: while true, errors go to postErrorInfo
                    // or postErrorMessage; once false, they go to postDialogInfo or
                    // postDialogMessage.
                    if (!hasMore) {
                        postDialogInfo(parse.errcode, parse.errmsg)
                    } else {
                        postErrorInfo(parse.errcode, parse.errmsg)
                    }
                } else {
                    zhViewData.value = parse.data
                }
            } else {
                if (!hasMore) {
                    postDialogMessage(it)
                } else {
                    postErrorMessage(it)
                }
            }
        })
    }


    /**
     * 根据 areaCode 分页获取工人列表，已查看过的条目标记为已读
     */
    fun loadWorkersByArea(page: Int) {
        val value = areaCode ?: ""
        subscribeWithDialogError(FindJobApi.getZgInfoList(value, page), Consumer {
            val parse = JsonParser2.parse<ApiResponse<FindWorkerRecommendEntity>>(it, object : TypeToken<ApiResponse<FindWorkerRecommendEntity>>() {}.type)
            if (parse != null) {
                if (!parse.isOk()) {
                    postErrorInfo(parse.errcode, parse.errmsg)
                } else {
                    // Same viewed-entry marking as in loadRecommendList.
                    parse.data.list?.let { entityList ->
                        for (i in entityList) {
                            if (ViewedPhoneNumberStore.isFindJobViewed(i.id)) {
                                val history = i.history
                                if (history == null) {
                                    i.history = FindWorkerInfo.History(1)
                                } else {
                                    history.setIsRead()
                                }
                            }
                        }
                    }
                    // Only this method sets it, so observers see area results only.
                    workerData.value = parse.data
                }
            } else {
                postErrorMessage(it)
            }
        })
    }
}
