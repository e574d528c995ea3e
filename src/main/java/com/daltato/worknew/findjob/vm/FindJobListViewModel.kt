/*
 * Drives the find-job list screen. It holds the filter bar state for four tabs (city, work type,
 * personnel and intelligent recommendation) and the labels shown on them. It also handles the
 * user's own job card, with its refresh and set-top actions. Tab taps go through onTabSelected,
 * which reads the per-tab checked state written by the checked callbacks. Selection overrides from
 * the superclass rewrite the labels. Network calls run through launchRequest and handleResponse,
 * and their results land in LiveData that the screen observes.
 */
package com.daltato.worknew.findjob.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.widget.work.ListPickData
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.FindJobSetTopRInfo
import com.daltato.work.model.entity.MyFindJobCardRefreshBtnInfo
import com.daltato.work.model.entity.PopToRefreshAndRelease
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findjob.repository.MarketingRepository
import com.daltato.worknew.findjob.repository2.FindJobRepository
import com.daltato.worknew.findjob.repository2.ResumeCardRepository
import app.work.history.WorkTypeStore

class FindJobListViewModel : FindJobViewModel() {
   
    private val repository = FindJobRepository()
    private val cardRepository = ResumeCardRepository()
    private val novelRepository = MarketingRepository()
    /**
     * cardRepository and cardStatusRepository are separate instances; refreshEnabled below is read
     * only from cardStatusRepository, which getFindJobCardStatus writes.
     */
    private val cardStatusRepository = ResumeCardRepository()

    private val refreshButtonInfo = MutableLiveData<MyFindJobCardRefreshBtnInfo>()
    private val setTopInfo = MutableLiveData<FindJobSetTopRInfo>()
    private val refreshMessage = MutableLiveData<String>()
    private val cardEntity = MutableLiveData<FindJobCardEntity>()
    /**
     * Starts as an empty list, so observers never receive null before setPersonnelTags is called.
     */
    private val personnelTags = MutableLiveData<List<String>>(emptyList())

    /**
     * Default label text, shown until a selection override below replaces it.
     */
    private val _cityText = MutableLiveData("选择城市")
    val cityText: LiveData<String> = _cityText

    private val _jobTypeText = MutableLiveData("选择工种")
    val jobTypeText: LiveData<String> = _jobTypeText

    private val _personnelText = MutableLiveData("人员构成")
    val personnelText: LiveData<String> = _personnelText

    private val _intelligentText = MutableLiveData("智能推荐")
    val intelligentText: LiveData<String> = _intelligentText

    /**
     * The checked flags are written by the checked callbacks, while the tab-selected flags further
     * down are written only by onTabSelected.
     */
    private val _cityChecked = MutableLiveData<Boolean>()
    val cityChecked: LiveData<Boolean> = _cityChecked

    private val _jobTypeChecked = MutableLiveData<Boolean>()
    val jobTypeChecked: LiveData<Boolean> = _jobTypeChecked

    private val _intelligentChecked = MutableLiveData<Boolean>()
    val intelligentChecked: LiveData<Boolean> = _intelligentChecked

    private val _personnelChecked = MutableLiveData<Boolean>()
    val personnelChecked: LiveData<Boolean> = _personnelChecked

    private val _cityTabSelected = MutableLiveData<Boolean>()
    val cityTabSelected: LiveData<Boolean> = _cityTabSelected

    private val _jobTypeTabSelected = MutableLiveData<Boolean>()
    val jobTypeTabSelected: LiveData<Boolean> = _jobTypeTabSelected

    private val _intelligentTabSelected = MutableLiveData<Boolean>()
    val intelligentTabSelected: LiveData<Boolean> = _intelligentTabSelected

    private val _personnelTabSelected = MutableLiveData<Boolean>()
    val personnelTabSelected: LiveData<Boolean> = _personnelTabSelected

    /**
     * Each read returns the repository's own LiveData rather than a copy held here.
     */
    val refreshEnabled: LiveData<Boolean>
        get() = cardStatusRepository.refreshEnabled

