/*
 * Shows a searchable list of job posts, driven by FindJobViewModel and shown through
 * FindJobAdapter, whose header is the contact and news banner view. onCreate asks for fine
 * location and, if granted, passes the coordinates to the view model. It also seeds the search key
 * from the intent, picks the stored work-type list with default second and third levels, and
 * starts ad loading. onReady subscribes to app-wide LiveData (config, news, notices, selected
 * area, events) and to the view model's outputs. A change of area resets the sort and the filter
 * area, then refreshes the list. onResume refreshes the list on every return to the screen.
 */
package com.daltato.worknew.findjob

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.map.model.LatLngPoint
import app.ads.insert.AdInsertManager
import app.work.history.WorkTypeStore
import app.lib.common.store.SwitchStore as KeyValueStore
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.entity.NoticeEntity
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.router.core.UriRouter as RouterProvider
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.router.router.work.WorkRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.event.EventHub
import com.daltato.utils.intent.IntentBuilder
import com.daltato.utils.json.JsonUtils
import com.daltato.utils.system.ScreenUtils
import com.daltato.work.BR
import com.daltato.work.R
import com.daltato.work.model.entity.checkToTop
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity
import com.daltato.work.news.NewDetailsInRollActivity
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeActivity
import com.daltato.work.work_type_manger.repository.ManageMyWorkTypeRepository
import com.daltato.worknew.base.BaseWorkNewAppActivity
import com.daltato.worknew.base.entity.JobListType
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findjob.adapter.FindJobAdapter
import com.daltato.worknew.findjob.entity.QuickReleaseFindJobRspEntity
import com.daltato.worknew.findjob.vm.FindJobViewModel
import com.daltato.worknew.widget.ContactUsNewsView
import com.daltato.worknew.widget.SearchListEmptyView
import com.daltato.worknew.widget.areaselect.AreaZoneCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.work.ReleaseResultRouter

class FindJobActivity : BaseWorkNewAppActivity() {

