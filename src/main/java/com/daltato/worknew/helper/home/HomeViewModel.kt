/*
 * Backs a helper home screen that lists job posts for one selected work type and one selected
 * area, and holds a push-notification switch. loadInitialData or loadConfig fill the work-type and
 * area lists from member settings. selectWorkType then resets paging and fetches the first page
 * through loadListPage, and loadMore and refresh continue from that state. When the first page is
 * short and the selected type has several open_name entries, paging moves to a second endpoint in
 * loadFilterListPage, whose first non-empty batch after a reset is headed by a hint item. The list
 * requests read the shared selection indexes when they run, so the indexes must be set before a
 * load starts.
 */
package com.daltato.worknew.helper.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.work.history.ViewedPhoneNumbers
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.scafold.live.ProtectedUnPeekLiveData
import com.daltato.scafold.live.UnPeekLiveData
import com.daltato.utils.ext.distinctNonEmpty
import com.daltato.utils.ext.join
import com.daltato.utils.ext.mapToStrings
import com.daltato.widget.bindingadpter.recyclerview.IListUiFuc
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity
import com.daltato.worknew.base.BaseWorkNewViewModel
import com.daltato.worknew.base.WorkerNewHelperSettings
import com.daltato.worknew.base.entity.FindJobInfo
import com.daltato.worknew.findjob.repository2.FindJobRepository
import com.daltato.worknew.helper.add_work_type.WorkTypeRepository
import com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo
import com.daltato.worknew.helper.home.entity.ListInfoInfo
import com.daltato.worknew.helper.home.entity.NotDataHintInfo
import kotlinx.coroutines.delay

class HomeViewModel : BaseWorkNewViewModel(), IListUiFuc<FindJobInfo> {

    private val findJobRepository = FindJobRepository()
    private val addWorkTypeRepository = WorkTypeRepository()

    private val _workTypes = MutableLiveData<List<WorkTypeInfo>>()

    private val areas = MutableLiveData<List<AreaHaveZone>>()

    /**
     * Index into _workTypes. It is read with a default of 0 and checked against the list size
     * before each use in the requests.
     */
    private val selectedWorkTypeIndex = MutableLiveData<Int>()

    /**
     * Index into areas. Requests look it up with getOrNull, so an out-of-range value sends a null
     * area id instead of failing.
     */
    private val selectedAreaIndex = MutableLiveData<Int>()

    val areaList: LiveData<List<AreaHaveZone>> get() = areas

    private val _pushOpen = MutableLiveData<Boolean>()
    private val _pushEnabled = MutableLiveData<Boolean>()

    private val _openNotify = MutableLiveData<Boolean>()

    /**
     * Runs after the property initializers above it, so _pushOpen and _pushEnabled must stay
     * declared before this block. pushEnabled starts from the settings flag that
     * acceptPushAgreement writes.
     */
    init {
        _pushOpen.value = false
        _pushEnabled.value = WorkerNewHelperSettings.getHelperHomeCloseOpenNotify()
    }

    /**
     * Rebuilt by loadInitialData and loadConfig with every work type whose isCheckFail is true.
     * While it is non-empty, those loaders show the loaded list state instead of selecting a work
     * type, and loadCheckedWorkTypes leaves these types out before saving.
     */
    private val _checkFailWorkTypes = arrayListOf<WorkTypeInfo>()

    /**
     * Returns the list itself, so its contents change on the next settings load.
     */
    fun getCheckFailWorkTypes(): List<WorkTypeInfo> {
        return _checkFailWorkTypes
    }

    private val _otherPageItems = MutableLiveData<List<MultiItemEntity>>()
    private val _firstPageItems = MutableLiveData<List<MultiItemEntity>>()
    private val _loadState = MutableLiveData<Int>()
    private val _requestResult = UnPeekLiveData<NetRequestInfo<BaseData>?>()
    /**
     * pageNo pages the regular endpoint and loadMorePage pages the filter endpoint. isFirstLoad
     * stays true until a filter request returns a non-empty list, which is when the hint item is
     * added. resetPaging restores all three.
     */
    private var pageNo = 1
    private var loadMorePage = 1
    private var isFirstLoad = true

