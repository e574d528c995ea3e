/*
 * Drives the find-job list screen by paging through one job-list endpoint, using cursor values
 * that each response returns and the next request sends back. Page 1 and later pages go to
 * separate LiveData. refresh resets the page number and cursors before asking for page 1, and
 * work-type changes, second- and third-level filter changes and the new-info click all go through
 * refresh. fetchNewInfoCount and the starJob polling loop call the same endpoint with a final
 * argument of 1, and they only broadcast new_info_count as a CallNumber event; a page-1 load
 * broadcasts "0" instead. Card, card status and quick-release data load on their own, and both the
 * list load and the card load recompute showEmptyLiveData.
 */
package com.daltato.worknew.findjob.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.model.LatLngPoint
import app.ads.insert.AdInsertManager
import app.lib.work.ads.FindJobAdPool
import app.work.history.ViewedPhoneNumbers
import app.work.history.WorkTypeStore
import app.work.phone.CallNumber
import com.daltato.common.AppVest
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.api.AppConfigRepository
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.utils.LogUtils
import com.daltato.utils.event.EventHub
import com.daltato.utils.ext.join
import com.daltato.utils.ext.mapToStrings
import com.daltato.widget.bindingadpter.recyclerview.IListUiFuc
import com.daltato.widget.work.ListPickData
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.worknew.base.entity.WorkTypeEntity
import com.daltato.worknew.base.vm.WorkSkeletonViewModel
import com.daltato.worknew.findjob.entity.CardStatusInfo
import com.daltato.worknew.findjob.entity.FindJobListEntityV2
import com.daltato.worknew.findjob.entity.FindJobListRspEntity
import com.daltato.worknew.findjob.entity.NewInfoEntityJob
import com.daltato.worknew.findjob.entity.QuickReleaseFindJobRspEntity
import com.daltato.worknew.findjob.repository2.ClickStatsRepository
import com.daltato.worknew.findjob.repository2.FindJobRepository
import com.daltato.worknew.findjob.repository2.ResumeCardRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 找工作页面ViewModel
 * 实现IListUiFuc，提供刷新与上拉加载更多能力
 */
open class FindJobViewModel : WorkSkeletonViewModel(), IListUiFuc<Any> {
    // ===================== Repository =====================
    private val jobRepository = FindJobRepository()
    /**
     * Serves requestQuickRelease and requestCardStatus.
     */
    private val infoRepository = ResumeCardRepository()
    /**
     * Used only by recordNewResumeClick to report the click.
     */
    private val eventRepository = ClickStatsRepository()
    val cacheHelper = AppConfigRepository()

    /**
     * Built from AdInsertManager.orderGroups. requestJobList resets it on every page-1 response,
     * so it keeps its state across later pages of the same list and starts over on a fresh one.
     */
    val locationHelper: FindJobAdPool = FindJobAdPool(AdInsertManager.orderGroups)

    // ===================== 简历卡片（找工作卡片） =====================
    private val cardLiveData = MutableLiveData<FindJobCardEntity>()
    /**
     * Written only by loadCardInfo.
     */
    val cardData: LiveData<FindJobCardEntity> = cardLiveData

    // ===================== 列表分页状态 =====================
    /** 为true时，加载更多后再请求新增信息数 */
    val hasMoreLiveData = MutableLiveData<Boolean>(false)
    /** 当前页码 */
    var pageNumber = 1
    /** 上次浏览到的工作ID，刷新后用于定位新信息提示的插入位置 */
    var lastJobId: String? = ""
        set(value) { field = value }
    /** lastJobId 在本次列表中的位置，-1 表示未找到 */
    private var matchedPosition: Int = -1

    // ===================== 标签/关键字 =====================
    /** 非空且不为"0"时，首页刷新后插入新信息提示 */
    val keywordLiveData = MutableLiveData<String>("")

    //搜索关键字 (FindJobActivity's KEY_DATA)
    val key = MutableLiveData<String>()

    // ===================== 空状态 =====================
    val emptyStateLiveData = MutableLiveData<Boolean>(false)
    /** 刷新信号（每次刷新时置为true） */
    private val refreshSignalLiveData = MutableLiveData<Boolean>()
    /**
     * Both signalRefresh and refresh set this to true. LiveData dispatches each setValue even when
     * the value is unchanged, so observers react to every signal rather than to a change of value.
     */
    val refreshSignal: LiveData<Boolean>
        get() = refreshSignalLiveData