    /**
     * The header is added when the adapter is first created, so every data row sits one position
     * after its index in adapter.data; the notifyItemChanged call in onReady depends on that
     * offset.
     */
    private val findJobAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FindJobAdapter(
            findJobViewModel
        ).also { adapter ->
            adapter.addHeaderView(contactUsNewsView)
        }
    }

    private val eventViewModel by lazy {
        getAppViewModel(EventViewModel::class.java)
    }
    /**
     * The view model's existing onListChanged is captured before it is replaced, so the new lambda
     * still runs the original handling first and then broadcasts a TaggedValue; assigning without
     * capturing would drop the original behaviour.
     */
    private val findJobViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel(FindJobViewModel::class.java).also {
            val pickWorkType = it.onListChanged
            it.onListChanged = { list ->
                pickWorkType(list)
                EventHub.with(this).get(TaggedValue::class.java)
                    .post(TaggedValue("KEY_SELECTED_WORKER_TYPE", "find_job"))
            }
            it.onManageWorkType = {
                ManageMyWorkTypeActivity.start(this, 1)
                ManageMyWorkTypeRepository().cancelStatistics(3)
            }
        }
    }

    private val searchListEmptyView by lazy(LazyThreadSafetyMode.NONE) {
        SearchListEmptyView(this)
    }

    private val contactUsNewsView by lazy(LazyThreadSafetyMode.NONE) {
        ContactUsNewsView(this)
            .apply {
                setLocType(1)
                setNewsVisible(false)
            }
    }

    /**
     * Building this config is what first touches findJobViewModel and findJobAdapter, so the
     * callback wrapping and the header setup above happen here.
     */
    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.worknew_activity_findjob, BR.viewModel, findJobViewModel)
            .addBindingParam(BR.handler, FinishHandler())
            .addBindingParam(BR.adapter, findJobAdapter)
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarDarkMode(this, true)
        window.statusBarColor = Color.WHITE
        // The service lookup can return null, and then no permission or location request is made;
        // location is requested only when the permission callback reports success.
        RouterProvider.getService(IRequestPermissionService::class.java)?.requestPermission(
            this,
            permission = Manifest.permission.ACCESS_FINE_LOCATION
        ) { _, isSucceed ->
            if (isSucceed) {
                WorkRouterFacade.getWorkProviderService()?.requestLocation(this) { lat, lng ->
                    findJobViewModel.setLatLng(LatLngPoint(lat, lng))
                    // Redraws every row, since the view model has new coordinates that any row may
                    // use.
                    findJobAdapter.notifyDataSetChanged()
                }
            }
        }

        ClassTypeViewModel.refreshClassTypes(findJobViewModel)

        intent?.let {
            // If the intent has no KEY_DATA extra, the key is set to null.
            findJobViewModel.key.value = it.getStringExtra("KEY_DATA")
        }

        // The work-type list is selected before the second level (recommend) and the third level
        // (all).
        findJobViewModel.selectList(WorkTypeStore.getKey(findJobViewModel.getFindJobKey()))
        findJobViewModel.selectSecondLevel(JobListType.createRecommend())
        findJobViewModel.selectThirdLevel(JobListType.createAll())

        AdInsertManager.loadAds(this, findJobViewModel.locationHelper, 1, ScreenUtils.getScreenWidth(this))

        //查询配置的广告
        findJobViewModel.cacheHelper.config?.let { configData ->
            configData.findWorkListAdOrder?.let {
                // Ad groups load here only for a non-empty order list; the config observer in
                // onReady loads whatever non-null list it gets, empty or not.
                if (it.isNotEmpty()) findJobViewModel.locationHelper.loadGroups(it)
            }
        }

        findJobViewModel.getBubblesJob()
    }

    override fun onReady() {
        super.onReady()

        CommonData.appConfigData.observe(this, { config ->
            config.findJobListAdOrder?.let {
                findJobViewModel.locationHelper.loadGroups(it)
            }
        })
        CommonData.newsContent.observe(this, { string ->
            contactUsNewsView.setNewsContent(string)
        })
        //滚动通知
        CommonData.noticeList.observe(this, Observer {
            val notices = NoticeEntity.getContent(it)
            if (!notices.isEmpty()) {
                contactUsNewsView.setTvBannerDatas(notices)
                // The click listener is set again on every notice emission and reads from that
                // emission's list, so a click maps the banner position into the most recent
                // notices.
                contactUsNewsView.setTvBannerItemOnClickListener { _, position ->
                    if (!it.isEmpty()) {
                        NewDetailsInRollActivity.start(
                            this@FindJobActivity, it[position],
                            2
                        )

                    }
                }
            }
        })
        //监听地址改变
        AreaSelectLiveData.getLazyInstance().observe(this) { areaHaveZone: AreaHaveZone? ->

            if (areaHaveZone != null) {
                // A nationwide area gives sortType 2 and any other area gives 1. For example,
                // picking a single city sets 1 before the refresh below.
                if (AreaZoneCache.isNationwide(areaHaveZone)) {
                    findJobViewModel.sortType = 2
                } else {
                    findJobViewModel.sortType = 1
                }

                // The area is read again from currentOrDefault rather than taken from the emitted
                // value; the !! below throws if that read returns null.
                var tmpAreaHaveZone: AreaHaveZone? =
                    AreaSelectLiveData.getLazyInstance().currentOrDefault
                // When needProcessJob is true, the area is replaced by its parent, looked up by
                // pid. If no parent is found, selectArea is skipped, but the refresh still runs.
                if (tmpAreaHaveZone!!.needProcessJob()) {
                    //获取上一级地址
                    tmpAreaHaveZone = AreaZoneCache.getInstance()
                        .getZoneById(tmpAreaHaveZone.pid)
                }

                if (tmpAreaHaveZone != null) {
                    findJobViewModel.selectArea(tmpAreaHaveZone)
                }
            }
            // Runs on every emission, including a null area, in which case the sort and the area
            // stay unchanged.
            findJobViewModel.refresh()
        }

        eventViewModel.objectEvent.observeEvent(this, Observer {
            //根据id 标记已读电话，并在主线程刷新对应条目（下标 +1 跳过头部）
            lifecycleScope.launch(Dispatchers.Main) {
                // Each row whose id equals the event payload is marked as read and its index is
                // emitted. Because a flow is used, duplicate ids each produce their own notify.
                flow {
                    findJobAdapter.data.forEachIndexed { index, entity ->
                        if (it == entity.id) {
                            entity.setReadPhone()
                            emit(index)
                        }
                    }
                }.collect { index ->
                    withContext(Dispatchers.Main) {
                        // The +1 skips the header. For example, data index 0 is adapter position
                        // 1.
                        findJobAdapter.notifyItemChanged(index + 1)
                    }
                }
            }
        })
        eventViewModel.getWildcardEvent().observeEvent(this, Observer {
            // The wildcard event passes true, while onCreate calls the same refresh with only the
            // view model.
            ClassTypeViewModel.refreshClassTypes(findJobViewModel, true)
        })

        findJobViewModel.cardData.observe(this) {
            it.checkToTop(this)
        }

        findJobViewModel.quickRelease.observe(this, QuickReleaseObserver.instance)

        findJobViewModel.listRsp.observe(this) {
            // The empty view is attached only if it is not already the first child of the empty
            // layout, so repeated responses don't attach it again.
            if (findJobAdapter.emptyLayout?.getChildAt(0) != searchListEmptyView) {
                findJobAdapter.setEmptyView(searchListEmptyView)

            }
            searchListEmptyView.setHintText("没有找到您想要的内容，您可以换个内容搜索")
            val grey = it.is_null
            // is_null picks the empty-state prompt: 0 hides the button, 1 offers to publish a job,
            // and 2 offers to pin one to the top. Any other value leaves the text and button from
            // the previous response.
            when (grey) {
                0 -> {
                    searchListEmptyView.hideBtn()
                }
                1 -> {
                    searchListEmptyView.setContextText("还可以发布招工，让工人主动来找您!")
                    searchListEmptyView.setBtn("去发布")
                    searchListEmptyView.setBtnOnClickListener { view ->
                        ReleaseResultRouter.openReleaseJob(this)
                    }
                }
                2 -> {
                    searchListEmptyView.setContextText("还可以置顶招工，让更多工人看到你的招工信息~")
                    searchListEmptyView.setBtn("去置顶")
                    searchListEmptyView.setBtnOnClickListener {
                        MyReleaseFindWorkerActivity.start(this, false)
                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both branches refresh. Only when the stored flag is not true (false or null) does the
        // screen also make sure class types are loaded.
        val jobVerify = KeyValueStore.getInstance().get(UserDataModel.getInstance().userId, "job")
        if (jobVerify == true) {
            findJobViewModel.onRefresh()
        } else {
            findJobViewModel.onRefresh()
            findJobViewModel.ensureClassTypes()
        }
    }

    /**
     * Passed to the layout as BR.handler, so the layout can close the screen through
     * finishActivity.
     */
    inner class FinishHandler {
        fun finishActivity() {
            finish()
        }
    }

    companion object Launcher {
        /**
         * keywords goes under KEY_DATA, which onCreate copies into the view model's key.
         */
        fun start(activity: Activity, keywords: String, classFindType: String?) {
            IntentBuilder.createFrom(activity, FindJobActivity::class.java)
                .putString("KEY_DATA", keywords)
                .putString("KEY_DATA_TWO", classFindType)
                .start()
        }
    }

    /**
     * Has no state, so one shared instance serves every observer; the private constructor forces
     * use of instance. Each emission serializes the area info and work type to JSON and opens
     * quick release with them.
     */
    class QuickReleaseObserver private constructor() : Observer<QuickReleaseFindJobRspEntity> {
        override fun onChanged(entity: QuickReleaseFindJobRspEntity) {
            WorkRouter.openQuickRelease(
                JsonUtils.toJson(entity.areaInfo()),
                JsonUtils.toJson(entity.workType())
            )
        }

        companion object {
            val instance = QuickReleaseObserver()
        }
    }


}