    /**
     * Picks the endpoint by checking the filter condition again on each call. On the filter path
     * the page is not advanced while isFirstLoad is true, so a filter page that came back empty is
     * asked for again at page 1. After one non-empty filter batch, the next call asks for
     * loadMorePage 2.
     */
    override fun loadMore() {
        if (isMultiwikiShowEmptyOrFillInComment()) {
            if (!isFirstLoad) {
                loadMorePage++
            }

            loadFilterListPage()
        } else {
            pageNo++
            loadListPage()
        }
    }

    val otherPageItems: LiveData<List<MultiItemEntity>> get() = _otherPageItems
    val firstPageItems: LiveData<List<MultiItemEntity>> get() = _firstPageItems
    val loadState: LiveData<Int> get() = _loadState
    val requestResult: ProtectedUnPeekLiveData<NetRequestInfo<BaseData>?>
        get() = _requestResult

    val selectedArea: LiveData<Int> get() = selectedAreaIndex
    val selectedWorkType: LiveData<Int> get() = selectedWorkTypeIndex

    val workTypes: LiveData<List<WorkTypeInfo>> get() = _workTypes

    val pushEnabled: LiveData<Boolean> get() = _pushEnabled

    val openNotify: LiveData<Boolean> get() = _openNotify

    val pushOpen: LiveData<Boolean> get() = _pushOpen

    private fun loadListPage() {
        launchRequest({
            // Resolves the selected work type id, or null when no list is loaded or the index is
            // past its end.
            val workType: String? = _workTypes.value?.run {
                if (size > (selectedWorkTypeIndex.value
                        ?: 0)
                ) {
                    get((selectedWorkTypeIndex.value ?: 0)).id
                } else {
                    null
                }
            }
            // The area id is null when no area is at the selected index, and pageNo is sent as a
            // string.
            val result = findJobRepository.getHelperJobList(
                areas.value?.run {
                    getOrNull(selectedAreaIndex.value ?: 0)
                }?.id, workType, pageNo.toString()
            )
            handleResult(result) {
                val pageItems = arrayListOf<MultiItemEntity>()
                it?.data?.list?.forEach {

                    // A job whose phone number was already viewed gets a history marker: a new
                    // History(1) when it has none, otherwise markUsed on the existing one.
                    if (ViewedPhoneNumbers.isJobPhoneViewed(it.id.toString())) {
                        if (it.history == null) {
                            it.history = FindJobInfo.History(1)
                        } else {
                            it.history!!.markUsed()
                        }
                    }

                    pageItems.add(ListInfoInfo(itemType = 0, data = it))
                }

                // Page 1 replaces firstPageItems and later pages go to otherPageItems. The filter
                // check reads firstPageItems, so that check changes only after a first-page load
                // or after selectWorkType clears the list.
                if (pageNo == 1) {
                    _firstPageItems.value = pageItems
                } else {
                    _otherPageItems.value = pageItems
                }
                _loadState.value = 2

                // 设置界面的推送状态
                _pushOpen.value = it?.data?.isPush
                // 判断是否加载集散
                if (isMultiwikiShowEmptyOrFillInComment()) {
                    loadFilterListPage()
                }
            }
        })
    }