    // ===================== 地理位置 =====================
    val distanceLiveData = MutableLiveData<Float>()
    private val latLngLiveData = MutableLiveData<LatLngPoint>()
    val latLng: LiveData<LatLngPoint>
        get() = latLngLiveData

    // ===================== 工作列表 =====================
    /** 加载更多得到的列表（page > 1） */
    protected val listLiveData = MutableLiveData<List<FindJobListEntityV2>>()
    /**
     * Receives the list of each response whose pageNumber was above 1; refreshList receives page-1
     * lists.
     */
    val loadMoreList: LiveData<List<FindJobListEntityV2>>
        get() = listLiveData
    /** 首页列表（page == 1） */
    protected val pageListLiveData = MutableLiveData<List<FindJobListEntityV2>>()
    val refreshList: LiveData<List<FindJobListEntityV2>>
        get() = pageListLiveData
    /** 列表请求结束时置为2 */
    protected val refreshStateLiveData = MutableLiveData<Int>()
    /**
     * The only value set in this class is 2, posted through postThen once requestJobList's request
     * completes.
     */
    val refreshState: LiveData<Int>
        get() = refreshStateLiveData
    /** 首页列表为空时的响应 */
    private val listRspLiveData = MutableLiveData<FindJobListRspEntity>()
    /**
     * Set only when page 1 returns a non-null, empty list. A null list leaves the previous value
     * in place.
     */
    val listRsp: LiveData<FindJobListRspEntity>
        get() = listRspLiveData

    // ===================== UI 状态 =====================
    /** 标记卡片数据是否已加载 */
    val hasLoadedLiveData = MutableLiveData<Boolean>(false)
    /**
     * True only when page 1 came back with a null or empty list; later pages always set it to
     * false.
     */
    val isEmptyLiveData = MutableLiveData<Boolean>()
    /**
     * Recomputed by requestJobList and by loadCardInfo with the same formula, so whichever
     * finishes second sees both flags.
     */
    val showEmptyLiveData = MutableLiveData<Boolean>(false)
    val initialLoadingLiveData = MutableLiveData<Boolean>(true)
    /** 快速简历相关数据 */
    private val quickReleaseLiveData = MutableLiveData<QuickReleaseFindJobRspEntity>()
    val quickRelease: LiveData<QuickReleaseFindJobRspEntity>
        get() = quickReleaseLiveData
    /** 简历卡片状态信息 */
    private val cardStatusLiveData = MutableLiveData<CardStatusInfo>()
    /**
     * Filled by requestCardStatus; hasCardExists reads through it.
     */
    val cardStatus: LiveData<CardStatusInfo>
        get() = cardStatusLiveData
    /** 标记卡片是否存在（派生） */
    val hasCardExists: Boolean?
        get() = cardStatusLiveData.value?.isCardExists

    /**
     * Passed to the list endpoint as-is, including null.
     */
    var sortType: Int? = null

    /**
     * 分页参数，由接口返回并在下一次请求时回传
     */
    var hasTop: String? = null
    var hasSortFlag: String? = null
    var hasTime: String? = null
    var lastSortFlagPos: String? = null
    var lastTimePos: String? = null
    var lastNormalPos: String? = null
    /**
     * Each cursor is null after resetQueryParams. Until a response fills it, it is sent as "1"
     * (has_top, has_sort_flag, has_time) or "0" (the last_*_pos values).
     */
    var lastRefreshTimePos: String? = null

    /**
     * Invoked first in refresh, before the query parameters are reset.
     */
    private var refreshCallback: (() -> Unit)? = null
    var onManageWorkType: () -> Unit = {}
    /**
     * Cleared in loadCardInfo's onComplete.
     */
    var loadingMore = false

    /** starJob 启动的轮询任务 */
    private var starJobHandle: Job? = null

