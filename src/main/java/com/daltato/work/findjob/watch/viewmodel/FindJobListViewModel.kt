/*
 * Loads a paged job list with filters and a server-given cursor, plus an original-message config
 * and popup state. loadJobList builds the query from the selected types, scale, type filter,
 * search text and city, sends the cursor fields kept from the last reply, publishes the list and
 * stores the new cursor fields. resetFilters returns the cursor to its defaults, so the caller
 * uses it before asking for a fresh list; without it the next request continues from the stored
 * positions. Parse and server errors are posted through BaseViewModel helpers.
 */
package com.daltato.work.findjob.watch.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.address.OriginalMessageRepository
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.SelectTypeEntity
import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.OriginalMessage
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.PopToRefreshAndRelease
import com.daltato.work.model.entity.WorkScaleEntity
import com.daltato.work.store.ViewedPhoneNumberStore
import com.daltato.worknew.findjob.entity.FindJobListInfo
import com.daltato.worknew.findjob.entity.FindJobListResponse

class FindJobListViewModel : BaseViewModel() {
    /**
     * loadOriginalMessage writes its result into this repository's getOriginalMessage() LiveData
     * rather than into a field of this view model.
     */
    val apiRepository = OriginalMessageRepository()
    val jobList = MutableLiveData<List<FindJobListInfo>>()
    /**
     * Receives the whole reply only when a page comes back with an empty list.
     */
    val listResult = MutableLiveData<FindJobListResponse>()
    val popState = MutableLiveData<PopToRefreshAndRelease>()

    /** 城市 ID */
    var cityId: String? = ""

    /** 当前页码 */
    var pageIndex: Int = 1

    /** 搜索文本 */
    var searchText: String = ""

    /** 搜索关键词 */
    var keyword: String? = ""

    /** 已选类别列表 */
    var selectedTypes: ArrayList<SelectTypeEntity> = arrayListOf()

    /** 范围筛选标记 */
    var scaleFilter: SelectTypeEntity? = null
    /**
     * Only its id is sent, as the child type id; null sends an empty value.
     */
    var typeFilter: SelectTypeEntity? = null
    var regionFilter: SelectTypeEntity? = null

    /** 地区显示类型：2 显示区县名，1 不显示 */
    var areaType: Int = 1

    /** 分页标记（默认 "1"） */
    private var hasTop: String? = "1"
    /**
     * These three flags are replaced from each successful reply and sent back on the next request;
     * a null stored flag is sent as "1".
     */
    private var hasSortFlag: String? = "1"
    private var hasTime: String? = "1"

    /** 上次分页位置（默认 "0"） */
    private var lastSortFlagPos: String? = "0"
    /**
     * Positions returned by the server for the next page; a null stored position is sent as "0".
     */
    private var lastTimePos: String? = "0"
    private var lastNormalPos: String? = "0"
    private var lastRefreshTimePos: String? = "0"

    /**
     * Passed to the request as it is, including null.
     */
    var pageNumber: Int? = null

    /**
     * 重置分页标记和位置
     */
    fun resetFilters() {
        // Restores the same values the fields start with, so the next loadJobList sends the cursor
        // of a new view model; pageIndex, search text and filters are left as they are.
        hasTop = "1"
        hasSortFlag = "1"
        hasTime = "1"
        lastSortFlagPos = "0"
        lastTimePos = "0"
        lastNormalPos = "0"
        lastRefreshTimePos = "0"
    }

    /**
     * 加载找活列表
     */
    fun loadJobList() {
        // scaleFilter must hold a WorkScaleEntity, whose position is sent as a string; with no
        // scale filter "0" is sent.
        val scale = scaleFilter?.let { (it as WorkScaleEntity).getPosition().toString() } ?: "0"
        // Joins entity ids with commas and drops the trailing comma. For example, ids 3 and 15
        // give "3,15", a single id 3 gives "3", and an empty selection gives "".
        val types = StringBuilder().apply {
            selectedTypes.forEach { append(it.entityId()).append(",") }
            val s = toString()
            if (s.contains(",") && length > 0) delete(length - 1, length)
        }.toString()
        val typeChildId = typeFilter?.id ?: ""

        // All filter and cursor fields are read when the request is built, so changes made while
        // it is in flight apply only to the next call.
        subscribeWithDialogError(
            FindJobApi.getJobList(
                keyword,
                scale,
                types,
                typeChildId,
                pageIndex,
                searchText,
                cityId,
                hasTop ?: "1",
                hasSortFlag ?: "1",
                hasTime ?: "1",
                lastSortFlagPos ?: "0",
                lastTimePos ?: "0",
                lastNormalPos ?: "0",
                lastRefreshTimePos ?: "0",
                pageNumber
            )
        ) { content ->
            val parsed = JsonParser2.parse<FindJobListResponse>(content, object : TypeToken<FindJobListResponse>() {}.type)
            if (parsed != null) {
                if (parsed.isOk2()) {
                    val data = parsed.data
                    val list = data?.list as MutableList<FindJobListInfo>
                    // Marks each item whose id ViewedPhoneNumberStore records as viewed before
                    // jobList is set, so observers get the marks in the first emission.
                    list.forEach {
                        Log.i("ByFindJobId", it.id)
                        if (ViewedPhoneNumberStore.isFindWorkerViewed(it.id)) {
                            it.setReadPhone()
                        }
                    }
                    jobList.value = list
                    // Stored cursor values are replaced even with nulls from the reply; for
                    // example a null has_top makes the next request send "1" through the fallback.
                    hasTop = data!!.has_top
                    hasSortFlag = data.has_sort_flag
                    hasTime = data.has_time
                    lastSortFlagPos = data.last_sort_flag_pos
                    lastTimePos = data.last_time_pos
                    lastNormalPos = data.last_normal_pos
                    lastRefreshTimePos = data.last_refresh_time_pos

                    // 列表为空时单独通知
                    if (data?.list.isNullOrEmpty()) {
                        listResult.value = parsed
                    }
                } else postErrorInfo(parsed.errcode, parsed.errmsg)
            } else postErrorMessage(content)
        }
    }

    /**
     * 加载原始消息配置
     */
    fun loadOriginalMessage() {
        subscribeWithDialogError(
            apiRepository.fetchOriginalMessage()
        ) { content: String ->
            val result = JsonParser2.parse<ApiResponse<OriginalMessage>>(content, object : TypeToken<ApiResponse<OriginalMessage>>() {}.type)
            if (result != null) {
                if (result.isOk()) {
                    // The config goes into the repository's LiveData, so observers of that
                    // repository receive it.
                    apiRepository.getOriginalMessage().value = result.data
                } else postErrorInfo(result.errcode, result.errmsg)
            } else postErrorMessage("")
        }
    }

    /**
     * 加载找活弹窗刷新信息
     */
    fun loadPopState() {
        subscribeWithDialogError(
            FindJobApi.getPopup()
        ) { content: String ->
            val result = JsonParser2.parse<ApiResponse<PopToRefreshAndRelease>>(content, object : TypeToken<ApiResponse<PopToRefreshAndRelease>>() {}.type)
            if (result != null) {
                if (result.isOk()) {
                    // Publishes the popup data on success; failures go to postErrorInfo.
                    popState.value = result.data
                } else postErrorInfo(result.errcode, result.errmsg)
            }
        }
    }
}
