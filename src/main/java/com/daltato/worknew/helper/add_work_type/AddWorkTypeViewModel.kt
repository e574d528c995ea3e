/*
 * Backs a screen where the user picks work-type labels and service areas, then submits them
 * through WorkTypeRepository. getConfig should run first: it loads the member settings and seeds
 * the chosen types, the recommendations, the area list and the shared `remaining` slot counter.
 * addWorkType and selectRecommend each check one label with the server, append the returned type
 * and use up one slot; removeWorkType gives the slot back. finishConfig then sends the chosen area
 * ids and type ids as comma-joined strings.
 */
package com.daltato.worknew.helper.add_work_type

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.scafold.BaseEntity
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.utils.ColorResUtils
import com.daltato.utils.ext.join
import com.daltato.utils.ext.mapToStrings
import com.daltato.widget.bindingadpter.IColorSpanner
import com.daltato.work.R
import com.daltato.worknew.base.AreaZoneRepository
import com.daltato.worknew.base.BaseWorkNewViewModel
import com.daltato.worknew.helper.add_work_type.entity.CheckAddWorkTypeRInfo
import com.daltato.worknew.helper.add_work_type.entity.HelperConfigInfo
import com.daltato.worknew.helper.add_work_type.entity.WorkTypeInfo

class AddWorkTypeViewModel : BaseWorkNewViewModel() {

    /**
     * When true, getConfig drops every loaded type whose isCheckFail() is true before publishing
     * the list.
     */
    var removeCheckFailed: Boolean = false// 删除审核失败的

    private val repository = WorkTypeRepository()

    /**
     * Free label slots: set by getConfig to max_label minus the chosen count, lowered per check
     * result and raised per removal, with no bounds check.
     */
    private var remaining: Int = 0
    private val _workTypes = MutableLiveData<MutableList<WorkTypeInfo>>()
    val workTypes: LiveData<MutableList<WorkTypeInfo>>
        get() = _workTypes
    val submitting = MutableLiveData<Boolean>()
    private val _hasRemaining = MutableLiveData<Boolean>()
    val hasRemaining: LiveData<Boolean>
        get() = _hasRemaining
    private val _recommendLabels = MutableLiveData<List<WorkTypeInfo>>()
    val recommendLabels: LiveData<List<WorkTypeInfo>>
        get() = _recommendLabels
    private val _checkedIndex = MutableLiveData<Int>()
    val checkedIndex: LiveData<Int>
        get() = _checkedIndex
    private val _removedIndex = MutableLiveData<Int>()
    val removedIndex: LiveData<Int>
        get() = _removedIndex
    private val _recommendLoaded = MutableLiveData<Boolean>()
    val recommendLoaded: LiveData<Boolean>
        get() = _recommendLoaded
    private val _stepState = MutableLiveData<Int>()
    val stepState: LiveData<Int>
        get() = _stepState
    private val _remainingText = MutableLiveData<String>()
    val remainingText: LiveData<String>
        get() = _remainingText
    private val _remainingSpanners = MutableLiveData<List<IColorSpanner>>()
    val remainingSpanners: LiveData<List<IColorSpanner>>
        get() = _remainingSpanners


    val inputText = MutableLiveData<String>()
    val areaText = MutableLiveData<String>()
    val areaList = MutableLiveData<List<AreaHaveZone>>()

    val chosenTypes = MutableLiveData<Boolean>()
    val emptyWarning = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val addWorkTypeResult = MutableLiveData<BaseEntity<BaseData>?>()
    val switchPushResult = MutableLiveData<BaseEntity<BaseData>?>()
    private val _recommendLabelNames = MutableLiveData<List<String>>()
    val recommendLabelNames: LiveData<List<String>>
        get() = _recommendLabelNames
    val eventSignal = MutableLiveData<Any>()


    var pushOn = false
    val canSubmit = ObservableBoolean(true)
    private val _configInfo = MutableLiveData<NetRequestInfo<HelperConfigInfo>>()
    val configInfo: LiveData<NetRequestInfo<HelperConfigInfo>>
        get() = _configInfo


    /**
     * An entry whose isAll() is true shows its parent name (pName), otherwise its own name; the
     * names are joined with no separator.
     */
    val areaNamesText: String
        get() = join(areaList.value?.mapToStrings {
            val all = it.isAll()
            if (all) {
                it.pName ?: ""
            } else {
                it.name ?: ""
            }
        }, "")

    /**
     * Publishes each current type's index in the new recommendations through checkedIndex in turn,
     * so only the last one stays as the value; a type not in the list yields -1.
     */
    private fun onRecommendLabels(data: List<WorkTypeInfo>) {
        _recommendLabels.value = data
        _recommendLoaded.value = true
        workTypes.value?.forEach {
            _checkedIndex.value = data?.indexOf(it)
        }
    }

    /**
     * The list is mutated in place, so it is assigned back to itself to notify observers;
     * remaining drops even when check_result is null.
     */
    private fun onCheckResult(info: CheckAddWorkTypeRInfo?) {
        info?.check_result?.let {
            _workTypes.value?.add(it)
            _workTypes.value = _workTypes.value
        }
        remaining--
        refreshRemainingState()
    }

