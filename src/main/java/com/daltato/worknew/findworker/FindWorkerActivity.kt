/*
 * Shows a searchable list of worker posts whose filters (area, work type, search text, location)
 * live in FindWorkerViewModel, with a contact and news header and an empty-state view. onCreate
 * seeds the view model from the launch intent, the stored work-type selection and, once location
 * permission is granted, the device position. onReady then wires LiveData from shared app data and
 * from the view model to the adapter, the header and other screens. Area changes set the maximum
 * distance and the selected area, then reset and reload the list. Read events from EventViewModel
 * mark matching items read and redraw their rows.
 */
package com.daltato.worknew.findworker

import android.Manifest
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.base.util.showColorfulToast
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.entity.NoticeEntity
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.router.core.UriRouter as RouterServices
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.router.router.work.QuickReleaseRouter
import com.daltato.router.router.work.WorkNavigator
import com.daltato.router.router.work.WorkRouter
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.event.EventHub
import com.daltato.utils.intent.IntentBuilder
import com.daltato.utils.json.JsonUtils
import com.daltato.utils.system.ScreenUtil2
import com.daltato.work.BR
import com.daltato.work.R
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity
import com.daltato.work.news.NewDetailsInRollActivity
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeActivity
import com.daltato.work.work_type_manger.repository.ManageMyWorkTypeRepository
import com.daltato.worknew.base.BaseWorkNewAppActivity
import com.daltato.worknew.base.entity.JobListType
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter
import com.daltato.worknew.findworker.entity.History
import com.daltato.worknew.findworker.entity.settop.dispatchSetTop
import com.daltato.worknew.findworker.vm.FindWorkerViewModel
import com.daltato.worknew.widget.ContactUsNewsView
import com.daltato.worknew.widget.SearchListEmptyView
import com.daltato.worknew.widget.areaselect.AreaZoneCache
import app.ads.insert.AdInsertManager
import app.map.model.LatLngPoint
import app.storage.remote.RemoteStorage
import app.work.history.WorkTypeStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * 找工人列表
 */
class FindWorkerActivity : BaseWorkNewAppActivity() {

    /**
     * App-scoped, so the text and object events observed in onReady come from a view model shared
     * beyond this activity.
     */
    private val eventViewModel by lazy {
        getAppViewModel(
            EventViewModel::class.java
        )
    }