    /**
     * 以下条件满足时显示集散数据和空提示
     * 当前列表少于 15 条， 并且 open_name 数量大于 1
     */
    private fun isMultiwikiShowEmptyOrFillInComment(): Boolean {
        // Counts the stored first page. An empty list set by a failed selection, or no data at
        // all, counts as 0.
        val isLess15 = (_firstPageItems.value?.size ?: 0) < 15
        // Elvis binds tighter than the comparison, so this compares the open_name count with 1.
        // The count is 0 when the list is missing or the index is out of range, and two open names
        // make the result true.
        val isMore10OpenName = _workTypes.value?.run {
            if (isNotEmpty() && size > (selectedWorkTypeIndex.value
                    ?: 0)
            ) {
                get((selectedWorkTypeIndex.value ?: 0)).open_name?.size
                    ?: 0
            } else {
                0
            }
        } ?: 0 > 1
        return isLess15 && isMore10OpenName
    }

    /**
     * Uses the same selection lookup as loadListPage, but calls the filter endpoint with
     * loadMorePage.
     */
    private fun loadFilterListPage() {
        launchRequest({
            val workType: String? = _workTypes.value?.run {
                if (size > (selectedWorkTypeIndex.value ?: 0)) {
                    get((selectedWorkTypeIndex.value ?: 0)).id
                } else {
                    null
                }
            }
            val result = findJobRepository.getHelperOrJobList(
                areas.value?.run {
                    getOrNull(selectedAreaIndex.value ?: 0)
                }?.id, workType,
                loadMorePage.toString()
            )
            handleResult(result) {
                val items = arrayListOf<MultiItemEntity>()
                // An empty or missing list adds no items and leaves isFirstLoad unchanged, so the
                // hint is still pending.
                if (!it?.data?.list.isNullOrEmpty() && it != null) {
                    it.data?.list?.let { it ->
                        // 超过 1 个 open_name,并且加载到集散数据的时候，需要显示空提示章节
                        if (isFirstLoad) {
                            // The hint goes in before the jobs, so it heads only the first
                            // non-empty filter batch after a reset.
                            appendEmptyHint(items)
                            isFirstLoad = false
                        }

                        it.forEach {

                            if (ViewedPhoneNumbers.isJobPhoneViewed(it.id.toString())) {
                                if (it.history == null) {
                                    it.history = FindJobInfo.History(1)
                                } else {
                                    it.history!!.markUsed()
                                }
                            }

                            items.add(ListInfoInfo(itemType = 0, data = it))
                        }
                    }
                }
                // Filter results, even an empty batch, always go through otherPageItems and never
                // through firstPageItems. The filter condition therefore keeps reflecting the
                // regular first page.
                _otherPageItems.value = items

                _loadState.value = 2

                // 设置界面的推送状态
                _pushOpen.value = it?.data?.isPush
            }
        })
    }

    /**
     * 空提示
     */
    private fun appendEmptyHint(andOrData: MutableList<MultiItemEntity>) {
        // Builds one NotDataHintInfo from the selected work type. It carries the number of
        // first-page items, a one-element name list (an empty string when no name is available),
        // the type's open_name values passed through distinctNonEmpty, and the constant 1.
        val emptyHintWorkType = arrayListOf<String>()
        val emptyHintOpenName = arrayListOf<String>()
        emptyHintWorkType.add(_workTypes.value?.run {
            if (size > (selectedWorkTypeIndex.value ?: 0)) {
                this[(selectedWorkTypeIndex.value ?: 0)].name ?: ""
            } else {
                ""
            }
        } ?: "")
        emptyHintOpenName.addAll(_workTypes.value?.run {
            if (size > (selectedWorkTypeIndex.value ?: 0)) {
                this[(selectedWorkTypeIndex.value ?: 0)].open_name ?: arrayListOf()
            } else {
                arrayListOf()
            }
        } ?: arrayListOf())
        val numbers = (_firstPageItems.value?.size ?: 0)
        andOrData.add(
            NotDataHintInfo(
                numbers,
                emptyHintWorkType, emptyHintOpenName.distinctNonEmpty(), 1
            )
        )
    }

