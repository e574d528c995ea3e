/*
 * Lets the user type a search word, pick work types and an area, then opens the job or worker
 * results screen. The intent's routeType picks the mode: 0 is worker mode and any other value,
 * including the -1 used when the extra is absent, is job mode, which changes store keys, hints,
 * area rules and the target screen. onCreate reads the extras, sets the mode and fills
 * SearchKeyInfoViewModel from WorkTypeStore and UserKeywordStore. onReady adds observers for
 * work-type events, area changes and typed text. SearchActions, bound to the layout, handles
 * clicks and sets searchTriggered so that one text change skips the suggestion lookup.
 */
package com.daltato.worknew.search

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.ToastUtils2
import com.daltato.utils.event.EventHub
import com.daltato.widget.work.BottomPickWorkView
import com.daltato.widget.work.ListPickData
import com.daltato.work.R
import com.daltato.worknew.base.BaseWorkNewAppActivity
import com.daltato.worknew.base.entity.WorkTypeEntity
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findjob.FindJobActivity
import com.daltato.worknew.findworker.FindWorkerActivity
import com.daltato.worknew.search.adapter.KeywordsAdapter
import com.daltato.worknew.search.adapter.SearchMatchKeyAdapter
import com.daltato.worknew.search.vm.SearchKeyInfoViewModel
import com.daltato.worknew.widget.areaselect.AreaZoneCache
import app.work.history.UserKeywordStore
import app.work.history.WorkTypeStore
import kotlin.LazyThreadSafetyMode

/**
 * 搜索关键词和区域的页面
 */
@Route(path = "/worknew/SearchKeyInfoActivity")
class SearchKeyInfoActivity : BaseWorkNewAppActivity() {


    /**
     * Set from the ROUTER_KEY_DATA extra in onCreate; every check in this class compares it only
     * against 0.
     */
    var routeType: Int? = null
    /**
     * From ROUTER_KEY_DATA_2; when non-empty it suffixes the worker store keys and chooses preset
     * work-type ids in onCreate.
     */
    var routeKeyword: String? = null

    /**
     * Last text handled by the inputText observer, so a repeated emission of the same value is
     * ignored.
     */
    private var keyword: String? = null

    /**
     * 关键字已经进行查询状态
     */
    var searchTriggered: Boolean = false

    private val textBuilder = StringBuilder()

