/*
 * Holds a worker-type list, the one type chosen for push and the push areas, and sends them back
 * as a saved config. loadWorkTypeList fills the list and rebuilds the selection from entries
 * flagged as pushed. It also rebuilds the areas from the returned city ids. togglePush,
 * removeWorkerType, updateWorkerTypes and setPushAreas then edit this state. submitPushConfig
 * compares the state against the baselines allWorkerTypes and savedPushTypes, then either stops
 * with a tip or alert, or calls save. After a successful save, the current state becomes the new
 * baseline. The selection list is changed in place and then set again, so observers get notified.
 */
package com.daltato.work.work_type_manger.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.base.address.AddressRepository
import com.base.locarea.AreaHaveZone
import com.base.model.entity.AddressEntity
import com.base.model.entity.WorkerTypeEntity
import com.daltato.utils.ext.join
import com.daltato.utils.ext.mapToStrings
import com.daltato.widget.work.ListPickData
import com.daltato.worknew.base.BaseWorkNewViewModel
import com.daltato.work.work_type_manger.AreaZoneCache
import com.daltato.work.work_type_manger.repository.ManageMyWorkTypeRepository

class ManageMyWorkTypeViewModel : BaseWorkNewViewModel() {

    private val secondaryShowType = MutableLiveData<Int>()
    private val showType = MutableLiveData<Int>()

    private var repository: ManageMyWorkTypeRepository = ManageMyWorkTypeRepository()
    /**
     * Baseline of every type as last loaded or saved; submitPushConfig compares it with
     * workerTypeList to find types removed since then.
     */
    private var allWorkerTypes: MutableList<WorkerTypeEntity> = ArrayList()  //所有工种

    //持久化保存选中数据
    private var savedPushTypes: MutableList<WorkerTypeEntity> = ArrayList()
    /**
     * Types currently shown; several methods mutate its list in place and then set it again to
     * notify observers.
     */
    private val workerTypeList = MutableLiveData<MutableList<WorkerTypeEntity>>()

    //改变的推送工种
    private val pushPosition = MutableLiveData<Int>()

    //工种推送开关
    private val pushStatus = MutableLiveData<Int>()
    private val pushAreaName = MutableLiveData<String>()
    private val pushAreaZones = MutableLiveData<List<AreaHaveZone>>()
    private val selectedAreaNames = MutableLiveData<String>()
    /**
     * Read from the address singleton on each access; an empty list stands in when getAreas
     * returns null.
     */
    val cachedAddresses: List<AddressEntity>
        get() = AddressRepository.getInstance().getAreas() ?: emptyList()
    private val selectedWorkerTypes = MutableLiveData<MutableList<WorkerTypeEntity>>()
    private val errorMessage = MutableLiveData<String>()
    private val showPushAreaAlert = MutableLiveData<Boolean>()

    init {
        // Starting with an empty list lets the later ?.add calls actually add, instead of being
        // skipped on a null value.
        selectedWorkerTypes.value = ArrayList()
    }


    /**
     * 选择的推送地区名称
     */
    fun getSelectedAreaNames(): LiveData<String> {
        return selectedAreaNames
    }

    fun getWorkerTypeList(): LiveData<MutableList<WorkerTypeEntity>> {
        return workerTypeList
    }

    //刷新某一个工种
    fun getPushPosition(): LiveData<Int> {
        return pushPosition
    }

    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun getPushAreaName(): MutableLiveData<String> {
        return pushAreaName
    }

    fun getPushStatus(): MutableLiveData<Int> {
        return pushStatus
    }



    val currentShowType: LiveData<Int>
        get() = showType
    val secondaryWorkerType: LiveData<Int>
        get() = secondaryShowType

    fun getPushAreaZones(): MutableLiveData<List<AreaHaveZone>> {
        return pushAreaZones
    }

    fun getSelectedWorkerTypes(): LiveData<MutableList<WorkerTypeEntity>> {
        return selectedWorkerTypes
    }

    fun getRepository(): ManageMyWorkTypeRepository {
        return repository
    }

    fun getShowPushAreaAlert(): MutableLiveData<Boolean> {
        return showPushAreaAlert
    }