    /**
     * Sends the requested state, then copies whatever the server reports into pushOpen. That value
     * is null when the reply has no data.
     */
    private fun switchPush(isOpen:Boolean) {
        launchRequest({

            val result = findJobRepository.setResumeAidePushSwitch(isOpen)
            handleResult(result) {
                // Any reply whose isPushOpen is not true shows the server message, and a
                // successful close is one such reply. Only a reply with push open shows the fixed
                // success text.
                if (it?.data?.isPushOpen() != true) {
                    postNormalTips(it?.msg)
                } else {
                    postResult(
                        "开启及时推送服务成功，有新的招工信息我们会及时通知您，请及时查看",
                        ""
                    )
                }
                _pushOpen.value = it?.data?.isPushOpen()
            }
        })
    }

    fun openPush(){
        switchPush(true)
    }

    fun closePush(){
        switchPush(false)
    }

    /**
     * Reloads work types and areas from member settings and restores the area whose id equals
     * selectedAreaId, falling back to index 0. If any type failed its check, it shows the loaded
     * state without fetching jobs. Otherwise it selects the work type that matches
     * selectedWorkTypeId.
     */
    fun loadInitialData() {
        launchRequest({
            val result = addWorkTypeRepository.getMemberSetting()
            handleResult(result) {
                _workTypes.value = it?.getData()?.choose_type ?: arrayListOf()
                _checkFailWorkTypes.clear()

                _workTypes.value?.forEach { workType ->
                    if (workType.isCheckFail()) {
                        _checkFailWorkTypes.add(workType)
                    }
                }

                areas.value = it?.getData()?.city

                areas.value?.let { areaList ->
                    val index =
                        areaList.indexOfFirst {
                            return@indexOfFirst it.id == selectedAreaId
                        }
                    val newIndex = if (index < 0) {
                        0
                    } else {
                        index
                    }
                    selectedAreaIndex.value = newIndex
                }

                if (_checkFailWorkTypes.size > 0) {
                    showListLoaded()
                } else {
                    val typeId = _workTypes.value?.indexOfFirst {
                        return@indexOfFirst it.id == selectedWorkTypeId
                    } ?: -1

                    // An id that is not found gives -1, which selectWorkType maps to the first
                    // work type.
                    selectWorkType(typeId)
                }
            }
        })
    }

    /**
     * Saves every loaded work type except the check-failed ones, together with all loaded areas.
     * The removal matches the same instances that are held in _checkFailWorkTypes.
     */
    fun loadCheckedWorkTypes() {
        val addWorkTypes = arrayListOf<WorkTypeInfo>()
        addWorkTypes.addAll(_workTypes.value ?: arrayListOf())
        addWorkTypes.removeAll(_checkFailWorkTypes)

        launchRequest({
            // An area for which isAll is true sends its pid instead of its own id, and a null
            // value becomes an empty string.
            val checkedCitys = (areas.value?.mapToStrings { area ->
                if (area.isAll()) area.pid ?: "" else area.id ?: ""
            }).join("")
            val checkedTypes = if (addWorkTypes.isNotEmpty()) {
                addWorkTypes.mapToStrings { it.id }.join("")
            } else {
                ""
            }

            val result = addWorkTypeRepository.addWorkSetting(checkedCitys, checkedTypes)
            // Only a non-null reply is published to requestResult.
            handleResult(result) {
                if (it != null) {
                    _requestResult.value = it
                }
            }
        })
    }

    /**
     * Works like loadInitialData but ignores the stored ids. After the delayed step it always
     * selects the first area and, unless a check failed, the first work type.
     */
    fun loadConfig() {
        launchRequest({
            val resultData = addWorkTypeRepository.getMemberSetting()
            handleResult(resultData) {
                _workTypes.value = it?.getData()?.choose_type ?: arrayListOf()
                _checkFailWorkTypes.clear()
                _workTypes.value?.forEach { workType ->
                    if (workType.isCheckFail()) {
                        _checkFailWorkTypes.add(workType)
                    }
                }
                areas.value = it?.getData()?.city

                // 延迟 200ms 后在主线程选中地区和工种
                launchRequest({
                    delay(200)
                    launchOnMain(null) {
                        selectedAreaIndex.value = 0
                        if (_checkFailWorkTypes.size > 0) {
                            showListLoaded()
                            // No job list is fetched in this branch, so the push state is read
                            // separately.
                            loadPushStatus()
                        } else {
                            selectWorkType(-1)
                        }
                    }
                })
            }
        })
    }

