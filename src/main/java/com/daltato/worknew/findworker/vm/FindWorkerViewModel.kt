/*
 * Holds the state behind a paged list of worker entries and loads it page by page through
 * FindWorkApi, with filters taken from the selected work types, area, first-level pick, search
 * text, distance and work type id. resetAndReload starts again from page 1 and increments a reload
 * counter so that answers to older requests are dropped. loadMore then asks for whatever page
 * number the previous answer left behind. Page 1 goes to filteredListLive and later pages to
 * workerListLive, with ad items and a marker item mixed in. Other methods fill side LiveData
 * (integral, card status, top info, popups, own releases) and a coroutine polls for a new-info
 * count that is posted as a DialNumber event.
 */
package com.daltato.worknew.findworker.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.map.model.LatLngPoint
import app.ads.insert.AdInsertManager
import app.ads.insert.FindWorkerAdAdapter
import app.work.phone.DialNumber
import app.work.history.WorkTypeStore
import com.base.IntervalCancelTracker
import com.daltato.common.AppVest
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.api.AppConfigRepository
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.scafold.live.ProtectedUnPeekLiveData
import com.daltato.scafold.live.UnPeekLiveData
import com.daltato.utils.LogUtils
import com.daltato.utils.event.EventHub
import com.daltato.utils.ext.join
import com.daltato.utils.ext.mapToStrings
import com.daltato.utils.ext.toIntOrZero
import com.daltato.widget.bindingadpter.recyclerview.IListUiFuc
import com.daltato.widget.work.ListPickData
import com.daltato.work.model.entity.FindJobTopInfoREntity
import com.daltato.work.model.entity.PopToRefreshAndRelease
import com.daltato.work.model.entity.RefreshEntity
import com.daltato.worknew.base.entity.WorkTypeEntity
import com.daltato.worknew.base.vm.WorkSkeletonViewModel
import com.daltato.worknew.findjob.entity.CardStatusInfo
import com.daltato.worknew.findjob.entity.QuickReleaseFindJobRspEntity
import com.daltato.worknew.findjob.repository2.ClickStatsRepository
import com.daltato.worknew.findjob.repository2.FindJobRepository
import com.daltato.worknew.findjob.repository2.ResumeCardRepository
import com.daltato.worknew.findworker.repository.FindWorkApi
import com.daltato.worknew.findworker.entity.FindWorkListRspEntity
import com.daltato.worknew.findworker.entity.FindWorkerListEntity
import com.daltato.worknew.findworker.entity.NewInfoEntityWork
import com.daltato.worknew.findworker.entity.UserIntegralEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * Adds paging and filtering on top of WorkSkeletonViewModel, and serves as the IListUiFuc source
 * whose refresh and loadMore drive requestWorkerList.
 */