    // ===================== 核心列表请求 =====================
    /**
     * 请求找工作列表（按当前页码）
     */
    private fun requestJobList() {
        // 收集选中工种ID
        val workTypes = getSelectedList().value?.mapToStrings { entity -> entity.entityId() }.join(",")
        // The onComplete block posts refreshState = 2 after the request block has finished.
        launchRequest(onComplete = {
            postThen(null) {
                refreshStateLiveData.value = 2
            }
        }) {
            // 请求列表
            val response = jobRepository.getNewResumeList(
                pageNumber,
                key.value,
                selectedThirdLevel.value?.entityId(),
                workTypes,
                getSelectedSecondLevel().value?.entityId(),
                null,
                getSelectedArea().value?.typeId,
                hasTop ?: "1",
                hasSortFlag ?: "1",
                hasTime ?: "1",
                lastSortFlagPos ?: "0",
                lastTimePos ?: "0",
                lastNormalPos ?: "0",
                lastRefreshTimePos ?: "0",
                sortType,
                searchKeyword,
                0
            )
            // 更新分页状态
            val respData = response.data
            // The cursors are saved here, before postEntity, so the next request from any of the
            // three request paths sends them back.
            if (respData != null) {
                hasTop = respData.has_top
                hasSortFlag = respData.has_sort_flag
                hasTime = respData.has_time
                lastSortFlagPos = respData.last_sort_flag_pos
                lastTimePos = respData.last_time_pos
                lastNormalPos = respData.last_normal_pos
                lastRefreshTimePos = respData.last_refresh_time_pos
                // 为已查看手机号的列表项标记
                respData.list?.forEach {
                    // An item without an id is checked as "".
                    if (ViewedPhoneNumbers.isWorkerPhoneViewed(it.id ?: "")) {
                        it.setReadPhone()
                    }
                }
                // 首页请求时先清空
                if (pageNumber == 1) {
                    // Reset comes before fill, so a page-1 list is filled from a fresh pool.
                    locationHelper.reset()
                }
                // fill runs only when the list really is a MutableList; otherwise it is skipped.
                // Because it runs before the scan below, matchedPosition indexes the filled list.
                if (AppVest.isDcloudVest()) {
                    (respData.list as? MutableList)?.let { locationHelper.fill(it) }
                }
            }

            postEntity(response) {
                val respData = response.data
                if (respData != null) {
                    if (pageNumber == 1) {
                        // Only a page-1 response replaces searchKeyword with its time. Later pages
                        // and the new-info calls send that value back.
                        searchKeyword = respData.time
                    }
                    // Reset on every response. If lastJobId appears more than once, the scan keeps
                    // the last index.
                    matchedPosition = -1
                    // 遍历列表，找到上次看到的位置
                    var pos = 0
                    respData.list?.forEach { item ->
                        if (!lastJobId.isNullOrEmpty() && item.id == lastJobId) {
                            matchedPosition = pos
                        }
                        pos++
                    }
                    // 首页刷新：清空新增数量并尝试定位
                    if (pageNumber == 1) {
                        run {
                            // A fresh first page clears the new-info count shown by CallNumber
                            // listeners.
                            EventHub.forOwner(null)
                                .ofType(CallNumber::class.java)
                                .post(CallNumber("0"))
                        }
                        // The tip is inserted only when keywordLiveData is non-empty and not "0".
                        // Worked example: matchedPosition 0 inserts at index 1, after the matched
                        // item; matchedPosition 4 inserts at index 4, in front of the matched
                        // item. The insert needs a MutableList.
                        if (matchedPosition != -1 && !keywordLiveData.value.isNullOrEmpty() && keywordLiveData.value != "0") {
                            // 在上次看到的位置插入新信息提示项
                            LogUtils.logObject(matchedPosition.toString())
                            (respData.list as? MutableList)?.add(if (matchedPosition == 0) 1 else matchedPosition, NewInfoEntityJob())
                        }
                    } else if (hasMoreLiveData.value == true) {
                        // On pages after the first, the count is re-fetched only while
                        // hasMoreLiveData is true.
                        fetchNewInfoCount()
                    }
                    // 空状态判断
                    isEmptyLiveData.value = pageNumber == 1 && respData.list.isNullOrEmpty()
                    // Example: a non-empty first page (isEmpty false) with the card already loaded
                    // (hasLoaded true) gives true. An empty first page gives false.
                    showEmptyLiveData.value = isEmptyLiveData.value == false && hasLoadedLiveData.value == true
                    // 分发列表数据
                    if (pageNumber == 1) {
                        // listRsp is set before refreshList, so it is current when the empty
                        // page-1 list is dispatched.
                        if (respData.list?.isEmpty() == true) listRspLiveData.value = respData
                        pageListLiveData.value = respData.list
                    } else {
                        listLiveData.value = respData.list
                    }
                }
                // Incremented whenever postEntity runs this block, even if data is null. Example:
                // a refresh requests page 1, and the next loadMore then asks for page 2.
                pageNumber += 1
            }
        }
    }

