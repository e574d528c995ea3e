/*
 * Shows a paged list of recommended entries opened from a push: worker entries when
 * viewModel.listType is "TYPE_FIND_WORK", job entries otherwise. onAttach reads the intent extras,
 * and onViewCreated picks an area id, stores it in viewModel.sortOrder and calls loadData. The
 * observers registered in onViewBound pass each loaded list to the adapter for that type, and a
 * null or empty result turns on the "see more" footer. A header picker, filled once class types
 * are ready, changes viewModel.selectedType and reloads from the first page. EventBus handlers,
 * live from onAttach until onDestroy, remove entries whose id matches a posted event.
 */
package com.daltato.work.push

import android.Manifest
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.route.cache.KeyedValue
import com.base.base.BaseActivity
import com.base.base.BaseListFragment
import com.base.base.WorkCommonData
import com.base.base.adpter.BaseQuickAdapter
import com.base.dialogfragment.areasingleselect.AreaZoneCache
import com.base.dialogfragment.singleselect.SingleSelectPickerDialogFragment
import com.base.model.entity.AddressEntity
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListFinder
import com.base.util.RecyclerViewUtil
import com.base.util.system.ScreenTool
import com.base.viewmodel.UserBaseInfoViewModel
import com.base.widget.recyclerview.XRecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.daltato.common.UserDataModel
import com.daltato.common.api.EventStatisticsRepository
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.router.core.main.MainNavigator
import com.daltato.utils.LogUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.work.R
import com.daltato.work.commend.recommend.CommendAltLoadMoreView
import com.daltato.work.event.FindJobEvent
import com.daltato.work.event.InfoIdEvent
import com.daltato.work.findjob.watch.FindJobDetailsFragment
import com.daltato.work.findjob.watch.adapter.FindJobAdapter
import com.daltato.work.findworker.adpter.FindWorkerListAdapter
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment
import com.daltato.work.findworker.viewmodel.LocationLiveData
import com.daltato.work.push.viewmodel.InfoPushViewModel
import com.daltato.work.utils.pagecontrol.ControlPageLifecycle
import com.daltato.work.utils.pagecontrol.ManagedPage
import com.daltato.worknew.base.vm.ClassTypeViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InfoPushListFragment : BaseListFragment(), ManagedPage {

    /**
     * Read from the "occ_default" extra. It becomes viewModel.fallbackId and is the id that is
     * preselected in the header picker.
     */
    private var occDefault: String? = null
    /**
     * Comma-split "occ" extra, e.g. "3,7" gives ["3","7"]. It is null when the extra is absent,
     * and then the picker data lookup gets an empty list.
     */
    private var occupations: List<String>? = null
    /**
     * Set to true once a load delivers a null or empty list, and set back to false on
     * pull-to-refresh. While it is true, every downward scroll calls addSeeMoreItem again.
     */
    private var loadMoreEnabled = false

    /**
     * Assigned in onViewCreated. The class-type observer writes to it, so that observer must not
     * fire before the view exists.
     */
    lateinit var headViewHolder: PushItemHolder
    private val viewModel = InfoPushViewModel()
    private val classTypeViewModel by lazy(LazyThreadSafetyMode.NONE) { getFragmentViewModel(ClassTypeViewModel::class.java) }
    /**
     * pushTokenId and viewCountType default to "" when their extras are missing. Both are sent
     * with every item-click statistics call.
     */
    private var pushTokenId = ""
    private var viewCountType = ""
    private val userBaseInfoViewModel by lazy { getApplicationViewModel(UserBaseInfoViewModel::class.java) }
    /**
     * Created on first access, which also installs the load-more view, so recyclerView must
     * already be available. The event handlers and the level observer can create this adapter even
     * when the other list type is shown.
     */
    private val findWorkerAdapter by lazy {
        recyclerView.setLoadMoreView(CommendAltLoadMoreView())
        FindWorkerListAdapter(this).apply {
            setOnViewClickListener {
                EventStatisticsRepository().statisticsPush(
                    UserDataModel.getInstance().userId,
                    pushTokenId,
                    viewCountType,
                    it.id ?: ""
                )
                FindWorkerDetailsFragment.start(baseActivity, it.id)
            }
        }
    }
    /**
     * Lazy like findWorkerAdapter, with the same load-more view. A click reads the item at the
     * clicked position and ignores null items. The `baseActivity!!` throws if no activity is
     * attached.
     */
    private val findJobAdapter by lazy {
        recyclerView.setLoadMoreView(CommendAltLoadMoreView())
        FindJobAdapter(this).apply {
            setOnItemClickListener { _, _, i ->
                getItem(i)?.let {
                    EventStatisticsRepository().statisticsPush(
                        UserDataModel.getInstance().userId,
                        pushTokenId,
                        viewCountType,
                        it.uuid ?: ""
                    )
                    FindJobDetailsFragment.start(baseActivity!!, it.uuid)
                }
            }
        }
    }
    private val eventViewModel by lazy { getApplicationViewModel(EventViewModel::class.java) }

    /**
     * Extras are read here because onViewCreated and createAdapter both branch on
     * viewModel.listType. If "KEY_TYPE" is absent, listType keeps the view model's own value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityIntent?.apply {
            occupations = getStringExtra("occ")?.split(",")
            occDefault = getStringExtra("occ_default")
            viewCountType = getStringExtra("view_count_type") ?: ""
            pushTokenId = getStringExtra("push_token_id") ?: ""
            getStringExtra("KEY_TYPE")?.let {
                viewModel.listType = it
            }
            viewModel.fallbackId = occDefault
        }

        observeViewModelList(viewModel, userBaseInfoViewModel)
        observeViewModels(classTypeViewModel)

        // Registration here is paired with unregister in onDestroy, so the events below can arrive
        // before the view is created.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.work_info_push_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("相关推荐")
        headViewHolder = PushItemHolder(view.findViewById<RelativeLayout>(R.id.rlCommendHead))
        // Registers this page, as a ManagedPage, with the host activity's lifecycle through
        // ControlPageLifecycle.
        baseActivity.lifecycle.addObserver(ControlPageLifecycle(this))
        // An area typeId that is already selected is used as the sort order straight away.
        // Otherwise location is resolved first.
        val idStr = AreaSelectLiveData.lazyInstance.value?.typeId
        if (!TextUtils.isEmpty(idStr)) {
            LogUtils.logObject("push list $idStr")
            viewModel.sortOrder = idStr.orEmpty()
            loadData()
        } else {
            // No selected area: resolve one from the current location before loading
            RxPermissions(baseActivity).requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe {
                    LocationLiveData.create().apply {
                        observe(this@InfoPushListFragment, Observer { apiResponse ->
                            if (apiResponse?.isSuccess == true) {
                                // The worker list resolves the zone from province, city and
                                // district through AreaZoneCache. The job list uses only province
                                // and city through AddressEntity. With no match, sortOrder stays
                                // unchanged.
                                if ("TYPE_FIND_WORK" == viewModel.listType) {
                                    AreaZoneCache.getInstance()
                                            .getByNames(
                                                apiResponse.data.province,
                                                apiResponse.data.city,
                                                apiResponse.data.district
                                            )?.let { viewModel.sortOrder = it.typeId.orEmpty() }
                                } else {
                                    AddressEntity.getByName(
                                        apiResponse.data.province,
                                        apiResponse.data.city
                                    )?.let { viewModel.sortOrder = it.id }
                                }
                            }
                            // Runs even on a failed location response, so the list still loads
                            // with whatever sortOrder already holds.
                            loadData()
                            // Only the first location response is used. Removing the observers
                            // stops later updates from reloading the list.
                            this.removeObservers(this@InfoPushListFragment)
                        })
                    }
                }
        }

        // Refresh turns off the footer, clears the current adapter, resets paging and then loads
        // the first page again.
        recyclerView.setRefreshListener(object : XRecyclerView.OnRefreshListener2 {
            override fun onRefresh() {
                loadMoreEnabled = false
                createAdapter().clearAndHideEmpty()
                viewModel.resetPaging()
                loadData()
            }
        })
        recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A positive dy means scrolling toward the end of the list.
                if (dy > 0 && loadMoreEnabled) {
                    addSeeMoreItem()
                }
            }
        })

        // Worker list uses a 6dp divider and a 6dp top margin; job list uses an 8dp divider and a
        // 10dp top margin. The cast requires the list's parent to be a LinearLayout, otherwise it
        // throws ClassCastException.
        if (TextUtils.equals(viewModel.listType, "TYPE_FIND_WORK")) {
            RecyclerViewUtil.addDivider(recyclerView.recyclerView, R.color.transparent, ScreenTool.dip2px(6f), 0)
            val listView = findViewByIdOrThrow<View>(R.id.list)
            val params = listView.layoutParams as LinearLayout.LayoutParams
            params.topMargin = ScreenUtil.dpToPx(requireContext(), 6f)
            listView.layoutParams = params
        } else {
            RecyclerViewUtil.addDivider(recyclerView.recyclerView, R.color.transparent, ScreenTool.dip2px(8f), 0)
            val listView = findViewByIdOrThrow<View>(R.id.list)
            val params = listView.layoutParams as LinearLayout.LayoutParams
            params.topMargin = ScreenUtil.dpToPx(requireContext(), 10f)
            listView.layoutParams = params
        }
    }

    /**
     * The choice depends only on listType, so it must be set before the first call. The first call
     * creates the chosen lazy adapter.
     */
    override fun createAdapter(): BaseQuickAdapter<*, *> =
        if ("TYPE_FIND_WORK" == viewModel.listType) findWorkerAdapter else findJobAdapter

    // Shows a "see more" footer that opens the main list of the current type
    private fun addSeeMoreItem() {
        if (TextUtils.equals(viewModel.listType, "TYPE_FIND_WORK")) {
            CommendAltLoadMoreView.setHintAndClick(
                recyclerView.recyclerView,
                createAdapter(),
                "查看更多招工信息"
            ) {
                // After opening the main screen, the chosen type is posted under the matching key.
                // The post happens only when a type has been selected, so that screen can apply
                // the same filter.
                MainNavigator.openMainActivity(baseActivity, "find_worker")
                viewModel.selectedType?.let { filter ->
                    EventBus.getDefault().post(KeyedValue("KEY_FIND_WORKER_TYPE", filter))
                }
            }
        } else {
            CommendAltLoadMoreView.setHintAndClick(
                recyclerView.recyclerView,
                createAdapter(),
                "查看更多找活名片"
            ) {
                MainNavigator.openMainActivity(baseActivity, "find_job")
                viewModel.selectedType?.let { filter ->
                    EventBus.getDefault().post(KeyedValue("KEY_FIND_JOB_TYPE", filter))
                }
            }
        }
    }

    override fun getActivity2(): BaseActivity = baseActivity

    /**
     * setLoading(true) is cleared by the list observers when data arrives. ensureClassTypes runs
     * before each load, which drives the noDataFlag observer.
     */
    override fun loadData() {
        setLoading(true)
        classTypeViewModel.ensureClassTypes()
        viewModel.loadList()
    }

    override fun onViewBound() {
        // Both list observers are registered whatever the list type is. Each clears the loading
        // state before it hands its list to its own adapter.
        viewModel.workerList.observe(this, Observer { entities ->
            if (entities.isNullOrEmpty()) {
                loadMoreEnabled = true
                addSeeMoreItem()
            }
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, findWorkerAdapter, entities)
        })
        viewModel.jobList.observe(this, Observer { list ->
            if (list.isNullOrEmpty()) {
                loadMoreEnabled = true
                addSeeMoreItem()
            }
            setLoading(false)
            RecyclerViewUtil.setListData(recyclerView, findJobAdapter, list)
        })
        // This observer removes itself at the end, so the picker is built only once. Data is
        // looked up from the occupation ids, and the entry whose id equals occDefault becomes the
        // selected type shown in the header.
        classTypeViewModel.noDataFlag.observe(this, Observer {
            val data = SelectTypeEntity.getItemByIds(occupations.orEmpty(), WorkCommonData.get().rawWorkerTypes)
            if (!data.isNullOrEmpty() && !occupations.isNullOrEmpty()) {
                for (entity in data) {
                    if (entity.id == occDefault) {
                        viewModel.selectedType = entity
                        headViewHolder.typeOfWorkerView.text = viewModel.selectedType?.name
                    }
                }
            }
            headViewHolder.selectView.setOnClickListener {
                val dialog = SingleSelectPickerDialogFragment()
                dialog.show(
                    fragmentManager,
                    data as MutableList<SelectTypeEntity>?,
                    Point(data.indexOf(viewModel.selectedType), -1),
                    object : SingleSelectPickerDialogFragment.OnSelectContentListener<SelectTypeEntity> {
                        override fun onSelect(fragment: SingleSelectPickerDialogFragment, entity: SelectTypeEntity) {
                            // Choosing a type dismisses the dialog, shows the name, clears the
                            // list, resets paging and loads again with the new filter.
                            fragment.dismissSafely()
                            viewModel.selectedType = entity
                            headViewHolder.typeOfWorkerView.text = entity.name
                            createAdapter().clearAndHideEmpty()
                            viewModel.resetPaging()
                            loadData()
                        }
                    })
            }
            classTypeViewModel.noDataFlag.removeObservers(this)
        })
        userBaseInfoViewModel.integralLiveData.observe(this, Observer { integral ->
            findWorkerAdapter.apply {
                // Contact details are hidden when the integral is below 2, e.g. 1 hides them and 2
                // shows them. notifyDataSetChanged redraws the rows that are already bound.
                setHideContact(integral < 2)
                notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the consumed integral, which feeds the integralLiveData observer
        // above.
        userBaseInfoViewModel.loadConsumedIntegral()
    }

    /**
     * Returns null because each adapter installs its own click handling when it is created.
     */
    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? = null

    override fun startsNewStack() = true

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Looks up the event's uuid in the job adapter's data. -1 means the entry is not listed, and
     * nothing is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(job: FindJobEvent) {
        findJobAdapter.apply {
            val index = ListFinder.indexOfField(data, { it.uuid }, job.uuid)
            if (index != -1) {
                createAdapter().remove(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(job: InfoIdEvent?) {
        findWorkerAdapter.apply {
            val index = ListFinder.indexOfField(data, { it.id }, job?.infoId)
            if (index != -1) {
                createAdapter().remove(index)
            }
        }
    }

    /**
     * Returns false; loading is started from onViewCreated, from refresh and from the type picker.
     */
    override fun isAutoLoad() = false
}