open class FindWorkerViewModel : WorkSkeletonViewModel(), IListUiFuc<Any> {
    /**
     * Holds the last popup data returned by queryPopRelease or queryPopReleaseRefresh, whichever
     * answered last.
     */
    private var popRelease: PopToRefreshAndRelease? = null
    var refreshWorkTypeList: () -> Unit = {}
    private var locationInfo: IntervalCancelTracker? = null
    /**
     * The polling coroutine started by startJob, kept so that a second start or stopJob can cancel
     * it.
     */
    private var starJobJob: Job? = null
    /**
     * Invoked by every resetAndReload before the page 1 request is sent.
     */
    private var refreshCallback: (() -> Unit)? = null
    private var jobSelected: Boolean = false
    private var workTypeId: String? = null
    private var maxDistance: Int? = null
    /**
     * Counts each entry with isEnd() across all pages. resetAndReload does not clear it, so the
     * filtering it enables in requestWorkerList stays on after a reload.
     */
    private var filteredCount: Int = 0
    /**
     * Counts consecutive later pages on which every entry was ended. It goes back to 0 as soon as
     * a page keeps at least one entry.
     */
    private var emptyPageCount: Int = 0
    /**
     * Sent as the last list query argument. refresh and recordNewJobClick set it to true; list,
     * first-level and area selection set it to false.
     */
    private var refreshing: Boolean = false
    private val workApi: FindWorkApi = FindWorkApi()
    private val findJobRepository = FindJobRepository()
    private val resumeRepository: ResumeCardRepository = ResumeCardRepository()
    private val clickInfoRepository: ClickStatsRepository = ClickStatsRepository()
    private val commonHelper: AppConfigRepository by lazy { AppConfigRepository() }
    /**
     * Resets on page 1 and, when ads are enabled, fills each page's list with ad items before the
     * list is published.
     */
    private var cacheHelper: FindWorkerAdAdapter = FindWorkerAdAdapter(AdInsertManager.orderGroups)
    /**
     * An entry id to find in each loaded page. A match decides where the marker item goes.
     */
    private var keyword: String? = ""
    /**
     * Index of the entry matching keyword in the current page, or -1 when there is none.
     */
    private var selectedPosition: Int = -1
    private val searchText: MutableLiveData<String> = MutableLiveData("")
    private val inputVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    private val loadingState2: MutableLiveData<Boolean> = MutableLiveData()
    private val distance: MutableLiveData<Float> = MutableLiveData()
    /**
     * The page the next request asks for. It moves forward only after a handled answer or when an
     * all-ended page is skipped, so loadMore always asks for the page after the last one that
     * arrived.
     */
    private var pageNumber: Int = 1
    private var reloads: Int = 0 // counts resetAndReload: the answer of a list request sent before the last reset is dropped
    /**
     * Set from the time field of each page 1 answer and sent with every later request.
     * resetAndReload leaves it as it is.
     */
    private var listTime: String? = null
    /**
     * Echoes is_full from the last answer back in the next request. resetAndReload sets it back to
     * 0.
     */
    private var pageCount: Int? = 0
    private val latLng: MutableLiveData<LatLngPoint> = MutableLiveData()
    private val integralLive: MutableLiveData<UserIntegralEntity> = MutableLiveData()
    private val workerListLive: MutableLiveData<List<FindWorkerListEntity>> = MutableLiveData()
    private val filteredListLive: MutableLiveData<List<FindWorkerListEntity>> = MutableLiveData()
    private val pageCountLive: MutableLiveData<Int> = MutableLiveData()
    /**
     * Starts true and stays true until queryIntegral gets data.
     */
    private val integralExhaustedLive: MutableLiveData<Boolean> = MutableLiveData(true)
    private val firstPageLive: MutableLiveData<FindWorkListRspEntity> = MutableLiveData()
    private val filterTipLive: MutableLiveData<String> = MutableLiveData()
    private val selectedPositionLive: MutableLiveData<Int> = MutableLiveData()
    private val myReleaseLive: MutableLiveData<List<FindWorkerListEntity>> = MutableLiveData()
    private val quickReleaseLive: UnPeekLiveData<QuickReleaseFindJobRspEntity> = UnPeekLiveData()
    private val cardStatusLive: MutableLiveData<CardStatusInfo> = MutableLiveData()
    private val releaseRefreshLive: UnPeekLiveData<PopToRefreshAndRelease> = UnPeekLiveData()
    private val releaseLive: UnPeekLiveData<PopToRefreshAndRelease> = UnPeekLiveData()
    private val topInfoLive: UnPeekLiveData<FindJobTopInfoREntity> = UnPeekLiveData()
    private val refreshLive: UnPeekLiveData<RefreshEntity> = UnPeekLiveData()

    /**
     * Chooses which work type list to show by workTypeId. Any other value, null included, falls
     * back to getWorkTypeList.
     */
    fun getWorkTypeLiveData(): LiveData<List<ListPickData>> {
        when (this.workTypeId) {
            "hangong" -> {
                return this.getWelderWorkTypes()
            }
            "zhuangxiu" -> {
                return this.getDecorationWorkTypes()
            }
            else -> {
                return this.getWorkTypeList()
            }
        }
    }

    /**
     * Reports the click without a loading indicator, then reloads from page 1 as a refresh
     * (refreshing = true).
     */
    fun recordNewJobClick(): Unit {
        launchRequest({ clickInfoRepository.getClickCount("click_new_job_info") }, isLoading = false);
        this.refreshing = true;
        this.resetAndReload();
    }

