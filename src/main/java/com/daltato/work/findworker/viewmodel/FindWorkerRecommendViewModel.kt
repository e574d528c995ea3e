/*
 * Loads three recommendation lists and reports clicks on their items. loadRecommend pages through
 * recommended workers using page cursors from the server (next_page, type, full_page, position),
 * which it stores between calls and which resetQuery clears; each page goes to listLiveData.
 * loadJobList and loadResumeList share pageNo, offset, areaMatch and areaLevel. They drop items
 * viewed within three days and publish the rest to jobListLiveData, and the labels to
 * labelLiveData. Each of these two sets sourceTag, which the track methods send as the click
 * detail, so tracking reports whichever of them was called last.
 */
package com.daltato.work.findworker.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser
import com.base.http.entity.ApiResponse
import com.base.util.ListUtils
import com.daltato.common.UserManager
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.work.api.JobListApi
import com.daltato.work.model.entity.FindWorkerInfo
import com.daltato.work.model.entity.FindWorkerRecommendEntity
import com.daltato.work.model.entity.FindWorkerRecommendListEntity
import com.daltato.work.model.entity.RecommendLabelInfoEntity
import com.daltato.work.store.LongStore
import com.daltato.work.store.ViewedPhoneNumberStore
import io.reactivex.functions.Consumer

class FindWorkerRecommendViewModel : BaseViewModel() {
    var category: String? = null
    var areaIds: List<String>? = null
    var areaId: String? = null
    var hasMore = false
    var nearby = false
    private var fullPage: String? = null
    private var position: String? = null
    var totalCount = 0
    private var offset = 0
    private var areaMatch = 0
    private var areaLevel = 0

    val listLiveData: MutableLiveData<List<FindWorkerInfo>?> = MutableLiveData()
    /**
     * Page cursor for loadRecommend. It starts at "1" and is replaced by next_page from each
     * successful response.
     */
    var mLastRequestPage: String? = "1"
    private var mLastPageType: String? = "1"

    /**
     * 重置分页参数
     */
    fun resetQuery() {
        mLastRequestPage = "1"
        mLastPageType = "1"
        fullPage = null
        position = null
    }