    /**
     * 重置查询参数（用于刷新/切换筛选）
     */
    private fun resetQueryParams() {
        // Leaves searchKeyword, sortType and matchedPosition untouched, so the page-1 request
        // after a refresh still sends the previous time value as searchKeyword.
        pageNumber = 1
        hasTop = null
        hasSortFlag = null
        hasTime = null
        lastSortFlagPos = null
        lastTimePos = null
        lastNormalPos = null
        lastRefreshTimePos = null
    }

    override fun onListUpdated(list: List<ListPickData>) {
        super.onListUpdated(list)
        // 保存工种到历史
        WorkTypeStore.saveWorkTypes(getFindJobKey(), list.map {
            // Only the id, name and pid are stored; the other entity fields are null.
            WorkTypeEntity(null, null, it.entityId(), null, it.entityName(), null, it.entityPid())
        })
        // The list is rebuilt after the history is saved.
        refresh()
    }

    // ===================== 加载简历卡片 =====================
    fun loadCardInfo() {
        // Shows loading, and clears loadingMore whether or not the call succeeds.
        launchRequest(onComplete = {
            loadingMore = false
        }, showLoading = true) {
            val response = jobRepository.getResumeList()
            postEntity(response) { resp ->
                cardLiveData.value = resp?.data
                hasLoadedLiveData.value = true
                // Same formula as in requestJobList; see showEmptyLiveData.
                showEmptyLiveData.value = isEmptyLiveData.value == false && hasLoadedLiveData.value == true
            }
        }
    }

    /**
     * 发出刷新信号
     */
    fun signalRefresh() {
        refreshSignalLiveData.value = true
    }

    // ===================== 新增信息数 =====================
    /**
     * 获取新增信息数量并通过事件发出
     */
    fun fetchNewInfoCount() {
        // Sends the current pageNumber. After a successful load this is already the next page,
        // since requestJobList incremented it.
        launchRequest(showLoading = true) {
            // 收集选中工种ID
            val sb = StringBuilder()
            val workLists = getSelectedList().value
            if (workLists != null) {
                var pos = 0
                for (item in workLists) {
                    // Joins the ids with commas and no trailing comma: ids a, b, c give "a,b,c".
                    // An empty or null selection gives "".
                    if (pos == workLists.size - 1) {
                        sb.append(item.entityId())
                    } else {
                        sb.append(item.entityId() + ",")
                    }
                    pos += 1
                }
            }
            val workTypes = sb.toString()
            // 请求新增数据
            val response = jobRepository.getNewResumeList(
                pageNumber,
                key.value,
                selectedThirdLevel.value?.entityId(),
                workTypes,
                getSelectedSecondLevel().value?.entityId(),
                null,
                getSelectedArea().value?.typeId,
                hasTop ?: "1",
                hasSortFlag ?: "1",
                hasTime ?: "1",
                lastSortFlagPos ?: "0",
                lastTimePos ?: "0",
                lastNormalPos ?: "0",
                lastRefreshTimePos ?: "0",
                sortType,
                searchKeyword,
                1
            )
            // Only broadcasts the count. The list, the cursors and pageNumber are not changed.
            postEntity(response) {
                val respData = response.data
                if (respData != null) {
                    run {
                        EventHub.forOwner(null)
                            .ofType(CallNumber::class.java)
                            .post(CallNumber(respData.new_info_count))
                    }
                }
            }
        }
    }

    // ===================== 快速简历入口 =====================
    fun requestQuickRelease() {
        launchRequest {
            val resp = infoRepository.quickRelease()
            // A null response is skipped.
            if (resp != null) {
                postEntity(resp) {
                    // Null data keeps the previous quickRelease value.
                    it?.data?.let { data ->
                        quickReleaseLiveData.value = data
                    }
                }
            }
        }
    }

    // ===================== 点击统计 =====================
    /**
     * 记录用户点击新增信息
     */
    fun recordNewResumeClick() {
        launchRequest(showLoading = true) {
            // Fire-and-forget: refresh below starts at once and does not wait for this call.
            eventRepository.getClickCount("click_new_resume_info")
        }
        // 刷新列表
        refresh()
    }

