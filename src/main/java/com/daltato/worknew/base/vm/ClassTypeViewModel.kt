/*
 * Loads the work-type classification, keeps it in a cache shared by every instance, and exposes
 * lists derived from it for pickers. It also drives the small "work" and "job" bubble prompts from
 * scroll offset. ensureClassTypes or refreshClassTypes call loadClassTypes. On a cache hit it
 * copies the stored lists into LiveData. Otherwise it queries the repository, and onEntityLoaded
 * receives the raw JSON and fills WorkerTypeManager. The entity is then cached, and the lists are
 * built on the main thread, with selected decoration and welder children moved to the front. After
 * that the onClassTypesLoaded hook runs.
 */
package com.daltato.worknew.base.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.storage.remote.RemoteStorage
import com.base.base.WorkerTypeManager
import com.base.model.entity.SecondTypeEntity
import com.base.model.entity.WorkerTypeEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserManager
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.utils.CollectionUtils
import com.daltato.utils.json.JsonUtils
import com.daltato.widget.work.ListPickData
import com.daltato.worknew.base.BaseWorkNewViewModel
import com.daltato.worknew.base.entity.ClassTypeEntity
import com.daltato.worknew.base.entity.WorkTypeEntity
import com.daltato.worknew.findjob.repository2.FindJobRepository
import com.daltato.worknew.widget.areaselect.AreaZoneCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Open so subclasses can override ensureClassTypes and onClassTypesLoaded. The companion cache is
 * shared, so a load by one instance serves cache hits for all others.
 */
open class ClassTypeViewModel : BaseWorkNewViewModel() {

    private val classTypeRepository = ClassTypeRepository()
    private val findJobRepository = FindJobRepository()

    val isScrolling = MutableLiveData(false)   //是否在滚动
    /**
     * Written by both scroll listeners, and read when computing either bubble's visibility.
     * Whichever listener fired last decides its value.
     */
    val showTopButton = MutableLiveData(false)   //纵向偏移超过 260 时为 true
    val workBubbleVisible = MutableLiveData<Boolean>()
    val jobBubbleVisible = MutableLiveData<Boolean>()

    val pageIndex = MutableLiveData<Int>()

    private val areaZones = MutableLiveData<List<AreaHaveZone>>()
    private val areaZonesLive: LiveData<List<AreaHaveZone>> = areaZones

    /**
     * After a network load this list holds the "全部工种" entry with id "0", followed by the
     * occupations.
     */
    private val workTypeList = MutableLiveData<List<ListPickData>>() //工种集合
    private val josListTypes = MutableLiveData<List<ListPickData>>()//招人工种
    private val resumeListTypes = MutableLiveData<List<ListPickData>>()//求职工种
    private val resumeGroupList = MutableLiveData<List<ListPickData>>()//求职分组
    private val decorationWorkTypes = MutableLiveData<List<ListPickData>>()//装修工种集合
    private val welderWorkTypes = MutableLiveData<List<ListPickData>>()//焊工工种集合

    /**
     * Set to "" once a classify report is handled.
     */
    private val selectedClassName = MutableLiveData<String>()

    /**
     * Set to true by ensureClassTypes when the manager already has data, and by onEntityLoaded
     * after a successful parse. Nothing here sets it back to false.
     */
    val noDataFlag = MutableLiveData<Boolean>()
    protected var loaded = false

    fun getSelectedClassName(): LiveData<String> = selectedClassName

    fun getWorkTypeList(): LiveData<List<ListPickData>> = workTypeList

    fun getJosListTypes(): LiveData<List<ListPickData>> = josListTypes

    fun getResumeListTypes(): LiveData<List<ListPickData>> = resumeListTypes

    fun getResumeGroupList(): LiveData<List<ListPickData>> = resumeGroupList

    fun getDecorationWorkTypes(): LiveData<List<ListPickData>> = decorationWorkTypes

    fun getWelderWorkTypes(): LiveData<List<ListPickData>> = welderWorkTypes