    /**
     * -1 means no tab has been tapped yet; onTabSelected maps 0 to city, 1 to work type, 2 to
     * personnel and 3 to intelligent.
     */
    var selectedTabIndex: Int = -1
    private set
    /**
     * A missing key counts as unchecked, because onTabSelected reads it with ?: false.
     */
    private val tabCheckedMap = mutableMapOf<Int, Boolean>()

    private val _isExpanded = MutableLiveData<Boolean>(true)
    val isExpanded: LiveData<Boolean> = _isExpanded

    var areaCode: String? = null
    private set

    var jobTypeCode: String? = null
    private set

    /**
     * When either areaOnly or jobTypeOnly is true, every job bubble update in onTabSelected and
     * the callbacks is skipped.
     */
    var areaOnly: Boolean = false

    var jobTypeOnly: Boolean = false

    val isLoadingMore = MutableLiveData(false)
    val headerAlpha = MutableLiveData<Float>()
    val popupVisible = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
        val popToRefreshAndRelease = MutableLiveData<PopToRefreshAndRelease>()

    // Read by the list's data-binding layouts (worknew_fragment_find_job_list and its _gdzh form).
    val hasMyFindJob: LiveData<Boolean> = Transformations.map(cardData) { it != null }
    val myFindJobCardVisible = MutableLiveData<Boolean>()
    val releaseLayoutVisible = MutableLiveData<Boolean>()
    val jobTypeButtonVisible = MutableLiveData<Boolean>()
    val contactNoticeHidden = MutableLiveData<Boolean>()
    val scrollTop = MutableLiveData<Boolean>()
    val bannerData = MutableLiveData<List<String>>()
    val topImageTranslationY = MutableLiveData<Float>()
    val searchPaddingTop = MutableLiveData<Float>()
    val modifyWorkClick: (() -> Unit)? = null
    val switchHint = MutableLiveData<String>()
    val tipText = MutableLiveData<String>()
    val showTip = MutableLiveData<Boolean>()
    val showBannerBar = MutableLiveData<Boolean>()
    val showSwitchBar = MutableLiveData<Boolean>()

    fun setIsExpanded(isExpand: Boolean) {
        _isExpanded.value = isExpand
    }
 
    fun onTabSelected(index: Int) {
        // While the popup is visible, taps are ignored entirely and selectedTabIndex keeps its old
        // value.
        if (popupVisible.value == true) return
        selectedTabIndex = index

        val currentChecked = tabCheckedMap[index] ?: false
        // The work-type tab (index 1) never touches the bubble.
        if (index != 1 && !areaOnly && !jobTypeOnly) {
            if (jobBubbleVisible.value == true) {
                updateJobBubble(currentChecked)
            }
        }

        // Tapping a tab that is already checked clears only that tab's flag. For example, index 2
        // with tabCheckedMap[2] = true sets _personnelTabSelected to false and leaves the other
        // flags alone.
        if (currentChecked) {
            when (index) {
                0 -> _cityTabSelected.value = false
                1 -> _jobTypeTabSelected.value = false
                2 -> _personnelTabSelected.value = false
                3 -> _intelligentTabSelected.value = false
            }
        } else {
            // If the work types are not loaded yet, the work-type flag is left unchanged and
            // loaded is set. onClassTypesLoaded then opens the tab once the types arrive.
            if (getWorkTypeList().value.isNullOrEmpty() && index == 1) {
                loaded = true
                ClassTypeViewModel.refreshClassTypes(this)
            } else {
                _jobTypeTabSelected.value = index == 1
            }
            // At most one flag ends up true. For example, index 3 sets city and personnel to false
            // and intelligent to true.
            _cityTabSelected.value = index == 0
            _personnelTabSelected.value = index == 2
            _intelligentTabSelected.value = index == 3
        }
    }

    fun getPersonnelTags(): LiveData<List<String>> {
        return personnelTags
    }

    fun setPersonnelTags(data: List<String>) {
        personnelTags.value = data
    }