    // ===================== 卡片状态 =====================
    fun requestCardStatus() {
        // When logged out, no request is made and cardStatus keeps its old value.
        if (!UserDataModel.getInstance().isLoggedIn()) {
            return
        }
        launchRequest(showLoading = true) {
            val resp = infoRepository.getCardStatus()
            postEntity(resp) {
                cardStatusLiveData.value = it?.data
            }
        }
    }

    fun setLatLng(latLngDelegate: LatLngPoint) {
        latLngLiveData.value = latLngDelegate
    }

    fun setOnRefreshCallback(callback: (() -> Unit)?) {
        refreshCallback = callback
    }

    override fun loadMore() {
        requestJobList()
    }

    fun setDistance(distance: Float) {
        distanceLiveData.value = distance
    }

    // ===================== 新增信息轮询 =====================
    fun starJob() {
        // Cancels any running loop, so at most one poll is active.
        if (starJobHandle?.isCancelled == false) {
            starJobHandle?.cancel()
        }
        starJobHandle = launchRequest(showLoading = false) {
            // 读取轮询间隔（秒）
            var forTime = CommonData.dataAppConfigDataEntity.value?.forTime ?: 0
            if (forTime <= 0) return@launchRequest
            while (true) {
                // Example: forTime 30 waits 30 000 ms before each poll.
                delay(forTime * 1000L)
                LogUtils.logObject("")
                // 收集选中工种ID
                val sb = StringBuilder()
                val workLists = getSelectedList().value
                if (workLists != null) {
                    var pos = 0
                    for (item in workLists) {
                        if (pos == workLists.size - 1) {
                            sb.append(item?.entityId())
                        } else {
                            sb.append(item?.entityId() + ",")
                        }
                        pos += 1
                    }
                }
                val workTypes = sb.toString()
                // 请求新增信息数
                val response = jobRepository.getNewResumeList(
                    pageNumber,
                    key.value,
                    selectedThirdLevel.value?.entityId(),
                    workTypes,
                    getSelectedSecondLevel().value?.entityId(),
                    null,
                    getSelectedArea().value?.typeId,
                    hasTop ?: "1",
                    hasSortFlag ?: "1",
                    hasTime ?: "1",
                    lastSortFlagPos ?: "0",
                    lastTimePos ?: "0",
                    lastNormalPos ?: "0",
                    lastRefreshTimePos ?: "0",
                    sortType,
                    searchKeyword,
                    1
                )
                // Like fetchNewInfoCount, this only posts new_info_count as a CallNumber event.
                postEntity(response) {
                    (it?.data).let { data ->
                        if (data != null) {
                            EventHub.forOwner(null)
                                .ofType(CallNumber::class.java)
                                .post(CallNumber(data.new_info_count))
                        }
                    }
                }
                // 重新读取轮询间隔
                forTime = CommonData.dataAppConfigDataEntity.value?.forTime ?: 0
                // The interval is re-read after each poll, so a new value applies from the next
                // wait, and a value of 0 or less ends the loop.
                if (forTime <= 0) return@launchRequest
            }
        }
    }

    override fun refresh() {
        // Order matters. The callback runs first, and the reset must come before requestJobList so
        // that page 1 is requested with default cursors instead of continuing from the current
        // page.
        refreshCallback?.invoke()
        resetQueryParams()
        requestJobList()
        refreshSignalLiveData.value = true
    }

    override fun onAreaSelectedHook(item: AreaHaveZone) {
        super.onAreaSelectedHook(item)
        // After the base hook, the chosen area is published to the shared AreaSelectLiveData. No
        // refresh is triggered here.
        AreaSelectLiveData.instance.value = item
    }

    override fun onSecondSelected(item: ListPickData) {
        super.onSecondSelected(item)
        // Changing the second-level filter reloads from page 1.
        refresh()
    }

    override fun onThirdSelected(item: ListPickData) {
        super.onThirdSelected(item)
        // Changing the third-level filter reloads from page 1.
        refresh()
    }

    // ===================== 标识=====================
    fun getFindJobKey(): String = "find_job_key"

    fun cancelStarJob() {
        // Setting the handle to null lets starJob begin a new loop without touching the old one.
        starJobHandle?.cancel()
        starJobHandle = null
    }
}