    /**
     * Requests the current regular page only to refresh pushOpen, and the returned jobs are
     * discarded.
     */
    private fun loadPushStatus() {
        // 只读取列表接口返回的推送状态
        launchRequest({
            val workType: String? = _workTypes.value?.run {
                if (size > (selectedWorkTypeIndex.value ?: 0)) {
                    this[(selectedWorkTypeIndex.value ?: 0)].id
                } else {
                    null
                }
            }
            val result = findJobRepository.getHelperJobList(
                areas.value?.run { getOrNull(selectedAreaIndex.value ?: 0) }?.id, workType,
                pageNo.toString()
            )
            handleResult(result) {
                // 设置界面的推送状态
                _pushOpen.value = it?.data?.isPush
            }
        })
    }

    /**
     * selectWorkType writes selectedWorkTypeId, using an empty string when no valid type is
     * selected. loadInitialData reads both ids to restore the selection.
     */
    var selectedWorkTypeId: String = ""
    var selectedAreaId: String = ""


    /**
     * showListEmpty sets 0, showListLoading sets 1 and showListLoaded sets 2.
     */
    private val listState = MutableLiveData<Int>(0)

    fun getListState(): LiveData<Int> {
        return listState
    }

    /**
     * Every call resets paging first. An index outside the list, including any negative value
     * other than -1, clears the first page and shows the empty state without sending a request.
     */
    fun selectWorkType(position: Int) {
        // 重置加载
        resetPaging()
        // 选中工种
        val index = if (position == -1) 0 else position
        selectedWorkTypeIndex.value = index
        // 获取相关数据
        _workTypes.value?.let { workTypes ->
            if (workTypes.isEmpty() || workTypes.size <= index || index < 0) {
                selectedWorkTypeId = ""
                showListEmpty()
                _firstPageItems.value = arrayListOf()
            } else {
                selectedWorkTypeId = workTypes[index].id
                // All three valid branches fetch page 1. Only the list state differs, depending on
                // the type's check status.
                if (workTypes[index].isCheckFail()) {
                    showListLoaded()
                    loadListPage()
                } else if (workTypes[index].isChecking()) {
                    showListLoading()
                    loadListPage()
                } else {
                    showListEmpty()
                    loadListPage()
                }
            }
        } ?: run {
            showListEmpty()
            _firstPageItems.value = arrayListOf()
            selectedWorkTypeId = ""
        }
    }

    fun showListLoaded() {
        listState.value = 2
    }

    fun showListEmpty() {
        listState.value = 0
    }

    fun showListLoading() {
        listState.value = 1
    }

    /**
     * 重置加载
     */
    fun resetPaging() {
        pageNo = 1
        loadMorePage = 1
        isFirstLoad = true
    }

    fun setOpenNotify(isOpenNotify: Boolean) {
        _openNotify.value = isOpenNotify
    }

    fun setPushOpen(isPushOpen: Boolean) {
        _pushOpen.value = isPushOpen
    }

    companion object

    /**
     * Writes the settings flag that init reads and sets pushEnabled to true at once.
     */
    fun acceptPushAgreement() {
        WorkerNewHelperSettings.setHelperHomeCloseOpenNotify()
        _pushEnabled.value = true
    }

    /**
     * Paging is reset here and again in the selectWorkType call that loadInitialData may make.
     * When a work type failed its check, no job list is requested.
     */
    override fun refresh() {
        resetPaging()
        _loadState.value = 2
        loadInitialData()
    }
}