    /**
     * Lazy and computed once, so it must not be read before onCreate sets routeType and
     * routeKeyword; a read while routeType is still null would lock in the job key. Example:
     * routeType 0 and routeKeyword "hangong" give HISTORY_WORKER_KEY + "_hangong". Job mode
     * ignores routeKeyword.
     */
    private val historyKey: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        if (routeType != 0) {
            HISTORY_COMPANY_KEY
        } else {
            val routeKeyword = this.routeKeyword
            if (routeKeyword.isNullOrEmpty()) {
                HISTORY_WORKER_KEY
            } else {
                "${HISTORY_WORKER_KEY}_$routeKeyword"
            }
        }
    }


    /**
     * Key under which WorkTypeStore keeps the confirmed work types, with the same lazy timing rule
     * as historyKey; routeType 0 with no keyword gives "find_worker_key".
     */
    private val cacheKey: String by lazy(mode = LazyThreadSafetyMode.NONE) {
        if (routeType != 0) {
            CACHE_KEY_JOB
        } else {
            val routeKeyword = this.routeKeyword
            if (routeKeyword.isNullOrEmpty()) {
                CACHE_KEY_WORKER
            } else {
                "${CACHE_KEY_WORKER}_$routeKeyword"
            }
        }
    }

    /**
     * Both are reset in onCreate: searchType becomes the value of the posted work-type event, and
     * searchTypeCode (2 in job mode, 3 in worker mode) becomes the area dialog's max level.
     */
    private var searchType: String = TYPE_SEARCH_WORKER
    private var searchTypeCode: Int = 3


    private val searchViewModel: SearchKeyInfoViewModel by lazy {
        getActivityViewModel(SearchKeyInfoViewModel::class.java)
    }


    private val matchAdapter by lazy {
        SearchMatchKeyAdapter()
    }
    /**
     * Bound as keywordsAdapter; a tap goes through onHistorySelected, which also moves the word up
     * in the stored history.
     */
    private val historyAdapter: KeywordsAdapter by lazy {
        KeywordsAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                searchActions.onHistorySelected(this.data[position])
            }
        }
    }

    /**
     * Bound as hotKeywordsAdapter; a tap searches through onKeywordSelected and leaves history
     * untouched.
     */
    private val keywordAdapter: KeywordsAdapter by lazy {
        KeywordsAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                searchActions.onKeywordSelected(data[position])
            }
        }
    }

    private val searchActions by lazy {
        SearchActions()
    }

    /**
     * Any editor action on the bound field submits, whatever its id or event; returning true
     * consumes it.
     */
    private val editorActionListener: TextView.OnEditorActionListener = TextView.OnEditorActionListener { _, _, _ ->
        searchActions.submitSearch()
        true
    }

    /**
     * 用户修改 工人类别弹窗使用
     */
    private val selectedTypes: ArrayList<ListPickData> = ArrayList()

    private val eventViewModel: EventViewModel by lazy {
        getAppViewModel(EventViewModel::class.java)
    }

    /**
     * Joins the selected names with commas and publishes them through toastMessage. Example: names
     * A and B build "A,B," and the trailing comma is dropped to give "A,B". An empty selection
     * shows the fixed prompt text instead.
     */
    private fun refreshTypeLabel() {
        searchViewModel.toastMessage.value = if (selectedTypes.size > 0) {
            val buffer = StringBuilder()
            for (entity in selectedTypes) {
                buffer.append(entity.entityName())
                buffer.append(",")
            }
            if (buffer.isNotEmpty()) {
                buffer.deleteCharAt(buffer.length - 1)
            }
            buffer.toString()
        } else {
            "选择工种"
        }
    }


    /**
     * Refills the same list in place, then hands it to the view model before the label is rebuilt.
     */
    private fun updateSelectedTypes(list: List<ListPickData>) {
        selectedTypes.clear()
        selectedTypes.addAll(list)
        searchViewModel.selectList(selectedTypes)
        refreshTypeLabel()
    }


    /**
     * 共享用户对这类工人的选择
     */
    private val pickListener = object : BottomPickWorkView.OnPickViewClickListener {
        // Applies the picked list, stores it under cacheKey as WorkTypeEntity objects with only
        // id, name and parent id filled, then posts an event tagged with this class's simple name.
        override fun onConfirm(list: List<ListPickData>) {
            updateSelectedTypes(list)
            // 保存缓存
            WorkTypeStore.saveWorkTypes(cacheKey, list.map { it ->
                WorkTypeEntity(null, null, it.entityId(), null, it.entityName(), null, it.entityPid())
            })
            EventHub.forOwner(this@SearchKeyInfoActivity).of(TaggedValue::class.java).post(TaggedValue(KEY_SELECTED_WORK_TYPE, searchType).apply {
                tag = this@SearchKeyInfoActivity::class.java.simpleName
            })
        }
    }

    override fun onReady() {
        super.onReady()
        //  监听是否 从其它界面发出类别改变需要重新查询
        EventHub.forOwner(this).of(TaggedValue::class.java)
                .observe {
                    // Events posted by this screen carry its own simple name as tag, so the screen
                    // skips them and does not reload what it just saved.
                    if (it?.tag == this@SearchKeyInfoActivity::class.simpleName) {
                        return@observe
                    }
                    // A work-type change posted from another screen reloads the selection from the
                    // store under this screen's cacheKey; the event's value is not checked.
                    if (KEY_SELECTED_WORK_TYPE == it?.key) {
                        // 这里刷新 工人类别
                        updateSelectedTypes(WorkTypeStore.getWorkTypes(cacheKey))
                    }
                }
        //刷新搜索可选项
        eventViewModel.objectEvent.observe(this, Observer {
            // Any objectEvent reloads the class types into the view model.
            ClassTypeViewModel.refreshClassTypes(searchViewModel)
        })
        // 区域发生变化 处理区域
        AreaSelectLiveData.instance.observe(this, Observer {
            // Job mode: when needProcessJob() is true the area is replaced by its parent zone from
            // AreaZoneCache, and if that zone is missing, return@run skips selectArea. Worker
            // mode: when needProcessWorker() is true the current area's all value is used, and a
            // null result is skipped.
            if (routeType != 0) {
                // 从业发生变化 找活处理 全市 和 全省
                AreaSelectLiveData.instance.getCurrentOrDefault().run {
                    (if (needProcessJob()) {
                        (AreaZoneCache.getInstance().getZoneById(pid) ?: return@run)
                    } else this)
                            .also {
                                searchViewModel.selectArea(it)
                            }
                }
            } else {
                // 现场发生变化 找人 处理 全部
                AreaSelectLiveData.instance
                        .getCurrentOrDefault()
                        .let {
                            if (it.needProcessWorker()) {
                                AreaSelectLiveData.instance.getCurrentOrDefault().all
                            } else it
                        }
                        ?.also {
                            searchViewModel.selectArea(it)
                        }
            }

        })

        searchViewModel.inputText.observe(this, Observer {
            if (it == keyword) return@Observer
            keyword = it
            // The selection callbacks set searchTriggered before writing inputText, so this branch
            // runs once for that value, clears the flag and skips the suggestion lookup.
            if (searchTriggered) {
                searchTriggered = false
                searchViewModel.errorState.value = it.isNotEmpty()

            } else {
                // 查询关键字相关的 展示出来
                if (it.isNullOrEmpty()) {
                    // Empty text clears the suggestion list and turns both states off.
                    searchViewModel.errorState.value = false
                    matchAdapter.setNewInstance(arrayListOf())
                    searchViewModel.loadingState.value = false
                } else {
                    // loadingState ends up true only when filterKeywords returns items for the
                    // text.
                    searchViewModel.errorState.value = true
                    searchViewModel.filterKeywords(it).also { list ->
                        matchAdapter.setNewInstance(list.toMutableList())
                        searchViewModel.loadingState.value = !(list.isNullOrEmpty())
                    }
                }
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the extras are read below.
        ARouter.getInstance().inject(this)
        intent?.apply {
            routeType = getIntExtra("ROUTER_KEY_DATA", -1)
            routeKeyword = getStringExtra("ROUTER_KEY_DATA_2")
        }

        searchViewModel.keyword = routeKeyword

        setToolbarColor(android.R.color.white)

        // Hint texts, searchType, searchTypeCode and findJobMode are all set here from the same
        // routeType check.
        if (routeType != 0) {
            searchViewModel.apply {
                keywordInput.value = "搜索找活名片"
                selectedKeyword.value = "搜索你想要的工人"
            }
            searchType = TYPE_SEARCH_JOB
            searchTypeCode = 2
            findJobMode = true
        } else {
            searchViewModel.apply {
                keywordInput.value = "搜索招工信息"
                selectedKeyword.value = "搜索你想要的工作"
            }
            searchType = TYPE_SEARCH_WORKER
            searchTypeCode = 3
            findJobMode = false
        }


        // Without a route keyword the cached selection is restored. With one, a fixed id set is
        // looked up; ids that findWorkTypeById cannot resolve are dropped, and an unknown keyword
        // yields an empty selection. Presets are not written to the store.
        if (routeKeyword.isNullOrEmpty()) {
            // 更新工人类别
            updateSelectedTypes(WorkTypeStore.getWorkTypes(cacheKey))
        } else {
            val workTypeKeys = when {
                routeKeyword == "hangong" -> {
                    arrayOf("17", "18", "21")
                }
                routeKeyword == "zhuangxiu" -> {
                    arrayOf("19", "24", "27")
                }
                else -> {
                    arrayOf()
                }
            }
            val keyList = ArrayList<WorkTypeEntity>()
            for (key in workTypeKeys) {
                ClassTypeViewModel.findWorkTypeById(key)?.apply {
                    keyList.add(this)
                }
            }
            updateSelectedTypes(keyList)
        }

        // Loads the stored history for this mode into the history list.
        searchViewModel.matchKeywords.value = UserKeywordStore.getKeywords(historyKey)

        // searchTriggered stays false here, so the observer first runs the lookup for the tapped
        // text, and submitSearch then clears the list.
        matchAdapter.setOnItemClickListener { _, _, position ->
            searchViewModel.inputText.value = matchAdapter.getItem(position)
            searchActions.submitSearch()
        }


        // Fetches the suggestion and hot-word lists and the class types once the mode and keys are
        // set.
        searchViewModel.apply {
            queryMatchKeywords()
            queryHotKeywords()
            ClassTypeViewModel.refreshClassTypes(searchViewModel)
        }

    }


    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.worknew_activity_search_key_info, com.daltato.work.BR.viewModel, searchViewModel)
                .addExtraBinding(com.daltato.work.BR.searchMatchKeyAdapter, matchAdapter)
                .addExtraBinding(com.daltato.work.BR.activityHandler, searchActions)
                .addExtraBinding(com.daltato.work.BR.pickViewClickListener, pickListener)
                .addExtraBinding(com.daltato.work.BR.editActionListener, editorActionListener)
                .addExtraBinding(com.daltato.work.BR.keywordsAdapter, historyAdapter)
                .addExtraBinding(com.daltato.work.BR.hotKeywordsAdapter, keywordAdapter)

    }

    override fun isImmersive(): Boolean = false

    /**
     * Bound as activityHandler; every search path ends in navigateToResults.
     */
    inner class SearchActions {

        /**
         * Hot word: sets the flag before the text so the observer skips the lookup, then opens
         * results without saving history.
         */
        val onKeywordSelected: (keyword: String) -> Unit = {
            searchTriggered = true
            searchViewModel.inputText.value = it
            navigateToResults(it)
        }

        /**
         * Same as onKeywordSelected, but first re-adds the word to history and reloads the list.
         */
        val onHistorySelected: (keyword: String) -> Unit = {
            searchTriggered = true
            searchViewModel.inputText.value = it
            UserKeywordStore.addKeyword(historyKey, it)
            searchViewModel.matchKeywords.value = UserKeywordStore.getKeywords(historyKey)
            navigateToResults(it)
        }

        /**
         * Both targets also get routeKeyword, so the results screen sees the same preset context.
         */
        private fun navigateToResults(keyword: String) {
            if (routeType != 0) {
                FindJobActivity.start(this@SearchKeyInfoActivity, keyword, routeKeyword)
            } else {
                FindWorkerActivity.start(this@SearchKeyInfoActivity, keyword, routeKeyword)

            }
        }


        fun closePage() {
            finish()
        }

        /**
         * 清除搜索即可
         */
        fun clearKeyword() {
            // Null counts as empty in the observer, which clears the suggestions unless a
            // selection flag is pending.
            searchViewModel.inputText.value = null
        }

        /**
         * Clears the stored history for this mode's key and empties the shown list.
         */
        fun clearHistory() {
            UserKeywordStore.clear(historyKey)
            searchViewModel.matchKeywords.value = emptyList()
        }


        /**
         * Empty input shows a toast and stops. Otherwise it clears suggestions, records the word
         * in history, reloads the history list and opens results.
         */
        fun submitSearch() {
            val key = searchViewModel.inputText.value

            if (key.isNullOrEmpty()) {
                ToastUtils2(this@SearchKeyInfoActivity).showLong("搜索内容不能为空")
                searchViewModel.loadingState.value = false
                return
            }
            matchAdapter.setNewInstance(ArrayList())
            searchViewModel.loadingState.value = false
            UserKeywordStore.addKeyword(historyKey, key)
            searchViewModel.matchKeywords.value = UserKeywordStore.getKeywords(historyKey)

            navigateToResults(key)


        }


        /**
         * The chosen area goes to the view model and to the shared AreaSelectLiveData; the onReady
         * observer then reacts and may replace it with an adjusted area.
         */
        fun showAreaPicker() {
            SelectAreaDialog().apply {
                setMaxLevel(searchTypeCode)
                setDefaultArea(searchViewModel.getSelectedArea().value)
                setClearChildren(findJobMode)

                setOnAreaSelected { area ->
                    searchViewModel.selectArea(area)
                    AreaSelectLiveData.instance.value = area
                }
            }.show(supportFragmentManager, null)
        }

        /**
         * Sets the view model's tab index to 3.
         */
        fun switchToTab(){
           searchViewModel.tabIndex.value=3
        }


    }

    /**
     * True in job mode; set in onCreate, which runs before any area dialog can open.
     */
    private var findJobMode: Boolean = false

    /**
     * In worker mode with a route keyword, the worker cache and history keys get "_" plus that
     * keyword appended, so each preset keeps its own store entries.
     */
    companion object {
        const val CACHE_KEY_WORKER = "find_worker_key"
        const val CACHE_KEY_JOB = "find_job_key"

        const val TYPE_SEARCH_WORKER = "find_worker"
        const val TYPE_SEARCH_JOB = "find_job"

        const val HISTORY_COMPANY_KEY = "type_search_find_job_history"
        const val HISTORY_WORKER_KEY = "type_search_find_worker_history"

        /**
         * 展示查询
         */
        const val KEY_SELECTED_WORK_TYPE = "KEY_SELECTED_WORKER_TYPE"
    }

}