    /**
     * 按配置的间隔轮询新信息
     */
    fun startJob(): Unit {
        // Cancels a running poll first, so this view model runs only one loop at a time.
        if (this.starJobJob?.isCancelled == false) {
            this.starJobJob?.cancel();
        }

        this.starJobJob = launchRequest({
            // forTime is in seconds; for example, 30 gives a 30000 ms wait. A missing or
            // non-positive value ends the job before the first request.
            var interval: Long = (CommonData.dataAppConfigDataEntity.value?.forTime ?: 0).toLong();
            if (interval <= 0L) return@launchRequest;
            delay(1000 * interval);
            while (true) {
                LogUtils.d("");
                val builder = StringBuilder();
                val value: List<ListPickData>? = getSelectedList().value;
                // Joins the selected ids with commas, for example ids 3 and 7 become "3,7". No
                // selection gives an empty string.
                value?.forEachIndexed { index, data ->
                    if (index == value.size - 1) {
                        builder.append(data.entityId());
                    } else {
                        builder.append(data.entityId() + ",");
                    }
                }
                // Uses the same filters as the list request but sends 1 where requestWorkerList
                // sends 0. Only the new_info_count of the answer is used, and the list state is
                // not touched.
                val info = workApi.loadFindWorkList(
                    pageNumber,
                    getSelectedArea().value?.typeId,
                    builder.toString(),
                    getSearchText().value,
                    getWorkTypeId(),
                    getSelectedFirstLevel().value?.entityId(),
                    pageCount,
                    getMaxDistance(),
                    listTime,
                    1,
                    isRefreshing()
                );
                // Posts the count on the main thread, or an empty string when the answer carries
                // none.
                handleResponse(info) { result ->
                    launchOnMain(result?.getData()) { data ->
                        EventHub.forOwner(null).ofType(DialNumber::class.java).post(DialNumber(data?.new_info_count ?: ""));
                    }
                }
                // The interval is read again on every round, so a config change applies to the
                // next wait and a value of 0 or below ends the loop.
                interval = (CommonData.dataAppConfigDataEntity.value?.forTime ?: 0).toLong();
                if (interval <= 0L) return@launchRequest;
                delay(1000 * interval);
            }
        }, isLoading = false);
    }

    fun stopJob(): Unit {
        this.starJobJob?.cancel();
        this.starJobJob = null;
    }

    /**
     * 简历卡片状态检查
     */
    fun checkResumeStatus(callback: ((CardStatusInfo) -> Unit)? = null): Unit {
        launchRequest({
            val info = resumeRepository.getCardStatus();
            handleResponse(info) { result ->
                result?.data?.let { data ->
                    cardStatusLive.value = data;
                    callback?.invoke(data);
                }
            }
        });
    }

    fun getWorkTypeKey(): String {
        // For example, workTypeId "abc" gives "find_worker_key_abc", while null or "" gives
        // "find_worker_key". onListSelected saves under this key, so workTypeId must be set before
        // a selection is made.
        return if (this.workTypeId == null || this.workTypeId == "") "find_worker_key" else "find_worker_key_" + this.workTypeId
    }

    fun queryTopInfo(): Unit {
        launchRequest({
            val info = findJobRepository.getTopResume();
            handleResponse(info) { result ->
                result?.data?.let { data ->
                    topInfoLive.value = data;
                }
            }
        }, isLoading = false);
    }

    /**
     * Uses the same request as queryPopReleaseRefresh and differs only in publishing to
     * releaseLive.
     */
    fun queryPopRelease(): Unit {
        launchRequest({
            val info = findJobRepository.getPopupRefresh();
            handleResponse(info) { result ->
                result?.data?.let { data ->
                    releaseLive.value = data;
                    popRelease = data;
                }
            }
        });
    }

    /**
     * Uses the same request as queryPopRelease but publishes to releaseRefreshLive.
     */
    fun queryPopReleaseRefresh(): Unit {
        launchRequest({
            val info = findJobRepository.getPopupRefresh();
            handleResponse(info) { result ->
                result?.data?.let { data ->
                    releaseRefreshLive.value = data;
                    popRelease = data;
                }
            }
        });
    }

    fun getWorkTypeId(): String? = this.workTypeId

    fun getCacheHelper(): FindWorkerAdAdapter = this.cacheHelper

    fun getWorkerListLive(): LiveData<List<FindWorkerListEntity>> = this.workerListLive

    fun getCommonHelperValue(): AppConfigRepository {
        return this.commonHelper;
    }

    fun getPopRelease(): PopToRefreshAndRelease? = this.popRelease

    fun getTopInfoLive(): ProtectedUnPeekLiveData<FindJobTopInfoREntity> = this.topInfoLive

    fun getFirstPageLive(): LiveData<FindWorkListRspEntity> = this.firstPageLive

    fun getKeyword(): String? = this.keyword

    fun getLocationInfo(): IntervalCancelTracker? = this.locationInfo