    /**
     * The tap is always recorded in tabCheckedMap, but the rest runs only when the state actually
     * changes. On an uncheck, the bubble is shown again if it is visible, not currently showing,
     * and city is the selected tab.
     */
    val cityCheckedCallback: (Boolean) -> Unit = { checked ->
        tabCheckedMap[0] = checked
        if (_cityChecked.value != checked) {
            _cityChecked.value = checked
            if (!areaOnly && !jobTypeOnly && jobBubbleVisible.value == true && !checked) {
                if (getJobBubbleShow().value == false && selectedTabIndex == 0) {
                    updateJobBubble(true)
                }
            }
        }

    }

    /**
     * Unlike the other three callbacks, this one has no change check and no bubble logic.
     */
    val jobTypeCheckedCallback: (Boolean) -> Unit = { checked ->
        tabCheckedMap[1] = checked
        _jobTypeChecked.value = checked
    }

    /**
     * Works the same way as the city callback, but for tab 2.
     */
    val personnelCheckedCallback: (Boolean) -> Unit = { checked ->
        tabCheckedMap[2] = checked
        if (_personnelChecked.value != checked) {
            _personnelChecked.value = checked
            if (!areaOnly && !jobTypeOnly && jobBubbleVisible.value == true && !checked) {
                if (getJobBubbleShow().value == false && selectedTabIndex == 2) {
                    updateJobBubble(true)
                }
            }
        }

    }

    /**
     * Works the same way as the city callback, but for tab 3.
     */
    val intelligentCheckedCallback: (Boolean) -> Unit = { checked ->
        tabCheckedMap[3] = checked
        if (_intelligentChecked.value != checked) {
            _intelligentChecked.value = checked
            if (!areaOnly && !jobTypeOnly && jobBubbleVisible.value == true && !checked) {
                if (getJobBubbleShow().value == false && selectedTabIndex == 3) {
                    updateJobBubble(true)
                }
            }
        }

    }

    override fun selectThirdLevel(selected: ListPickData) {
        super.selectThirdLevel(selected)
        // The third-level pick becomes the personnel label.
        _personnelText.value = selected.entityName()
    }

    override fun onSecondSelectionChanged(selected: ListPickData) {
        super.onSecondSelectionChanged(selected)
        // The second-level pick becomes the intelligent-recommendation label.
        _intelligentText.value = selected.entityName()
    }

    override fun onListSelected(selected: List<ListPickData>) {
        super.onListSelected(selected)
        // The whole selection is saved as JSON under a fixed key before the label changes,
        // including an empty selection.
        WorkTypeStore.service.save(type = "find_job_key", data = Gson().toJson(selected))
        // One item shows that item's name, three items show the prefix followed by 3, and an empty
        // list restores the default label.
        _jobTypeText.value = if (selected.isNotEmpty()) {
            if (selected.size == 1) {
                selected.first().entityName()
            } else "工种·" + selected.size
        } else "选择工种"
    }

    override fun onAreaChanged(selected: AreaHaveZone) {
        super.onAreaChanged(selected)
        // A null typeName gives an empty label rather than the default text.
        _cityText.value = selected.typeName ?: ""
    }


    override fun onClassTypesLoaded() {
        super.onClassTypesLoaded()
        // The loaded flag makes sure only a load started from onTabSelected opens the tab.
        // reloadFilterData does not set it, so a reload leaves the tab closed.
        if (loaded) {
            loaded = false
            _jobTypeTabSelected.value = true
        }
    }


    fun getRefreshBtn() {
        launchRequest(block = {
            handleResponse(cardRepository.getRefreshButtonInfo()) {
                refreshButtonInfo.value = it?.data
            }
        }, showLoading = false)
    }

    fun getDetailsNotFetchRefreshBtn() {
    launchRequest(block = {
        handleResponse(repository.getResumeList()) {
            cardEntity.value = it?.data
        }
    }, onComplete = {
        refreshing.value = false
        if (cardEntity.value?.info?.isPass() == true) {
            // refreshing is cleared in onComplete whatever the outcome. The refresh button info is
            // fetched only after the loaded card reports that it passed.
            getRefreshBtn()
        }
    })
}