    /**
     * Builds a comma-joined id string from the selected items that are not in workTypeList and
     * sends it. If workTypeList has no value, the any-check yields null rather than false, so
     * nothing is appended and the method returns early.
     */
    fun addMyClassifyNumStatistics(selected: List<ListPickData>) {
        var sb = StringBuilder()

        selected.forEach {
            //跳过已在工种集合中的 id
            if (workTypeList.value?.any { type -> type.entityId() == it.entityId() } == false) {
                sb.append(it.entityId() + ",")
            }
        }


        if (sb.isEmpty()) {
            return
        }

        // Drops the trailing comma. For example, ids "3" and "7" give "3,7," and become "3,7".
        sb.deleteCharAt(sb.length - 1)
        launchTask({
            val info = classTypeRepository.addMyClassifyNum(sb.toString())
            if (info != null) {
                // The name is cleared only inside handleResult's block, and only when the
                // repository returned a non-null result.
                handleResult(info) {
                    selectedClassName.value = ""
                }
            }
        })
    }

    /**
     * 资源未加载时获取资源json
     */
    open fun ensureClassTypes() {
        // Forces a network load when either manager collection is empty. When both are present, it
        // only raises noDataFlag and leaves this instance's LiveData lists untouched.
        if (CollectionUtils.isEmpty(WorkerTypeManager.getInstance().rawWorkerTypes) ||
            CollectionUtils.isEmpty(WorkerTypeManager.getInstance().secondTypes)
        ) {
            loadClassTypes(true)
        } else {
            noDataFlag.value = true
        }
    }

    /**
     * 获取泡泡
     * resume  求职
     * job 招人
     * @param pageFlag 为 true 时不展示气泡
     */
    fun getBubblesWork(pageFlag: Boolean? = false) {
        launchTask({
            handleResult(findJobRepository.getSmallBubbles("job")){
                it?.data?.let { item->
                    var hasOpenStorage = RemoteStorage.service.get(UserManager.getInstance().uid, "work") == false
                    // The bubble counts as visible when the server's has flag is false and the
                    // title is non-empty.
                    workBubbleVisible.value =  item.has.not() && item.title.isNotEmpty()
                    workTitle.value = item.title
                    // Shown only if the bubble is visible, the storage check passed, the top
                    // button is off, and pageFlag is exactly false. A null pageFlag therefore
                    // hides it.
                    workBubbleShow.value = workBubbleVisible.value == true && hasOpenStorage  && showTopButton.value == false && pageFlag == false
                }
            }
        }, showLoading = false)
    }
    fun getBubblesJob(pageFlag: Boolean? = false) {
        launchTask({
            handleResult(findJobRepository.getSmallBubbles("resume")){
                it?.data?.let { item->
                    var hasOpenStorage = RemoteStorage.service.get(UserManager.getInstance().uid, "job") == false
                    jobBubbleVisible.value =  item.has.not() && item.title.isNotEmpty()
                    jobTitle.value = item.title
                    jobBubbleShow.value= jobBubbleVisible.value == true && hasOpenStorage  && showTopButton.value == false && pageFlag == false
                }
            }
        }, showLoading = false)
    }


    private val workBubbleShow = MutableLiveData<Boolean>(false)
    private val workTitle = MutableLiveData<String>()

    fun getWorkBubbleShow(): LiveData<Boolean> = workBubbleShow

    fun getWorkTitle(): LiveData<String> = workTitle