    /**
     * Activity-scoped and built on first use; the apply block runs once per instance, so the
     * onListChanged wrapper is installed only once.
     */
    private val findWorkViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel(
            FindWorkerViewModel::class.java
        ).apply {
            // Takes onListChanged as it is at this moment, so the new onListChanged forwards each
            // list to that function, then posts the selected worker type tag.
            var previousOnListChanged = onListChanged
            // The old callback is captured before this assignment, so calling it here runs the
            // previous handler instead of recursing into this lambda.
            this.onListChanged = {
                previousOnListChanged(it)
                EventHub.forOwner(this@FindWorkerActivity)
                    .of(TaggedValue::class.java)
                    .post(TaggedValue("KEY_SELECTED_WORKER_TYPE", "find_worker"))
            }
            // Replaces the view model's callback: opens the work-type management screen with 0,
            // then calls cancelStatistics(3) on a new repository.
            this.refreshWorkTypeList = {
                ManageMyWorkTypeActivity.start(this@FindWorkerActivity, 0)
                ManageMyWorkTypeRepository().cancelStatistics(3)
            }
        }
    }

    /**
     * The header is added here, so an adapter row index is the data index plus one; any position
     * math on this adapter must add that offset.
     */
    private val mFindWorkAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FindWorkerAdapter(findWorkViewModel).apply {
            addHeaderView(contactUsView)
        }
    }

    private val emptyView by lazy(LazyThreadSafetyMode.NONE) {
        SearchListEmptyView(this)
    }

    /**
     * Built on first adapter access; setLocType(0) and setNewsVisible(false) are applied once,
     * before observers set news or banner content.
     */
    private val contactUsView by lazy(LazyThreadSafetyMode.NONE) {
        ContactUsNewsView(this@FindWorkerActivity).apply {
            setLocType(0)
            setNewsVisible(false)
        }
    }

    companion object Launcher {
        /**
         * keywords goes to the search text and data2, which may be null, goes to setWorkTypeId.
         * Both are read in onCreate.
         */
        fun start(activity: Activity, keywords: String, data2: String?) {
            // These extra keys must match the strings read in onCreate; a key mismatch makes
            // getStringExtra return null there.
            IntentBuilder.createFrom(activity, FindWorkerActivity::class.java)
                .putString("KEY_DATA", keywords)
                .putString("KEY_DATA_TWO", data2)
                .start()
        }
    }

    override fun onReady() {
        super.onReady()
        // Ad groups load only when the config carries findWorkListAdOrder, so a config arriving
        // after onCreate is still picked up; a null field leaves the current groups untouched.
        CommonData.appConfigLive.observe(this) {
            it.findWorkListAdOrder?.let {
                findWorkViewModel.getCacheHelper().loadGroups(it)
            }
        }
        CommonData.contactNewsLive.observe(this) {
            contactUsView.setNewsContent(it)
        }
        // The banner and its click handler are replaced only when getContent yields non-empty
        // content; otherwise the header keeps its previous banner. The click indexes the notice
        // list from this same emission by position.
        CommonData.noticeListLive.observe(this) {
            val content = NoticeEntity.getContent(it)
            if (content.isNotEmpty()) {
                contactUsView.setTvBannerDatas(content)
                contactUsView.setTvBannerItemOnClickListener { _, position ->
                    if (it.isNotEmpty()) {
                        NewDetailsInRollActivity.start(this@FindWorkerActivity, it[position], 1)
                    }
                }
            }
        }
        // Runs on every emission, including null: a null area skips the distance and area updates
        // but still resets and reloads the list.
        AreaSelectLiveData.getInstance().observe(this) {
            it?.also {
                // A nationwide selection sets max distance 2, and any other area sets 1.
                if (AreaZoneCache.isNationwide(it)) {
                    findWorkViewModel.setMaxDistance(2)
                } else {
                    findWorkViewModel.setMaxDistance(1)
                }

                // Uses the current-or-default area unless needProcessWorker() is true, in which
                // case its getAll() result is used; a null result leaves the selected area
                // unchanged.
                val area = AreaSelectLiveData.getInstance().getCurrentOrDefault().takeIf {
                    !it.needProcessWorker()
                } ?: AreaSelectLiveData.getInstance().getCurrentOrDefault().getAll()

                area?.also {
                    findWorkViewModel.selectArea(area)
                }
            }
            findWorkViewModel.resetAndReload()
        }

        // 标记对应条目为已读并刷新（+1 跳过头部）
        eventViewModel.textEvent.observeEvent(this) {
            lifecycleScope.launch(Dispatchers.Main) {
                // For the emitted id, each adapter item with that id gets History(1) if it had
                // none and is marked read, and its index is emitted; duplicate ids each get
                // redrawn. The flow runs on Main, so the items change on the UI thread.
                flow {
                    mFindWorkAdapter.data.forEachIndexed { position, entity ->
                        if (it == entity.id) {
                            if (entity.history == null) {
                                entity.history = History(1)
                            }
                            entity.history?.setIsRead()
                            emit(position)
                        }
                    }
                }.collect {
                    withContext(Dispatchers.Main) {
                        mFindWorkAdapter.notifyItemChanged(it + 1)
                    }
                }
            }
        }
        // An object event forces a class-type refresh (true), unlike the plain refreshes in
        // onCreate and onResume.
        eventViewModel.objectEvent.observeEvent(
            this) {
            ClassTypeViewModel.refreshClassTypes(findWorkViewModel, true)
        }
        findWorkViewModel.apply {
            getFilterTipLive().observe(this@FindWorkerActivity) {
                // The shared flag is cleared before the toast, so the tip shows once until some
                // code sets CommonData.showFilterTip again.
                if (CommonData.showFilterTip) {
                    CommonData.showFilterTip = false
                    it.showColorfulToast(
                        this@FindWorkerActivity,
                        -0x1,
                        R.drawable.shape_bg_orange_radius100_trans
                    )
                }
            }
            getFirstPageLive().observe(this@FindWorkerActivity) {
                // The empty view is attached only if it is not already the empty layout's first
                // child, so repeated first-page emissions do not re-set it.
                if (mFindWorkAdapter.emptyLayout?.getChildAt(0) != emptyView) {
                    mFindWorkAdapter.setEmptyView(emptyView)
                }
                emptyView.setHintText("\u6ca1\u6709\u627e\u5230\u60a8\u60f3\u8981\u7684\u5185\u5bb9\uff0c\u60a8\u53ef\u4ee5\u6362\u4e2a\u5185\u5bb9\u641c\u7d22")
                // 0 hides the button, 1 offers publishing, 2 offers pinning; any other value keeps
                // the context text and button from an earlier emission.
                when (it.is_null) {
                    0 -> emptyView.hideBtn()
                    1 -> {
                        emptyView.setContextText("\u8fd8\u53ef\u4ee5\u53d1\u5e03\u627e\u6d3b\uff0c\u8ba9\u8001\u677f\u4e3b\u52a8\u6765\u627e\u60a8!")
                        emptyView.setBtn("\u53bb\u53d1\u5e03")
                        emptyView.setBtnOnClickListener {
                            // Login state is read at click time, not when the listener is set, so
                            // a login done in between takes effect.
                            if (UserDataModel.getInstance().isLogin) {
                                WorkRouter.toReleaseFindJob()
                            } else {
                                LoginNavigator.toLogin(baseActivity, 4)
                            }
                        }
                    }
                    2 -> {
                        emptyView.setContextText("\u8fd8\u53ef\u4ee5\u7f6e\u9876\u627e\u6d3b\uff0c\u8ba9\u66f4\u591a\u8001\u677f\u770b\u5230\u4f60\u7684\u627e\u6d3b\u4fe1\u606f~")
                        emptyView.setBtn("\u53bb\u7f6e\u9876")
                        emptyView.setBtnOnClickListener {
                            if (UserDataModel.getInstance().isLogin) {
                                WorkRouterFacade.toSetTop()
                            } else {
                                LoginNavigator.toLogin(baseActivity, 4)
                            }
                        }
                    }
                }
            }
            /**
             * 快速发布参数
             */
            getQuickReleaseLive()
                .observeEvent(this@FindWorkerActivity) {
                    // Area info and work type are serialized to JSON strings before being handed
                    // to the quick-release route.
                    QuickReleaseRouter.openQuickRelease(
                        JsonUtils.toJson(it.areaInfo()),
                        JsonUtils.toJson(it.workType()),
                    )
                }
            /**
             * 置顶我的找工人
             */
            getMyReleaseLive().observe(this@FindWorkerActivity) { list ->
                when {
                    // A null or empty list opens the work screen, one release is pinned directly
                    // with the two tracking strings, and several open MyReleaseFindWorkerActivity
                    // with true to let the user choose.
                    list.isNullOrEmpty() -> {
                        WorkNavigator.openWork()
                    }

                    list.size == 1 -> {
                        list.first().dispatchSetTop(
                            this@FindWorkerActivity,
                            "searchFindWorkerList", "searchFindWorkerList/iWannaSetTop"
                        )
                    }

                    else -> {
                        MyReleaseFindWorkerActivity.start(this@FindWorkerActivity, true)
                    }
                }
            }
        }
    }

    fun isRefreshEnabled() = false

    /**
     * Reading findWorkViewModel and mFindWorkAdapter here creates both lazies, including the
     * header view.
     */
    override fun getBindingConfig(): BindingConfig = DataBindingConfig(
        R.layout.worknew_activity_findwork, BR.viewModel,
        findWorkViewModel
    )
        .addExtraBinding(BR.handler, FinishHandler())
        .addExtraBinding(BR.adapter, mFindWorkAdapter)

    /**
     * Bound to the layout as the handler variable so the layout can close the activity.
     */
    inner class FinishHandler {
        fun finish() {
            this@FindWorkerActivity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.Helper.setStatusBarDarkMode(this, true)
        window.statusBarColor = -0x1
        // If the router has no permission service, or no work provider further down, the ?. calls
        // skip location and the list is filtered without coordinates.
        RouterServices.getService(IRequestPermissionService::class.java)?.requestPermission(
            this,
            permission = Manifest.permission.ACCESS_FINE_LOCATION
        ) { _: String, allGranted: Boolean ->
            if (allGranted) {
                WorkRouterFacade.getWorkProvider()?.requestLocation(
                    this
                ) { lat: Double, lng: Double ->
                    findWorkViewModel.setLatLng(LatLngPoint(lat, lng))
                    // Every row is rebound after the new point is stored on the view model.
                    mFindWorkAdapter.notifyDataSetChanged()
                }
            }
        }
        ClassTypeViewModel.refreshClassTypes(findWorkViewModel)
        // The work type id is set before the search text; either can be null when the activity is
        // started without Launcher.start.
        intent?.also {
            findWorkViewModel.setWorkTypeId(
                it.getStringExtra(
                    "KEY_DATA_TWO"
                )
            )
            findWorkViewModel.getSearchText().value = it.getStringExtra(
                "KEY_DATA"
            )
        }

        // Restores the stored work-type selection saved under the view model's work-type key, then
        // sets the first level to the all entry.
        findWorkViewModel.selectList(
            WorkTypeStore.get(findWorkViewModel.getWorkTypeKey())
        )

        findWorkViewModel.selectFirstLevel(JobListType.createAll())
        // Loads ads into the same cache helper whose group order is set just below and in the
        // config observer.
        AdInsertManager.loadAds(
            this, findWorkViewModel.getCacheHelper(), 0,
            ScreenUtil2.getScreenWidth(this@FindWorkerActivity)
        )

        // Uses config already in the view model's common helper, and only when the order list is
        // non-empty.
        findWorkViewModel.getCommonHelperValue().config?.findWorkListAdOrder?.takeIf { it.isNotEmpty() }?.apply {
            findWorkViewModel.getCacheHelper().loadGroups(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The integral query runs on each resume.
        findWorkViewModel.queryIntegral()
        // The flag is compared with true, so a null flag takes the else branch, which also
        // refreshes the class types.
        if (RemoteStorage.getInstance().getFlag(UserDataModel.getInstance().userId, "work") == true) {
            findWorkViewModel.updateWorkBubble(
                false
            )
        } else {
            findWorkViewModel.updateWorkBubble(
                false
            )
            ClassTypeViewModel.refreshClassTypes(findWorkViewModel)
        }
    }
}