    fun getFindJobCardStatus() {
    launchRequest(block = {
        handleResponse(cardStatusRepository.getCardStatus()) {
            // A missing response or missing data is treated as no card, which disables refreshing.
            cardStatusRepository.refreshEnabled.value = it?.data?.isCardExists ?: false
        }
    }, showLoading = false)
}

    fun tryRefresh() {
    // Missing button info or codes are sent as empty strings, so the call always goes out even
    // before getRefreshBtn has returned.
    launchRequest(showLoading = true, block = {
        handleResponse(cardRepository.toggleResumeRefresh(
            button = refreshButtonInfo.value?.button ?: "",
            isRefresh = refreshButtonInfo.value?.is_refresh ?: "",
            viewCountType = jobTypeCode ?: "",
            pushTokenId = areaCode ?: "",
        )) {
            // The message is published only when the response carries data, which leaves the
            // previous message in place otherwise.
            if (it?.data != null) {
                refreshMessage.value = it.msg
            }
        }
    })
}

    fun changeSetTopStatus(is_top: String) {
    launchRequest(showLoading = true, block = {
        handleResponse(cardRepository.changeTopStatus(is_top)) {
            setTopInfo.value = it?.data
        }
    })
}

    /**
     * These getters hand out the mutable LiveData itself, so callers can also write to it.
     */
    fun getRefreshButtonInfo(): MutableLiveData<MyFindJobCardRefreshBtnInfo> {
    return refreshButtonInfo
}

    fun getRefreshMessage(): MutableLiveData<String> {
    return refreshMessage
}

    fun getSetTopInfo(): MutableLiveData<FindJobSetTopRInfo> {
    return setTopInfo
}

    fun getCardEntity(): MutableLiveData<FindJobCardEntity> {
    return cardEntity
}

    private val _lookNovelIconShown = MutableLiveData<Boolean>()
    val lookNovelIconShown: LiveData<Boolean> = _lookNovelIconShown

    fun getLookNovelStatus() {
    launchRequest(showLoading = true, block = {
        handleResponse(novelRepository.getNovelSwitch()) {
            // When the switch is on, the icon is shown and a fixed code is posted through
            // postClick; in every other case, including a null response, the icon is hidden.
            if (it?.getData()?.isFindJobListShow == true) {
                _lookNovelIconShown.value = true
                loadLookNovelIconShow()
            } else {
                _lookNovelIconShown.value = false
            }
        }
    })
}

    private fun loadLookNovelIconShow() {
    launchRequest(block = {
        novelRepository.postClick("100001")
    }, onError = {
        // failures are ignored
    })
}

    fun lookNovelIconClick() {
    // Like the display post, a failed click post is ignored and shows no loading indicator.
    launchRequest(block = { novelRepository.postClick("100002") }, onError = {
        // failures are ignored
    }, showLoading = false)
}

    fun pop2HandlerMessage() {
    launchRequest(block = {
        handleResponse(repository.getPopupRefresh()) {
            // hasMoreLiveData is set to true only when the flag is exactly "1". It is never reset
            // to false here.
            val canShow = it?.data?.resumes_look_popup?.is_published_today == "1"
            if (canShow) {
                hasMoreLiveData.value = true
            }
        }
    }, showLoading = false)
}

    fun pop2Release() {
    launchRequest(block = {
        handleResponse(repository.getPopupRefresh()) {
            // A response with no data leaves the last popup value unchanged.
            it?.data?.let { data ->
                popToRefreshAndRelease.value = data
            }
        }
    }, showLoading = false)
}

    /**
     * Reloads the list, then the class types with the second argument true, then the header card
     * details. The card reload in turn may fetch the refresh button.
     */
    fun reloadAll() {
    refresh()
    reloadFilterData()
    reloadHeaderData()
}

    private fun reloadFilterData() = ClassTypeViewModel.refreshClassTypes(this, true)

    private fun reloadHeaderData() = getDetailsNotFetchRefreshBtn()



}