    private fun refreshRemainingState() {
        // The text and the spanner are rebuilt together so the highlighted length matches the
        // digits shown.
        _hasRemaining.value = remaining != 0
        _remainingText.value = "$remaining"
        _remainingSpanners.value = listOf(object : IColorSpanner {
            override fun colorInt(): Int {
                return ColorResUtils.getColor5(
                    MvvmBaseApplication.getAppContext(),
                    R.color.colorPrimary
                )
            }

            override fun len(): Int {
                // Highlights exactly the digits of remaining, e.g. 12 gives a length of 2 starting
                // at offset 4.
                return remaining.toString().length
            }

            override fun startIndex(): Int {
                return 4
            }

        })
    }

    /**
     * Rejects empty input with an empty error message, and rejects a name already in workTypes
     * before any request is made.
     */
    fun addWorkType() {
        if (inputText.value.isNullOrEmpty()) {
            postBackDialogError("")
            return
        }
        workTypes.value?.forEach {
            if (it.name == inputText.value) {
                postBackDialogError("此工种已添加")
                return
            }
        }
        launchRequest({
            handleRequest(repository.checkLabel(inputText.value ?: "")) {
                // A label that fails the check is not added and keeps its input text; stepState
                // still moves to 2 either way.
                if (it?.getData()?.check_result?.isCheckFail() == true) {
                    postMessage("该词不可添加")
                } else {
                    onCheckResult(it?.getData())
                    onRecommendLabels(it?.getData()?.recommend_label ?: emptyList())
                    inputText.value = ""
                }
                _stepState.value = 2
            }
        })
    }

    /**
     * Removal matches by equality; removedIndex is the type's position in the recommendations, -1
     * if absent, or null when none are loaded.
     */
    fun removeWorkType(workType: WorkTypeInfo) {
        _workTypes.value?.remove(workType)
        _workTypes.value = _workTypes.value
        remaining++
        refreshRemainingState()
        _removedIndex.value = recommendLabels.value?.indexOf(workType)
    }

    /**
     * Runs without the loading indicator; a null response leaves the previous suggestion names in
     * place.
     */
    fun fetchRecommendLabel(label: String) {
        launchRequest({
            handleRequest(repository.getLabelList(label)) {
                it?.let {
                    _recommendLabelNames.value = it.getData()?.list
                }
            }
        }, isLoading = false)
    }

    /**
     * Refuses to submit without any area; the same request serves both flows, and the flag only
     * chooses which LiveData receives the response.
     */
    fun finishConfig(isSwitchPush: Boolean) {
        if (areaList.value.isNullOrEmpty()) {
            emptyWarning.value = true
            return
        }
        launchRequest({
            handleRequest(
                repository.addWorkSetting(
                    joinAreaIds(),
                    join(workTypes.value?.mapToStrings { it.id }, ",")
                )
            ) {
                if (isSwitchPush) {
                    switchPushResult.value = it
                } else {
                    addWorkTypeResult.value = it
                }
            }
        })
    }

    /**
     * For "all" entries the parent id (pid) is sent instead of the entry id, e.g. an all-entry
     * with pid 7 and an entry with id 12 give "7,12".
     */
    private fun joinAreaIds(): String {
        return join(areaList.value?.mapToStrings {
            val isAll = it.isAll()
            if (isAll) {
                it.pid ?: ""
            } else {
                it.id ?: ""
            }
        }, ",")
    }

    fun getConfig() {
        launchRequest({
            handleRequest(repository.getMemberSetting()) {
                if (it?.getData() == null) {
                    return@handleRequest
                }
                // Example: max_label "5" with 2 chosen types leaves 3 slots; this count is taken
                // before check-failed types are removed below.
                val max: Int = it.getData()?.max_label?.toInt() ?: 0
                val has: Int = it.getData()?.choose_type?.size ?: 0
                remaining = max - has
                refreshRemainingState()
                val workTypes = it.getData()?.choose_type?.toMutableList() ?: arrayListOf()
                if (removeCheckFailed) {
                    val iterator = workTypes.iterator()
                    while (iterator.hasNext()) {
                        val typeInfo = iterator.next()
                        if (typeInfo.isCheckFail() == true) {
                            iterator.remove()
                        }
                    }
                }
                _workTypes.value = workTypes

                onRecommendLabels(it.getData()?.recommend_label ?: emptyList())

                _stepState.value = 2

                // The server's city data is expanded through AreaZoneRepository into the area list
                // that finishConfig later requires.
                it.getData()?.city?.let {
                    areaList.value =
                        AreaZoneRepository.getInstance().withAllOptions(it)
                }
            }
        })
    }

    //选择推荐工种
    fun selectRecommend(index: Int) {
        // Only an explicit false blocks the call, so a null value, as before getConfig runs, lets
        // the request through.
        if (hasRemaining.value == false) {
            return
        }
        // An out-of-range index or missing list yields null, and then no request is sent.
        val info = try {
            recommendLabels.value?.get(index)
        } catch (e: Exception) {
            null
        }
        if (info != null) {
            launchRequest({
                // The result goes straight to onCheckResult without the isCheckFail test used in
                // addWorkType, and checkedIndex is set to the tapped index.
                handleRequest(repository.checkLabel(info.name)) {
                    onCheckResult(it?.getData())
                    _stepState.value = 2
                    _checkedIndex.value = index
                }
            })
        }
    }

    fun switchPush(isOpen: Boolean) {
        launchRequest({
            // A null response leaves configInfo unchanged; pushOn is not updated here.
            handleRequest(repository.setPushSwitch(isOpen)) {
                if (it != null) {
                    _configInfo.value = it
                }
            }
        })
    }
}