    /**
     * Tracks drag and idle states in isScrolling, and while the work bubble is visible it turns
     * the scroll offset into showTopButton and the bubble's visibility.
     */
    val workScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 用户滑动结束
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling.value = false
            }
            // 开始滑动
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
               isScrolling.value = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //获取RecyclerView纵向偏移量
            val offsetY: Int = recyclerView.computeVerticalScrollOffset();
            // When the work bubble is not visible, showTopButton keeps its last value.
            if (workBubbleVisible.value == true ){
                // 偏移超过 260 时隐藏气泡
                if (offsetY > 260){
                    showTopButton.value =true
                } else{
                    showTopButton.value =false
                }
                updateWorkBubble(isShow = showTopButton.value ==false )
            }
        }
    }

    fun updateWorkBubble(isShow:Boolean){
        // A null or empty title forces false whatever isShow is.
        workBubbleShow.value = isShow && !getWorkTitle().value.isNullOrEmpty()
    }

    private val jobBubbleShow = MutableLiveData<Boolean>(false)
    private val jobTitle = MutableLiveData<String>()

    fun getJobBubbleShow(): LiveData<Boolean> = jobBubbleShow

    fun getJobTitle(): LiveData<String> = jobTitle

    /**
     * Mirrors workScrollListener for the job bubble, and writes the same isScrolling and
     * showTopButton.
     */
    val jobScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 用户滑动结束
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling.value = false
            }
            // 开始滑动
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                isScrolling.value = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //获取RecyclerView纵向偏移量
            val offsetY: Int = recyclerView.computeVerticalScrollOffset();
            if (jobBubbleVisible.value == true){
                // 偏移超过 260 时隐藏气泡
                if (offsetY > 260){
                    showTopButton.value =true
                } else{
                    showTopButton.value =false
                }
                updateJobBubble(isShow = showTopButton.value ==false )
            }


        }
    }

    fun updateJobBubble(isShow:Boolean){
        jobBubbleShow.value = isShow && !getJobTitle().value.isNullOrEmpty()
    }


    /**
     * 主动拉取方法
     * @param forceNet 强制请求接口
     */
    protected fun loadClassTypes(forceNet: Boolean) {
        //更新地区数据
        areaZones.value = AreaZoneCache.getInstance().zones
        //有缓存且不强制请求网络时直接使用缓存
        if (cachedClassType != null && !forceNet) {
            // Cache path. The cached entity already carries the derived lists that were built on
            // it during its own network load.
            workTypeList.value = cachedClassType!!.workTypeList
            decorationWorkTypes.value = cachedClassType!!.decorationWorkTypeList
            welderWorkTypes.value = cachedClassType!!.welderWorkTypeList
            josListTypes.value = cachedClassType!!.jos_list_types
            resumeListTypes.value = cachedClassType!!.resume_list_types
            resumeGroupList.value = cachedClassType!!.resumeGroupList
            return
        }
        // Network path, taken when nothing is cached or when forceNet is true.
        launchTask({
            // onEntityLoaded receives the raw JSON so WorkerTypeManager can be filled from it.
            val entity = classTypeRepository.queryClassType(onEntityLoaded)
            if (entity != null) {
                // Runs before caching, so resumeGroupList is ready both for this load and for
                // later cache hits.
                entity.generatorResumeGroupList()
                // Must be assigned before the fill calls below, because they read
                // cachedClassType!!.occupations. Storing the same object also means the lists
                // built next end up in the cache.
                cachedClassType = entity
                // LiveData.value may only be set on the main thread.
                withContext(Dispatchers.Main) {

                    // Replaces workTypeList with a fresh list headed by an "全部工种" entry with id
                    // "0", then appends occupations.
                    entity.workTypeList = ArrayList()
                    entity.workTypeList.add(
                        WorkTypeEntity(
                            ArrayList(), null, "0", null,
                            "全部工种", null, "0"
                        )
                    )
                    entity.workTypeList.addAll(entity.occupations)
                    workTypeList.value = entity.workTypeList
                    josListTypes.value = entity.jos_list_types
                    resumeListTypes.value = entity.resume_list_types
                    resumeGroupList.value = entity.resumeGroupList
                    fillDecorationWorkTypes(entity)
                    fillWelderWorkTypes(entity)
                    decorationWorkTypes.value = entity.decorationWorkTypeList
                    welderWorkTypes.value = entity.welderWorkTypeList

                    // Runs only after a successful network load, never on a cache hit.
                    onClassTypesLoaded()

                }

            }
        })
    }


    protected open fun onClassTypesLoaded() {

    }


    /**
     * 装修工种
     * @param entity
     */
    private fun fillDecorationWorkTypes(entity: ClassTypeEntity) {
        // Ids of the children to move to the front of their parent's children.
        val selected = entity.zhuangxiu_occupations
        val ents: MutableList<WorkTypeEntity> = ArrayList()
        //填充
        entity.decorationWorkTypeList = JsonUtils.fromJson<ArrayList<WorkTypeEntity>>(
            JsonUtils.toJson(cachedClassType!!.occupations), object :
                TypeToken<List<WorkTypeEntity>>() {}.type
        )

        // The inserted head entry has empty children, so the loop below collects nothing from it.
        entity.decorationWorkTypeList.add(
            0, WorkTypeEntity(
                ArrayList(), null, "0",
                null, "全部工种", null, "0"
            )
        )
        for (ent in entity.decorationWorkTypeList) {
            val children = ent.children ?: continue
            val subs = ArrayList<WorkTypeEntity>()
            for (child in children) {
                // Keeps a child whose id is selected, as long as the parent id parses to a
                // non-negative number or fails to parse. A null or non-numeric id counts as 0. For
                // example, a parent id of "-1" excludes the child, while "abc" keeps it.
                if (selected.contains(child.id) && (ent.id?.toIntOrNull() ?: 0) >= 0) {
                    subs.add(child)
                }
            }
            ents.addAll(subs)
        }
        // Maps each parent to the positions of its selected children within that parent's children
        // list.
        val map: MutableMap<WorkTypeEntity, ArrayList<Int>> = HashMap()
        for (child in ents) {
            val pair = findParentAndIndex(child, entity.decorationWorkTypeList)
            val parent = pair.first
            // Children with no matching top-level parent, or not found in that parent's children,
            // are skipped.
            if (parent == null || pair.second == -1) {
                continue
            }
            val indexes: ArrayList<Int>? = map[parent]
            if (indexes != null) {
                indexes.add(pair.second)
            } else {
                map.put(parent, ArrayList<Int>().apply {
                    add(pair.second)
                })
            }
        }
        for ((parent, indexes) in map) {
            val list = parent.children as MutableList<WorkTypeEntity>?
            if (list == null) {
                continue
            }
            //make it ordered
            indexes.sort()
            val sub = ArrayList<WorkTypeEntity>()
            for (index in indexes) {
                sub.add(list[index])
            }
            // removeAll followed by addAll at 0 moves the selected children to the front. Every
            // element equal to one in sub is removed.
            list.removeAll(sub)
            list.addAll(0, sub)
        }
    }

    /**
     * 焊工工种
     * @param entity
     */
    private fun fillWelderWorkTypes(entity: ClassTypeEntity) {
        // Same algorithm as fillDecorationWorkTypes, driven by hangong_occupations and writing
        // welderWorkTypeList.
        val selected = entity.hangong_occupations
        val ents: MutableList<WorkTypeEntity> = java.util.ArrayList()
        //填充
        entity.welderWorkTypeList = JsonUtils.fromJson<java.util.ArrayList<WorkTypeEntity>>(
            JsonUtils.toJson(cachedClassType!!.occupations),
            object : TypeToken<List<WorkTypeEntity>>() {}.type
        )
        entity.welderWorkTypeList.add(
            0, WorkTypeEntity(
                ArrayList(), null, "0",
                null, "全部工种", null, "0"
            )
        )
        for (ent in entity.welderWorkTypeList) {
            val children = ent.children
            if (children == null) {
                continue
            }
            val subs = ArrayList<WorkTypeEntity>()
            for (child in children) {
                if (selected.contains(child.id) && (ent.id?.toIntOrNull() ?: 0) >= 0) {
                    subs.add(child)
                }
            }
            ents.addAll(subs)
        }
        val map: MutableMap<WorkTypeEntity, java.util.ArrayList<Int>> =
            java.util.HashMap<WorkTypeEntity, java.util.ArrayList<Int>>()
        for (child in ents) {
            val pair: Pair<WorkTypeEntity?, Int> = findParentAndIndex(child, entity.welderWorkTypeList)
            val parent = pair.first
            if (parent == null || pair.second == -1) {
                continue
            }
            val indexes: java.util.ArrayList<Int>? = map[parent]
            if (indexes != null) {
                indexes.add(pair.second)
            } else {
                map.put(parent, java.util.ArrayList<Int>().apply {
                    add(pair.second)
                })
            }
        }
        for ((parent, indexes) in map) {
            val list = parent.children as MutableList<WorkTypeEntity>?
            if (list == null) {
                continue
            }
            //make it ordered
            indexes.sort()
            val sub = java.util.ArrayList<WorkTypeEntity>()
            for (index in indexes) {
                sub.add(list[index])
            }
            list.removeAll(sub)
            list.addAll(0, sub)
        }
    }

    /**
     * Returns a null parent and -1 when pid is null, empty or "0". Otherwise it searches only the
     * top-level entries for the first one whose id equals pid. The index is -1 when that entry's
     * children are null or do not contain the child.
     */
    private fun findParentAndIndex(
        workTypeEntity: WorkTypeEntity,
        source: List<WorkTypeEntity>
    ): Pair<WorkTypeEntity?, Int> {
        val pid = workTypeEntity.pid
        if (pid.isNullOrEmpty() || "0" == pid) {
            return Pair(null, -1)
        }
        for (top in source) {
            if (workTypeEntity.pid == top.id) {
                val index = top.children?.indexOf(workTypeEntity)?:-1
                return Pair(top, index)
            }
        }
        return Pair(null, -1)
    }

    companion object {
        /**
         * Shared by all instances. The shown code sets it only in loadClassTypes, after a
         * successful query.
         */
        private var cachedClassType: ClassTypeEntity? = null

        /**
         * With the default forceNet of false, a cached entity is reused and no request is made.
         */
        fun refreshClassTypes(classTypeViewModel: ClassTypeViewModel, forceNet: Boolean = false) {
            classTypeViewModel.loadClassTypes(forceNet)
        }


        /**
         * Searches the top level and one level of children, returning the first match, with a
         * parent checked before its children. It returns null for a null or empty id, or when no
         * list is passed and nothing is cached. The default searches occupations, not
         * workTypeList.
         */
        fun findWorkTypeById(
            id: String?,
            topWorkTypes: List<WorkTypeEntity>? = cachedClassType?.occupations
        ): WorkTypeEntity? {
            if (id.isNullOrEmpty() || topWorkTypes == null) {
                return null
            }
            for (workType in topWorkTypes) {
                if (id == workType.id) {
                    return workType
                }
                val children = workType.children
                if (children.isNullOrEmpty()) {
                    continue
                }
                for (type in children) {
                    if (type.id == id) {
                        return type
                    }
                }
            }
            return null
        }
    }

    /**
     * Callback passed to queryClassType with the raw JSON. It parses that JSON into
     * com.base.model.entity.ClassTypeEntity, a different type from the one used in this file, and
     * fills WorkerTypeManager. noDataFlag is set only when parsing yields an entity.
     */
    private val onEntityLoaded: (String) -> Unit = {
        val entity = Gson().fromJson<com.base.model.entity.ClassTypeEntity>(it, object :
            TypeToken<com.base.model.entity.ClassTypeEntity>() {}.type)
        if (entity != null) {
            // Occupations are serialized once, and that JSON is reused for the keyword and the
            // top-level worker types.
            val occupationsJson = JsonUtils.toJson(entity.occupations)

            WorkerTypeManager.getInstance().setKeyword(occupationsJson)

            val typeList: TypeToken<List<WorkerTypeEntity>> =
                object : TypeToken<List<WorkerTypeEntity>>() {}
            // The same occupations are also passed unparsed to setWorkerTypeList and
            // filterWorkerTypes below.
            WorkerTypeManager.getInstance().setTopWorkerTypes(JsonUtils.fromJson(occupationsJson, typeList.type))
            WorkerTypeManager.getInstance().setWorkerTypeList(entity.occupations)
            WorkerTypeManager.getInstance().filterWorkerTypes(entity.occupations)
            WorkerTypeManager.getInstance().collectSelectedChildren(entity.zhuangxiu_occupations)
            WorkerTypeManager.getInstance().collectFirstSelectedChildren(entity.hangong_occupations)
            // flea_cate is round-tripped through JSON into SecondTypeEntity items for
            // setSecondTypes, and is also kept unchanged in allSecondTypes.
            val secondJson = JsonUtils.toJson(entity.flea_cate)
            WorkerTypeManager.getInstance().setSecondTypes(JsonUtils.fromJson(
                secondJson,
                object : TypeToken<List<SecondTypeEntity>>() {}.type
            ))
            WorkerTypeManager.getInstance().allSecondTypes = entity.flea_cate
            WorkerTypeManager.getInstance().setWorkTypes(entity.callbid)
            // jos_list_types and resume_list_types go to the manager as well as to this
            // ViewModel's LiveData in loadClassTypes.
            WorkerTypeManager.getInstance().setListInfoTypes(entity.jos_list_types)
            WorkerTypeManager.getInstance().setListInfoTypeSelections(entity.resume_list_types)
            // postValue, unlike assigning value, may be called from a thread other than main.
            // Which thread this callback runs on is decided by queryClassType.
            noDataFlag.postValue(true)
        }

    }
}