    fun getLatLng(): LiveData<LatLngPoint> = this.latLng

    fun getPageCountLive(): LiveData<Int> = this.pageCountLive

    fun getMyReleaseLive(): LiveData<List<FindWorkerListEntity>> = this.myReleaseLive

    fun getFilteredListLive(): LiveData<List<FindWorkerListEntity>> = this.filteredListLive

    fun getSearchText(): MutableLiveData<String> = this.searchText

    fun getReleaseLive(): ProtectedUnPeekLiveData<PopToRefreshAndRelease> = this.releaseLive

    fun getReleaseRefreshLive(): ProtectedUnPeekLiveData<PopToRefreshAndRelease> = this.releaseRefreshLive

    fun getQuickReleaseLive(): ProtectedUnPeekLiveData<QuickReleaseFindJobRspEntity> = this.quickReleaseLive

    fun getRefreshLive(): ProtectedUnPeekLiveData<RefreshEntity> = this.refreshLive

    fun getCardStatusLive(): LiveData<CardStatusInfo> = this.cardStatusLive

    fun getLoadingState(): LiveData<Boolean> = this.loadingState2

    fun getDistance(): MutableLiveData<Float> = this.distance

    fun getIntegralExhaustedLive(): LiveData<Boolean> = this.integralExhaustedLive

    fun getInputVisible(): MutableLiveData<Boolean> = this.inputVisible

    fun getFilterTipLive(): LiveData<String> = this.filterTipLive

    /**
     * The order matters. The page goes back to 1 and reloads is incremented before the request, so
     * any answer still in flight for an older page sees a changed counter and is dropped. listTime
     * is replaced when page 1 answers.
     */
    fun resetAndReload(): Unit {
        this.pageNumber = 1;
        this.reloads++;
        this.pageCount = 0;
        this.refreshCallback?.invoke();
        this.requestWorkerList();
        this.loadingState2.setValue(true);
    }

    fun getMaxDistance(): Int? = this.maxDistance

    fun setListTime(time: String?): Unit {
        this.listTime = time;
    }

    /**
     * Stays true until the page 1 answer has been handled and pageNumber has moved forward.
     */
    fun isFirstPage(): Boolean = this.pageNumber == 1

    fun isJobSelected(): Boolean = this.jobSelected

    fun isRefreshing(): Boolean = this.refreshing

    fun setLatLng(latLngDelegate: LatLngPoint): Unit {
        this.latLng.setValue(latLngDelegate);
    }

    fun setRefreshCallback(callback: (() -> Unit)?): Unit {
        this.refreshCallback = callback;
    }

    /**
     * Saves the picked work types under the current work type key, then reloads from page 1
     * without the refreshing flag.
     */
    override fun onListSelected(list: List<ListPickData>): Unit {
        super.onListSelected(list);
        val key: String = this.getWorkTypeKey();
        WorkTypeStore.saveWorkTypes(key, list.map { data ->
            WorkTypeEntity(
                id = data.entityId(),
                name = data.entityName(),
                pid = data.entityPid()
            )
        });
        // Selecting from the list is not a refresh, so the next request carries false.
        this.refreshing = false;
        this.resetAndReload();
    }

    fun setJobSelected(jobSelected: Boolean): Unit {
        this.jobSelected = jobSelected;
    }

    fun setDistance(distance: Float): Unit {
        this.distance.setValue(distance);
    }

    /**
     * A null answer is skipped, so quickReleaseLive keeps its old value.
     */
    fun queryFastResume(): Unit {
        launchRequest({
            val info = resumeRepository.quickRelease();
            if (info != null) {
                handleResponse(info) { result ->
                    result?.data?.let { data ->
                        quickReleaseLive.value = data;
                    }
                }
            }
        });
    }

    /**
     * Without a login no request is made and both integral LiveData keep their values.
     */
    fun queryIntegral(): Unit {
        val userDataModel = UserDataModel.getInstance();
        if (!userDataModel.isLoggedIn()) {
            return;
        }
        launchRequest({
            val info = workApi.loadUserIntegral(UserDataModel.getInstance().userId);
            handleResponse(info) { result ->
                result?.getData()?.let { data ->
                    integralLive.value = data;
                    // Marked exhausted when expend_integral is below 3. For example, "2" gives
                    // true and "5" gives false, and a missing value counts as 0 and gives true.
                    integralExhaustedLive.value = (data.expend_integral?.toIntOrZero() ?: 0) < 3;
                }
            }
        }, isLoading = false);
    }