    fun loadWorkTypeList() {
        launchRequest({             //调用父类加载方法
            val info = repository.fetchWorkPushConfig()
            handleResponse(info) { result ->
                workerTypeList.setValue(result?.data?.list?.toMutableList())

                result?.data?.list?.let { list ->
                    //持久存储远程之前保存的数据
                    allWorkerTypes.addAll(list)
                    //recover state
                    for (entity in list) {
                        if (entity.isPush) {
                            // Every entry the server marks as pushed becomes selected, which
                            // restores the previous choice.
                            selectedWorkerTypes.getValue()?.add(entity)
                        }
                    }
                    //cache config
                    if (!selectedWorkerTypes.value.isNullOrEmpty()) {
                        // The restored selection also becomes the saved baseline, so an unchanged
                        // submit cancels nothing.
                        savedPushTypes.addAll(selectedWorkerTypes.getValue()?: mutableListOf())
                        selectedWorkerTypes.setValue(selectedWorkerTypes.value)
                        // Remembering the first pushed type lets setPushWorkerType clear its flag
                        // when another type is chosen.
                        pushedWorkerType = selectedWorkerTypes.getValue()?.get(0)
                    }
                    //recover userSelectedArea config
                    if (!result?.data?.city_id.isNullOrEmpty()) {
                        val areas = mutableListOf<AreaHaveZone>()
                        result?.data?.city_id?.let {
                            for (pickDataId in it) {
                                val entity: AreaHaveZone? =
                                    AreaZoneCache.instance.getZone(pickDataId)
                                if (entity != null) {
                                    areas.add(entity)
                                }
                            }
                        }
                        pushAreaZones.setValue(areas)
                        selectedAreaNames.setValue(join((areas.mapToStrings { entity ->
                            entity.name ?: ""
                        }),""))
                    }
                }
            }
        })
    }

    //推送的唯一工种
    private var pushedWorkerType: WorkerTypeEntity? = null
    fun hasSingleWorkerType(): Boolean {
        // A null list counts as size 0, so this is true only for exactly one entry.
        return workerTypeList.getValue()?.size ?: 0 == 1
    }

    //之前没有保存推送工种，当前已选择推送工种
    private val isSelectedOnlyUnsaved: Boolean
        get() = //之前没有保存推送工种，当前已选择推送工种
            savedPushTypes.isEmpty() && !selectedWorkerTypes.getValue().isNullOrEmpty()

    //改变推送第一工种
    private val isFirstSelectionChanged: Boolean
        get() = //改变推送第一工种
            savedPushTypes.isNotEmpty() && !selectedWorkerTypes.getValue()
                .isNullOrEmpty() && savedPushTypes.get(0) != selectedWorkerTypes.getValue()?.get(0)

    //从工种列表和选中列表中移除
    fun removeWorkerType(item: WorkerTypeEntity?) {
        // Removal from the selection happens only when the list exists; the list is republished
        // either way.
        workerTypeList.value?.let {
            it.remove(item)
            removeFromSelected(item)
        }
        workerTypeList.setValue(workerTypeList.value)
    }

    fun cancelPushWorkerType(item: WorkerTypeEntity?) {
        if (workerTypeList.value != null && item != null) {

            // The !! relies on the null check above; the result is -1 when the item is not in the
            // list.
            val position: Int = workerTypeList.value?.indexOf(item)!!
            // An item missing from the list keeps its push flag but is still dropped from the
            // selection below.
            if (position >= 0) {
                item.cancelPush()
                // Tells the UI which row changed, so only that row needs refreshing.
                pushPosition.setValue(position)
            }
        }
        removeFromSelected(item)


    }

    fun setShowType(type: Int) {
        showType.setValue(type)
    }

    fun setSecondaryShowType(type: Int) {
        secondaryShowType.setValue(type)
    }

    /**
     * Replaces any earlier areas; only id, pid and name are copied from each picked entry.
     */
    fun setPushAreas(list: List<ListPickData>) {
        val pushAreaTemps: MutableList<AreaHaveZone> = ArrayList()
        for (value in list) {
            val zone = AreaHaveZone()
            zone.id = value.entityId()
            zone.pid = value.entityPid()
            zone.name = value.entityName()
            pushAreaTemps.add(zone)
        }
        pushAreaZones.setValue(pushAreaTemps)
        selectedAreaNames.setValue(join((list.mapToStrings { entity ->
                    entity.entityName()
                }),""))
    }

    fun togglePush(item: WorkerTypeEntity?) {
        // A null item takes the else branch, where setPushWorkerType returns at once.
        if (item?.isPush() == true) {
            cancelPushWorkerType(item)
        } else {
            setPushWorkerType(item)
        }
    }

    //从选中列表中移除
    private fun removeFromSelected(item: WorkerTypeEntity?) {
        val target = selectedWorkerTypes.getValue() ?: return
        val index = target.indexOf(item)
        // Reassigning the same list is what notifies observers, because removeAt alone does not.
        if (index >= 0) {
            selectedWorkerTypes.getValue()?.removeAt(index)
            selectedWorkerTypes.setValue(selectedWorkerTypes.getValue())
        }
    }