    /**
     * 拉取推荐找工人列表
     */
    fun loadRecommend() {
        // nearby selects the endpoint that also sends the full_page and position cursors; the
        // other endpoint sends only the page and type.
        val observable = if (nearby) {
            JobListApi.getFindWorkerRecommendListInList(category, areaId, ListUtils.listToString(areaIds), mLastRequestPage, mLastPageType, fullPage, position)
        } else {
            JobListApi.getFindWorkerRecommendList(category, areaId, ListUtils.listToString(areaIds), mLastRequestPage, mLastPageType)
        }
        subscribeWithDialogError(observable, object : Consumer<String> {
            @Throws(Exception::class)
            override fun accept(s: String) {
                val response = JsonParser.parse<ApiResponse<FindWorkerRecommendEntity>?>(s, FindWorkerRecommendResponseType().type)
                if (response != null) {
                    if (response.isOk()) {
                        var list = response.data.list
                        list?.let {
                            it.forEach { info ->
                                info.setIsTop(false)
                                if (ViewedPhoneNumberStore.isFindJobViewed(info.id)) {
                                    if (info.history == null) {
                                        info.history = FindWorkerInfo.History(1)
                                    } else {
                                        info.history?.setIsRead()
                                    }
                                }
                            }
                        }
                        // A missing list becomes an empty one, so observers receive an empty list
                        // instead of null.
                        if(list == null) list = mutableListOf()
                        fullPage = response.data.full_page
                        position = response.data.position
                        // A page of at least 15 items sets hasMore. A shorter page clears it.
                        if (list.isNotEmpty() && list.size >= 15) {
                            hasMore = true
                        } else {
                            hasMore = false
                        }
                        // The cursors are saved before the list is published, so an observer that
                        // calls loadRecommend again from the LiveData callback already sends the
                        // next page.
                        mLastRequestPage = response.data.next_page
                        mLastPageType = response.data.type
                        listLiveData.value = list
                    } else {
                        // A response the server marks as failed posts its code and message. A body
                        // that cannot be parsed is posted raw by postErrorMessage.
                        postErrorInfo(response.errcode, response.errmsg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        })
    }

    val jobListLiveData: MutableLiveData<List<FindWorkerInfo>?> = MutableLiveData()
    val labelLiveData: MutableLiveData<List<RecommendLabelInfoEntity>?> = MutableLiveData()
    var pageNo = 1
    var canLoadMore = true

    /**
     * 拉取招工推荐列表
     */
    fun loadJobList(isRefresh: Boolean) {
        // Set before the request, so later track calls report "job" even if the request fails.
        sourceTag = "job"
        // A refresh restarts at page 1 and offset 0. Otherwise the offset saved from the previous
        // response is sent.
        if (isRefresh) {
            pageNo = 1
            offset = 0
        }
        var liveAreaSelect: AreaHaveZone? = AreaSelectLiveData.getInstance().value
        var typeId = liveAreaSelect?.typeId
        // A null or empty area type, or "-1", falls back to "1".
        if (typeId.isNullOrEmpty() || typeId ==  "-1"){
            typeId = "1"
        }
        // areaMatch and areaLevel start at 0 and carry the values from the previous response into
        // this request.
        subscribeWithDialogError(JobListApi.getJobDetailRecommend(UserManager.getInstance().uid,
            category, areaMatch.toString(), areaLevel.toString(), typeId, searchKey, offset.toString(), pageNo.toString()), object : Consumer<String> {
            @Throws(Exception::class)
            override fun accept(s: String) {
                val response = JsonParser.parse<NetRequestInfo<FindWorkerRecommendListEntity>?>(s, FindWorkerRecommendListType().type)
                if (response != null) {
                    if (response.isOK()) {
                        val data = response.getData()
                        // A missing or non-numeric field falls back to 0. For example, "20" is
                        // kept as 20, but "" or null becomes 0.
                        offset = data?.offset?.toIntOrNull() ?: 0
                        areaMatch = data?.area_match?.toIntOrNull() ?: 0
                        areaLevel = data?.area_level?.toIntOrNull() ?: 0
                        // totalCount counts the items before filtering, so it can be larger than
                        // the published list.
                        totalCount = data?.list?.size ?: 0
                        // A missing label_info publishes an empty list.
                        labelLiveData.value = data?.label_info  ?: listOf()
                        var list = filterRecentlyViewed(response.getData()?.list)
                        jobListLiveData.value = list
                    } else {
                        postErrorInfo(response.code, response.msg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        })
    }

    /**
     * 拉取工人简历推荐列表
     */
    fun loadResumeList(isRefresh: Boolean) {
        // Works like loadJobList but sends no area type, areaMatch or areaLevel. Its response
        // still overwrites areaMatch and areaLevel, which a later loadJobList then sends.
        sourceTag = "resume"
        if (isRefresh) {
            pageNo = 1
            offset = 0
        }
        subscribeWithDialogError(JobListApi.getMyResumeRecommendList(UserManager.getInstance().uid, category, offset.toString(), searchKey, pageNo.toString()), object : Consumer<String> {
            @Throws(Exception::class)
            override fun accept(s: String) {
                val response = JsonParser.parse<NetRequestInfo<FindWorkerRecommendListEntity>?>(s, FindWorkerRecommendResumeListType().type)
                if (response != null) {
                    if (response.isOK()) {
                        val data = response.getData()
                        offset = data?.offset?.toIntOrNull() ?: 0
                        areaMatch = data?.area_match?.toIntOrNull() ?: 0
                        areaLevel = data?.area_level?.toIntOrNull() ?: 0
                        totalCount = data?.list?.size ?: 0
                        labelLiveData.value = data?.label_info ?: listOf()
                        var list = filterRecentlyViewed(response.getData()?.list)
                        jobListLiveData.value = list
                    } else {
                        postErrorInfo(response.code, response.msg)
                    }
                } else {
                    postErrorMessage(s)
                }
            }
        })
    }

    /**
     * 过滤掉最近3天浏览过的
     */
    private fun filterRecentlyViewed(list: List<FindWorkerInfo>?): MutableList<FindWorkerInfo> {
        val result = mutableListOf<FindWorkerInfo>()
        val now = System.currentTimeMillis()
        list?.forEach {
            // The read time is looked up per user and item id, with now passed as the third
            // argument.
            val readTime: Long? = LongStore.getStore().get(UserManager.getInstance().uid, it.id, now)
            var lastTime = readTime ?: now
            // A result equal to now counts as never read and is kept. Otherwise the item is kept
            // only if it was read more than 259,200,000 ms (3 days) ago: a read 4 days ago is
            // kept, a read 1 day ago is dropped.
            val isUn= (lastTime == now || now - lastTime > 3 * 24 * 60 * 60 * 1000)
            if (isUn) result.add(it)
        }
        return result
    }

    /**
     * 埋点
     */
    private var sourceTag = "" // job resume
    /**
     * Sent as the search term by both loadJobList and loadResumeList.
     */
    var searchKey = ""

    private fun trackClick(detail: String, trackAction: String, position: Int) {
        val lastDetail = detail
        val lastAction = trackAction
        // Converts the zero-based position to a one-based one: item 0 is reported as 1.
        val lastPosition = position + 1
        // NoopConsumer ignores the response body.
        subscribeWithDialogError(JobListApi.recordRecommendStatistics(lastDetail, lastAction, lastPosition.toString()), NoopConsumer)
    }

    fun trackTelClick(detail:String?, action: Int) {
        // A null or empty detail falls back to sourceTag. action is sent as the item position.
        trackClick(if (detail.isNullOrEmpty()) sourceTag else detail, "tel_click", action)
    }

    fun trackDetailClick(action: Int) {
        trackClick(sourceTag, "detail_click", action)
    }

    fun trackLabelClick(action: Int) {
        trackClick(sourceTag, "label_click", action)
    }
}