    /**
     * The defaults ask for baseType 1 and type "all". Only the list part of the answer is
     * published.
     */
    fun queryIssueLists(baseType: Int = 1, type: String = "all"): Unit {
        launchRequest({
            val info = workApi.loadMyReleaseList(baseType, type);
            if (info != null) {
                handleResponse(info) { result ->
                    result?.getData()?.let { data ->
                        myReleaseLive.value = data.list;
                    }
                }
            }
        });
    }

    override fun refresh(): Unit {
        this.refreshing = true;
        this.resetAndReload();
    }

    /**
     * Sets refreshing to false and shares the chosen area through AreaSelectLiveData. No reload is
     * started here.
     */
    override fun onAreaSelectedHook(item: AreaHaveZone): Unit {
        super.onAreaSelectedHook(item);
        this.refreshing = false;
        AreaSelectLiveData.getInstance().setValue(item);
    }

    fun refreshResume(): Unit {
        launchRequest({
            val info = findJobRepository.refreshResume();
            handleResponse(info) { result ->
                result?.data?.let { data ->
                    refreshLive.value = data;
                }
            }
        });
    }

    fun showLoading(): Unit {
        this.loadingState2.setValue(true);
    }

    /**
     * Sends the same one-off count query as a single poll round. requestWorkerList calls it after
     * each later page.
     */
    fun selectNewMsg(): Unit {
        launchRequest({
            val builder = StringBuilder();
            val value: List<ListPickData>? = getSelectedList().value;
            value?.forEachIndexed { index, data ->
                if (index == value.size - 1) {
                    builder.append(data.entityId());
                } else {
                    builder.append(data.entityId() + ",");
                }
            }
            val info = workApi.loadFindWorkList(
                pageNumber,
                getSelectedArea().value?.typeId,
                builder.toString(),
                getSearchText().value,
                getWorkTypeId(),
                getSelectedFirstLevel().value?.entityId(),
                pageCount,
                getMaxDistance(),
                listTime,
                1,
                isRefreshing()
            );
            handleResponse(info) {
                info.getData()?.let { data ->
                    launchOnMain("") {
                        EventHub.forOwner(null).ofType(DialNumber::class.java).post(DialNumber(data.new_info_count ?: ""));
                    }
                }
            }
        }, isLoading = false);
    }

    /**
     * A new first-level pick reloads from page 1 as a non-refresh request.
     */
    override fun onFirstSelected(item: ListPickData): Unit {
        super.onFirstSelected(item);
        this.refreshing = false;
        this.resetAndReload();
    }

    fun setWorkTypeId(workTypeId: String?): Unit {
        this.workTypeId = workTypeId;
    }

    fun setKeyword(keyword: String?): Unit {
        this.keyword = keyword;
    }

    fun setMaxDistance(maxDistance: Int?): Unit {
        this.maxDistance = maxDistance;
    }

    fun setLocationInfo(locationInfo: IntervalCancelTracker?): Unit {
        this.locationInfo = locationInfo;
    }