    fun submitPushConfig(judgePushArea: Boolean) {
        val systemCommentValues: MutableList<WorkerTypeEntity> = ArrayList()
        val pushedValues: MutableList<WorkerTypeEntity> = ArrayList()
        val differenceValues: MutableList<WorkerTypeEntity> = ArrayList()
        // Keeps only the types that were in the baseline but are no longer shown, that is, those
        // the user removed.
        differenceValues.addAll(allWorkerTypes)
        differenceValues.removeAll(workerTypeList.getValue() ?: mutableListOf())
        for (entity in differenceValues) {
            // A removed type can fall into both groups, since each check runs on its own.
            if (entity.isSystemComment()) {
                systemCommentValues.add(entity)
            }
            if (entity.isPush()) {
                pushedValues.add(entity)
            }
        }
        val noShowValue: String =
            join((systemCommentValues.mapToStrings { entity ->
                    entity.id
                }),",")
        val pushedValue: String =
            join((pushedValues.mapToStrings { entity ->
                    entity.id
                }),",")

        val workerIdValue: String =
            join((selectedWorkerTypes.getValue()?.mapToStrings { entity ->
                    entity.id
                }),",")
        // Saved push types that are no longer selected, for example saved [A] and selected [B]
        // gives A as cancelled.
        val noShowValues: MutableList<WorkerTypeEntity> = ArrayList()
        noShowValues.addAll(savedPushTypes)
        noShowValues.removeAll(selectedWorkerTypes.getValue() ?: mutableListOf())
        val cancelledPushValue: String =
            join((noShowValues.mapToStrings { entity ->
                    entity.id
                }),",")
        val areaId: String =
            join((pushAreaZones.value?.mapToStrings { entity ->
                    entity.id ?: ""
                }),",")
        // Stays true only when nothing is selected; in that case both checks below are skipped and
        // save runs directly.
        var push = true

        //选推送工种没有选推送地区
        if (!selectedWorkerTypes.getValue().isNullOrEmpty()) {
            push = false
            // A selected type with no area ids stops the submit with a tip, and nothing is saved.
            if (areaId.isEmpty()) {
                postNormalTips("请选择推送地区")
                return
            }
        }
        if (!push) {
            // With judgePushArea set, the alert is raised instead of saving when the first pushed
            // type differs from the saved one or when a type is chosen for the first time.
            if (judgePushArea && (isFirstSelectionChanged || isSelectedOnlyUnsaved)) {
                showPushAreaAlert.setValue(true)
                return
            }
        }
        save(noShowValue, workerIdValue, cancelledPushValue, pushedValue, areaId)
    }

    private fun save(
        noShowValue: String?,
        workerIdValue: String?,
        cancelledPushValue: String?,
        pushedValue: String?,
        areaId: String?
    ) {
        launchRequest({
            val info = repository.addMyClassify(
                join((workerTypeList.getValue()?.mapToStrings { entity ->
                    entity.id ?: ""
                }),","),
                noShowValue,
                workerIdValue,
                cancelledPushValue,
                pushedValue,
                areaId,
                pushStatus.getValue() == 0
            )
            handleResponse(info) {
                errorMessage.setValue(it?.msg)
                // On success the submitted state becomes the new baseline for the next diff in
                // submitPushConfig.
                savedPushTypes.clear()
                savedPushTypes.addAll(selectedWorkerTypes.getValue()?: mutableListOf())
                allWorkerTypes.clear()
                allWorkerTypes.addAll(workerTypeList.getValue()?: mutableListOf())
            }
        })
    }

    private fun setPushWorkerType(item: WorkerTypeEntity?) {
        if (item == null) return
        if (workerTypeList.value != null) {
            // Only one type can be pushed, so the previous one loses its flag before the new one
            // gains it.
            pushedWorkerType?.cancelPush()
            item.setPush()
            val itemPosition: Int = -1
            pushPosition.setValue(itemPosition)

            pushedWorkerType = item
            // 只支持单工种推送
            selectedWorkerTypes.getValue()?.clear()
            selectedWorkerTypes.getValue()?.add(item)
            selectedWorkerTypes.setValue(selectedWorkerTypes.getValue())
        }


    }

    fun updateWorkerTypes(values: List<WorkerTypeEntity>?) {
        if (values == null) return
        // Contents are replaced in place; if the list value is null, nothing is added and the new
        // values are dropped.
        workerTypeList.getValue()?.clear()
        workerTypeList.getValue()?.addAll(values)
        //持久点选中元素
        if (selectedWorkerTypes.value != null) {
            for (oldEntity in selectedWorkerTypes.getValue()!!) {
                if (workerTypeList.value != null) {
                    for (newEntity in workerTypeList.getValue()!!) {
                        // Matching uses equals, so an entry equal to a selected one is flagged
                        // again; the last match becomes pushedWorkerType.
                        if (oldEntity == newEntity) {
                            newEntity.setPush()
                            pushedWorkerType = newEntity
                        }
                    }
                }
            }
        }
        workerTypeList.setValue(workerTypeList.getValue())
    }

    fun selectPushAreaTypeOne() {
        // Both area choices only pass a code to the repository; no state held here changes.
        repository.cancelStatistics(1)
    }

    fun selectPushAreaTypeTwo() {
        repository.cancelStatistics(2)
    }
}