    /**
     * Loads pageNumber with the current filters and skips up to maxEmptyPages later pages whose
     * entries are all ended. It drops surplus ended entries, inserts ads and the marker item, and
     * publishes page 1 to filteredListLive and later pages to workerListLive.
     */
    private fun requestWorkerList() {
        val ids: String = getSelectedList().value?.mapToStrings { entity -> entity.entityId() }.join(",");
        // Captures the reload count at call time. A resetAndReload before the answer makes the
        // answer stale.
        val reload = reloads
        launchRequest({
            val info = workApi.loadFindWorkList(
                pageNumber,
                getSelectedArea().value?.typeId,
                ids.toString(),
                getSearchText().value,
                getWorkTypeId(),
                getSelectedFirstLevel().value?.entityId(),
                pageCount,
                getMaxDistance(),
                listTime,
                0,
                isRefreshing()
            );
            // A stale answer is ignored entirely, including the paging counters.
            if (reload != reloads) return@launchRequest;
            var filterEnd = false;
            var maxEmptyPages = 0;
            val data: FindWorkListRspEntity? = info.getData();
            if (data != null) {
                if (pageNumber == 1) {
                    setListTime(data.time);
                }
                // Whatever is_full holds is sent back as pageCount in the next request.
                pageCount = data.is_full;
                data.filter_job_is_end?.let { filter ->
                    filterEnd = filter.isSwitch() && pageNumber > 1;
                    // Capped at 5; for example, page_count 8 gives 5 and null gives 0.
                    maxEmptyPages = Math.min(filter.page_count ?: 0, 5);
                }
            }
            // 整页都是已招满的信息时自动翻页，连续达到上限后返回空列表
            if (filterEnd) {
                // A missing or empty list counts as all ended. With maxEmptyPages 2, an all-ended
                // page 3 makes the count 1 and fetches page 4, and an all-ended page 4 makes it 2,
                // so an empty list is posted and paging stops there.
                if (data?.list?.all { it.isEnd() } ?: true) {
                    emptyPageCount++;
                    if (emptyPageCount >= maxEmptyPages) {
                        // pageNumber is not advanced here, so the next loadMore asks for the same
                        // page again.
                        workerListLive.postValue(emptyList());
                        return@launchRequest;
                    }
                    // Recurses with the next page. The recursive call captures reloads again, so a
                    // reset while skipping also cancels the chain.
                    pageNumber++;
                    requestWorkerList();
                    return@launchRequest;
                }
            }
            emptyPageCount = 0;
            val list = ArrayList<FindWorkerListEntity>();
            data?.list?.let { entities ->
                for (entity in entities) {
                    // Every ended entry is counted, including those still kept.
                    if (entity.isEnd()) {
                        filteredCount++;
                    }
                    // When filtering is on and more than 5 ended entries have been seen, further
                    // ended entries are dropped, for example the 6th and later ones.
                    if (filterEnd && filteredCount > 5 && entity.isEnd()) {
                        continue;
                    }
                    list.add(entity);
                }
            }
            // Ad positions start again with a fresh first page, before any fill.
            if (pageNumber == 1) {
                getCacheHelper().reset();
            }
            if (AppVest.isAdEnabled()) {
                getCacheHelper().fill(list);
            }
            // The search runs after ads are inserted, so selectedPosition counts ad items too.
            selectedPosition = -1;
            list.forEachIndexed { index, entity ->
                if (!getKeyword().isNullOrEmpty() && entity.id == getKeyword()) {
                    selectedPosition = index;
                }
            }
            if (pageNumber == 1) {
                // On page 1 the dial count is posted as an empty string.
                postData("") {
                    EventHub.forOwner(null).ofType(DialNumber::class.java).post(DialNumber(""));
                }
                if (selectedPosition != -1) {
                    if (!getSearchText().value.isNullOrEmpty() && getSearchText().value != "0") {
                        LogUtils.d("" + selectedPosition);
                        // Puts the marker item at the match index. When the match is at 0 it goes
                        // to 1, so the matched entry stays first. This happens only when the
                        // search text is set and is not "0".
                        list.add(if (selectedPosition == 0) 1 else selectedPosition, NewInfoEntityWork());
                    }
                }
            } else {
                // Later pages fetch the new-info count through a separate request.
                selectNewMsg();
            }
            handleResponse(info) {
                // Checks again inside the response block so that a reset in between does not
                // overwrite the new list.
                if (reload != reloads) return@handleResponse
                if (data != null) {
                    if (pageNumber == 1) {
                        // firstPageLive receives the answer only when page 1 came back empty.
                        if (data.list?.isEmpty() == true) {
                            firstPageLive.value = data;
                        }
                        // The first published item gets dataPosition 0.
                        list.firstOrNull()?.dataPosition = 0;
                        filteredListLive.value = list;
                    } else {
                        workerListLive.value = list;
                        // The tip shows on later pages once more than 5 ended entries have been
                        // counted.
                        if (filteredCount > 5 && pageNumber > 1) {
                            filterTipLive.value = "已招满的信息自动为您过滤";
                        }
                    }
                }
                // The page moves forward only when this block runs, which is what loadMore depends
                // on.
                pageNumber++;
            }
        }, {
            // The second callback given to launchRequest posts the current pageNumber to
            // selectedPositionLive.
            selectedPositionLive.postValue(pageNumber);
        }, {
            postData(null) {
                // The third callback sets pageCountLive to 2 through postData.
                pageCountLive.value = 2;
            }
        });
    }

    /**
     * Asks for the page left by the last handled answer. Page 1 data is replaced only through
     * resetAndReload.
     */
    override fun loadMore(): Unit {
        this.requestWorkerList();
    }
}
