/*
 * Drives a data-bound list of worker listings: FindWorkerListViewModel holds list, filter and UI
 * state, FindWorkerAdapter renders it, and ListActions plus two listeners are handed to the layout
 * in getBindingConfig. Area selection, user-state, work-type and class-type events, LiveBus
 * messages and EventBus events feed area and work-type filters into the view model and usually end
 * in refreshList. Startup dialogs are gated by a CountDownLatch of four: the area slot is counted
 * at once, and the observers of user info, config and pop data each count one slot the first time
 * they fire in a round. A coroutine waits on the latch on IO, then shows the update, release/top,
 * pay-statistics and notification dialogs in a fixed priority on Main. onFirstResume registers
 * with EventBus, sets initial work types, runs the login/data round after the permission-tips
 * dialog and then subscribes to area and events; onDestroyView unregisters.
 */
package com.daltato.worknew.findworker

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.lib.common.ad.FloatAdManager
import app.work.history.WorkTypeStore as WorkTypeCache
import app.lib.common.event.NewCountEvent
import app.lib.common.event.ShareResumeEvent
import app.lib.common.store.SwitchStore
import app.map.model.LatLngPoint as LocationPoint
import com.base.ExpiryTimer as PopFrequencyChecker
import com.base.PopFrequencyConfig
import com.base.base.WorkCommonData
import com.base.dialogfragment.welfare.WelfareDialog
import com.base.model.entity.SelectTypeEntity
import com.base.util.ListUtils
import com.base.util.DelayedTask as RxUtils
import com.base.util.SharedPrefsUtil as SpUtils
import com.base.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.permissionx.guolindev.PermissionX
import com.daltato.common.AppFlavor
import com.daltato.common.BaseMainFragment
import com.daltato.common.CommonData
import com.daltato.common.UpdateDialogFragment
import com.daltato.common.UserDataModel
import com.daltato.common.data.pay.PayStatisticsStore
import com.daltato.common.data.permission.PermissionEvent
import com.daltato.common.data.tips.PermissionTipsStore
import com.daltato.common.dialog.NotificationHintDialogFragment
import com.daltato.common.dialog.PayStatisticsDialogHelper
import com.daltato.common.dialog.PermissionOptimizationTipsDialog
import com.daltato.common.entity.VersionInfoEntity
import com.daltato.common.event.FindJobCardEvent
import com.daltato.common.event.GameOverEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.common.share.BaseShareDialogFragment
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareSuccessDialog
import com.daltato.common.viewmodel.CancelPayStatisticsViewModel
import com.daltato.game.GameHelper
import com.daltato.map.LocationHelper
import com.daltato.router.core.UriRouter as RouterServiceManager
import app.route.cache.KeyedValue as RouterEvent
import router.work.LoginRouter
import com.daltato.router.core.page.PageRouter
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkNavigator as WorkPageRouter
import com.daltato.router.router.work.WorkRouter
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.LogUtils
import com.daltato.utils.NotificationUtils
import com.daltato.utils.event.EventHub as LiveBus
import com.daltato.utils.text.StringUtils
import com.daltato.widget.utils.DensityUtils
import com.daltato.utils.system.ScreenUtils
import com.daltato.widget.listener.AppBarStateChangeListener
import com.daltato.widget.work.ListPickData
import com.daltato.work.BR
import com.daltato.work.R
import com.daltato.work.data.ReleaseGuidanceStore
import com.daltato.work.dialogfragment.NewRegisterReleaseGuidanceDialogFragment
import com.daltato.work.event.ListRefreshEvent
import com.daltato.work.findjob.ShareResumeActivity
import com.daltato.work.viewmodel.RefreshButtonStatisticsViewModel
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeActivity
import com.daltato.work.work_type_manger.repository.ManageMyWorkTypeRepository
import com.daltato.worknew.base.entity.JobListType
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findworker.adapter.FindWorkerAdapter
import com.daltato.worknew.findworker.entity.settop.dispatchSetTop
import com.daltato.worknew.findworker.vm.FindWorkerListViewModel
import com.daltato.worknew.widget.SearchListEmptyView
import com.daltato.worknew.widget.areaselect.AreaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CountDownLatch

class FindWorkerListFragment : BaseMainFragment() {
    /**
     * Built directly with its constructor, so this view model belongs to this fragment instance
     * and is shared with the adapter, the header holder and the binding.
     */
    internal val viewModel = FindWorkerListViewModel()
    private val refreshStatisticsViewModel by lazy { RefreshButtonStatisticsViewModel() }
    /**
     * Source of the user-state, work-type and class-type events observed in observeAreaAndEvents.
     */
    private val eventViewModel: EventViewModel by lazy {
        getViewModelOf(EventViewModel::class.java)
    }
    /**
     * Bound to the layout as the click handler, and reset() is also called when a login user-state
     * event arrives.
     */
    private val listActions = ListActions()
    /**
     * Created with the same view model so rows can read its state; it also carries the empty view
     * and is rebound when location or read status changes.
     */
    internal val adapter by lazy {
        FindWorkerAdapter(viewModel)
    } //列表数据源
    private val gameHelper by lazy { GameHelper() }
    /**
     * Touched only from main-thread callbacks, so no lazy locking is used; its button text and
     * action are switched by the list response's is_null value.
     */
    private val emptyView by lazy(LazyThreadSafetyMode.NONE) {
        SearchListEmptyView(requireContext()).apply {
            setHintText("没有找到您想要的内容，您可以换个内容搜索")
        }
    }
    /**
     * The coroutine waiting on loadLatch; cancelled on each user-state event and by
     * releaseLoadLatch, and cleared to null on the new-user guide path.
     */
    private var startUpJob: Job? = null

    /**
     * Starts at count 0, so a wait on it returns at once until a load round replaces it with a
     * latch of four.
     */
    private var loadLatch: CountDownLatch = CountDownLatch(0)

    /**
     * 用于记录四个接口 数据加载状态 只要有一项加载结束 就要减少计数一位
     */
    private var userLoaded = false
    private var configLoaded = false
    /**
     * Only the two load rounds set this flag, and they set it right after resetting it, so each
     * round's area slot is counted immediately and three observed responses remain.
     */
    private var areaLoaded = false
    private var popLoaded = false

    /**
     * 等待四项数据加载完成后，在主线程处理启动弹窗
     */
    private fun launchStartUpJob(): Job {
        // CountDownLatch.await blocks its thread and is not ended by coroutine cancellation, so it
        // runs on IO and releaseLoadLatch counts the latch down to unblock it; withContext then
        // sees the cancelled job and skips the dialogs.
        return lifecycleScope.launch(Dispatchers.IO) {
            loadLatch.await()
            withContext(Dispatchers.Main) {
                showStartUpDialogs()
            }
        }
    }

    /**
     * Cancels the pending startup job and counts its latch down to zero so its wait ends.
     */
    private fun releaseLoadLatch() {
        startUpJob?.cancel()
        // Counts down repeatedly rather than once because up to four slots may be open; for
        // example after one response the count is 3 and three calls bring it to 0.
        while (loadLatch.count > 0) {
            loadLatch.countDown()
        }
    }

    /**
     * Tracks the app bar collapse state, lets a tab selection wait until the bar has collapsed,
     * and blocks dragging while collapsed; bound to the layout as the offset listener.
     */
    private val appBarListener = object : AppBarStateChangeListener() {

        // Holds at most one pending action; a second doWhenCollapsed call before collapse replaces
        // the first.
        private var next: (() -> Unit)? = null
        private var behavior: AppBarLayout.Behavior? = null

        // Runs the action now when already collapsed; otherwise stores it and asks the view model
        // to collapse the bar, and onStateChanged runs it when COLLAPSED arrives.
        fun doWhenCollapsed(next: () -> Unit) {
            if (isCollapsed) {
                this.next = null
                next()
            } else {
                this.next = next
                viewModel.setAppBarExpanded(false)
            }
        }

        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            // The collapsed title and the switch-work prompt follow the bar only while the work
            // switch is off and switching is enabled; otherwise those values are left alone.
            if (!workSwitchOn && viewModel.getSwitchEnable().value == true) {
                viewModel.setTitleCollapsed(state == State.COLLAPSED)
                viewModel.setShowSwitchWork(state != State.COLLAPSED)
            }

            // 折叠状态下禁止拖动 AppBarLayout
            if (behavior == null) {
                // Looked up on the first state change and cached; if the layout params are not
                // coordinator params with an AppBarLayout.Behavior the lookup stays null and is
                // tried again on the next change.
                behavior =
                    (appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
                behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return !isCollapsed
                    }
                })
            }
            if (state == State.COLLAPSED) {
                // The action is run before being cleared, and only on a COLLAPSED state, so
                // expanded or idle states keep it pending.
                next?.let {
                    it()
                    next = null
                }
            }
        }
    }

    /**
     * Read from SwitchStore for the current user on each resume and set to true by selectWorkTab.
     */
    private var workSwitchOn = false
    /**
     * At most one share dialog is held; it is dismissed when new share info arrives and in onStop.
     */
    private var shareDialog: ShareDialogFragment? = null

    /**
     * When scrolling stops, moves the floating element: past two screen heights of scroll offset
     * the float offset becomes 0, nearer the top it becomes 70dp, and nothing is set when it
     * already has that value.
     */
    private val rvScrollerListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 滚动停止
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                viewModel.getIsScrolling().value = false
                val offset =
                    recyclerView.computeVerticalScrollOffset()
                // Example: with a 2000px screen and a scroll offset of 4500px, 4500 > 4000, so a
                // positive float offset is set to 0; at offset 1000px an offset of 0 is set back
                // to 70dp in pixels.
                val y = if (offset > ScreenUtils.getScreenHeight(requireContext()) * 2) {
                    // 0f.compareTo(value) < 0 holds when the current offset is above zero; a null
                    // offset counts as 0.
                    if (0f.compareTo(viewModel.getFloatOffset().value ?: 0f) < 0) {
                        0f
                    } else {
                        return
                    }
                } else {
                    if ((viewModel.getFloatOffset().value ?: 0f) == 0f) {
                        DensityUtils.dp2px(requireContext(), 70f).toFloat()
                    } else {
                        return
                    }
                }
                viewModel.setFloatOffset(y)
            }
            // 滚动中
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Only dragging marks scrolling true; the settling state leaves the flag unchanged
                // until idle sets it false.
                viewModel.getIsScrolling().value = true
            }
        }
    }

    /**
     * 观察区域数据变化 viewmodel 及 EventBus 消息监听注册
     */
    private fun observeAreaAndEvents() {
        val areaSelectLiveData = AreaSelectLiveData.getInstance()
        // Every area emission, null included, sets the area type (2 for the all-area zone, 1
        // otherwise), sets the area and refreshes the list.
        areaSelectLiveData.observe(this, Observer {
            LogUtils.logObject("findworker area => ${it?.name}")
            it?.let { haveZone ->
                if (AreaUtil.isAreaAll(haveZone)) {
                    viewModel.setAreaType(2)
                } else {
                    viewModel.setAreaType(1)
                }
            }

            // Reads the selected area from the singleton rather than the emitted value; when
            // needProcessWorker() is true, that area's all zone is used as the filter instead.
            val zone = AreaSelectLiveData.getInstance().getSelectArea()
            val target =
                if (zone.needProcessWorker()) {
                    AreaSelectLiveData.getInstance().getSelectArea().all
                } else {
                    zone
                }
            target?.let {
                viewModel.setArea(
                    it
                )
            }
            viewModel.refreshList()
        })
        // Each user-state event updates the switch prompt (shown only for state 1), redraws read
        // marks and cancels any pending startup job before deciding how to reload.
        eventViewModel.getUserStateEvent().observeEvent(
            this, Observer {
                viewModel.setShowSwitchWork(it != null && it == 1)
                adapter.refreshReadStatus()
                startUpJob?.cancel()
                // The label lets the new-user guide branch leave early while still reaching the
                // state-2 class-type refresh and the cached work-type restore below.
                run outer@{
                    if (UserDataModel.isLoginState(it)) {
                        listActions.reset()
                        // New-user guide case: logged in, no resume and a guide show time of 0;
                        // the guide's dismissal requests location permission and, 1000ms later,
                        // the notification hint.
                        if (UserDataModel.getInstance().isLogin()
                            && UserDataModel.getInstance().getUserEntity()?.isHaveResume() != true
                            && ReleaseGuidanceStore.getInstance().getShowTime() == 0L
                        ) {
                            NewRegisterReleaseGuidanceDialogFragment().apply {
                                onDismissCallback = {
                                    requestLocationPermission {
                                        RxUtils.delayed(1000) {
                                            showFirstOpenNotification()
                                        }
                                    }
                                }
                            }.let {
                                fragmentManager?.let { manager ->
                                    it.show(manager)
                                }
                            }
                            ReleaseGuidanceStore.getInstance().saveShowTime()
                            // Installing a zero-count latch and no startup job skips the startup
                            // dialogs for this round; the observers' countDown calls on a zero
                            // latch do nothing.
                            releaseLoadLatch()
                            loadLatch = CountDownLatch(0)
                            startUpJob = null
                            viewModel.loadFindJobCard()
                            viewModel.requestUserInfo()
                            viewModel.requestConfig()
                            viewModel.requestPopData()
                            return@outer
                        }
                        // Normal login round, started after the permission callback (or at once
                        // when no permission service is found): it replaces the latch with four
                        // slots, launches the waiting job, resets the flags and counts the area
                        // slot.
                        requestLocationPermission {
                            releaseLoadLatch()
                            loadLatch = CountDownLatch(4)
                            startUpJob = launchStartUpJob()
                            userLoaded = false
                            configLoaded = false
                            areaLoaded = false
                            popLoaded = false
                            if (!areaLoaded) {
                                loadLatch.countDown()
                                areaLoaded = true
                            }
                            UpdateDialogFragment.needShow = true
                            viewModel.loadFindJobCard()
                            viewModel.requestUserInfo()
                            viewModel.requestConfig()
                            viewModel.requestPopData()
                        }
                    } else {
                        // Logged-out states only reload the find-job card and never start a
                        // startup round.
                        viewModel.loadFindJobCard()
                    }
                }
                if (it == 2) {
                    ClassTypeViewModel.refreshClassTypes(viewModel, true)
                }
                // Runs for every user-state event, so each login or logout reapplies the work
                // types cached for the current identity key.
                restoreCachedWorkTypes()
            })
        eventViewModel.getWorkTypeEvent().observeEvent(
            this,
            Observer {
                ClassTypeViewModel.refreshClassTypes(viewModel, true)
            })
        eventViewModel.getClassTypeEvent()
            .observeEvent(this, Observer { ClassTypeViewModel.refreshClassTypes(viewModel, true) })
        // Two subscriptions on the same event type: a granted KEY_GET_LOC_PERMISSION only fetches
        // the location, while KEY_GET_LOC_PERMISSION_SUCCESS also locates or picks the area,
        // whatever its granted flag.
        LiveBus.with(this).type(PermissionEvent::class.java).subscribe {
            if (it != null && it.key == "KEY_GET_LOC_PERMISSION" && it.isGranted()) {
                requestLocation()
            }
        }
        LiveBus.with(this).type(PermissionEvent::class.java).subscribe {
            if (it != null && it.key == "KEY_GET_LOC_PERMISSION_SUCCESS") {
                requestLocation()
                callLocateOrPickArea()
            }
        }
        // A router event keyed find_worker reapplies the cached work types through the view
        // model's work-type callback.
        LiveBus.with(this).type(RouterEvent::class.java).subscribe { eventEntity ->
            if (eventEntity?.key == "find_worker") {
                val param = viewModel.getIdentityKey()
                viewModel.getOnWorkTypeChanged().invoke(WorkTypeCache.getCachedWorkTypes(param))
            }
        }

        LiveBus.with(this).type(GameOverEvent::class.java).subscribe {
            viewModel.loadFindJobCard()
        }
    }

    /**
     * 恢复缓存的工种筛选
     */
    @SuppressLint("SetTextI18n")
    private fun restoreCachedWorkTypes() {
        // The cached JSON is stored per identity key; a missing value or an empty or null parsed
        // list clears the work-type filter, while a parse failure leaves the current one.
        val jobTypeJson = WorkTypeCache.getInstance().getWorkTypeJson(key = viewModel.getIdentityKey())
        if (jobTypeJson != null) {
            try {
                val listType = object : TypeToken<ArrayList<ListPickData>>() {}.type
                val classTypeList = Gson().fromJson<ArrayList<ListPickData>>(jobTypeJson, listType)
                if (!classTypeList.isNullOrEmpty()) {
                    viewModel.setWorkTypes(classTypeList)
                } else {
                    viewModel.setWorkTypes(emptyList())
                }
            } catch (e: Exception) {
                // 解析失败时保持原有工种
            }
        } else {
            viewModel.setWorkTypes(emptyList())
        }
    }

    override fun onViewInit() {
        super.onViewInit()
        // Each list emission that is the first page asks the app bar to collapse.
        viewModel.getListData().observe(
            this, Observer {
                if (viewModel.isFirstPage()) {
                    viewModel.setAppBarExpanded(false)
                }
            }
        )
        viewModel.getListResponse().observe(this, Observer {
            // is_null 0 hides the empty view's extras, 1 offers publishing a find-job card, and 2
            // offers setting it on top; any other value leaves the empty view as it was.
            when (it.is_null) {
                0 -> {
                    emptyView.hideAll()
                }
                1 -> {
                    emptyView.run {
                        setContextText("还可以发布找活，让老板主动来找您!")
                        setBtn("去发布")
                        setBtnOnClickListener {
                            listActions.releaseOrTop()
                        }
                    }
                }
                2 -> {
                    emptyView.run {
                        setContextText("还可以置顶找活，让更多老板看到你的找活信息~")
                        setBtn("去置顶")
                        setBtnOnClickListener {
                            // Setting on top needs a login; a logged-out user is sent to login
                            // with type 4.
                            if (UserDataModel.getInstance().isLogin()) {
                                WorkRouter.toFindJobCardTop()
                            } else {
                                LoginRouter.toLoginForType(requireActivity(), 4)
                            }
                        }
                    }
                }
            }
        })


        // 统计数
        LiveBus.with(this).type(NewCountEvent::class.java).subscribe {
            if (it != null) {
                // An empty or "0" count hides the badge; otherwise "条" is appended unless the
                // count starts with "+", so "12" shows "12条" and "+99" shows "+99".
                if (it.count.isEmpty() || it.count == "0") {
                    viewModel.getShowNewCount().value = false
                    viewModel.getNewCountText().value = ""
                } else {
                    viewModel.getNewCountText().value = "${it.count}${if (it.count.startsWith("+")) "" else "条"}"
                    viewModel.getShowNewCount().value = true
                }
            }
        }


        viewModel.getLocationChanged().observe(this, Observer {
            // Location updates rebind every row.
            adapter.notifyDataSetChanged()
        })

        viewModel.getClassTypeChanged().observe(
            this, Observer {
                ClassTypeViewModel.refreshClassTypes(viewModel, true)
            }
        )

        viewModel.getLoginTip().observe(
            this, Observer {
                // The shared flag is cleared before the toast, so the login tip shows once until
                // something sets the flag again.
                if (CommonData.needShowTip) {
                    CommonData.needShowTip = false
                    ToastUtils.showWithBg(
                        it, requireContext(), -1, R.drawable.shape_bg_orange_radius100_trans
                    )
                }
            }
        )
        viewModel.getJumpToRelease().observe(this, Observer {
            if (it) {
                WorkRouter.toReleaseWithCard(requireActivity())
            } else {
                WorkRouter.toRelease(requireActivity())
            }
        })

        viewModel.getUserInfo().observe(
            this, Observer {
                // Only the first non-null user info of a round counts down, since later refreshes
                // from onResume emit again.
                if (it != null && !userLoaded) {
                    loadLatch.countDown()
                    userLoaded = true
                }

            }
        )

        viewModel.getConfigViewModel().getJumpEvent().observeEvent(this, Observer {
            PageRouter.open(requireActivity())
        })

        viewModel.getCommonHelperValue().getConfigLiveData()
            .observe(this, Observer {
                // The first config emission of a round counts down once; every emission still
                // updates server time and, when an ad order is present, the ad groups.
                if (!configLoaded) {
                    loadLatch.countDown()
                    configLoaded = true
                }
                viewModel.setServerTime(it.time.toString())
                if (it.findWorkListAdOrder != null) viewModel.getAdInfo().loadGroups(it.findWorkListAdOrder)
            })


        viewModel.getPopData().observeEvent(
            this, Observer {
                // Counted once per round, so repeated pop data events do not release the latch
                // early.
                if (!popLoaded) {
                    loadLatch.countDown()
                    popLoaded = true
                }
            }
        )

        viewModel.getShowPopEvent().observeEvent(
            this, Observer {
                // Shows the release-or-top pop on demand with no follow-up dialog.
                showReleaseOrTopPop {}
            }
        )

        viewModel.getTipEvent().observeEvent(
            this, Observer {

            }
        )

        viewModel.getErrorEvent().observeEvent(
            this, Observer {
            }
        )

        viewModel.getRefreshEvent().observeEvent(
            this, Observer {

            }
        )

        /**
         * 我要置顶事件
         */
        viewModel.getMyFindJobList().observe(
            this, Observer {
                // A null list is ignored.
                it?.run {
                    if (ListUtils.isEmpty(this)) {//数据为0
                        WorkRouter.toReleaseFindJob()
                    } else if (size == 1) {// 数据为1
                        get(0).dispatchSetTop(requireActivity(), "mainFindWorkerList", "findWorkerList/iWannaSetTop")
                    } else {//数据大于1
                        WorkRouter.toMyFindJobList(true)
                    }
                }
            }
        )

        viewModel.getShareInfo().observeEvent(this, Observer {
            // The previous dialog is dismissed first so only one share dialog is ever open.
            shareDialog?.dismissAllowingStateLoss()
            shareDialog = null
            // the share info shows the share dialog; a share's result asks for its points (getShareResult below)
            shareDialog = ShareDialogFragment().apply {
                callbackEnabled = true
                shareInfo = it
                setOnShareResultListener(object : BaseShareDialogFragment.OnShareResultListener {
                    // Each share result asks the view model for points, whose reply arrives
                    // through getShareResult.
                    override fun onShareResult(fragment: BaseShareDialogFragment) = this@FindWorkerListFragment.viewModel.fetchScoreAfterShare()
                    override fun onShareSuccess(fragment: BaseShareDialogFragment) {}
                    override fun onShareStart(fragment: BaseShareDialogFragment) {}
                    override fun onShareError(fragment: BaseShareDialogFragment) {}
                })
            }
            // Shown only when a fragment manager is available; otherwise the dialog is built but
            // not shown.
            fragmentManager?.let { shareDialog?.showDialog(it) }
        })

        viewModel.getShareResult().observeEvent(this, Observer { result ->
            if (result != null && result.isOK()) {
                fragmentManager?.run {
                    val shareSuccessDialog = ShareSuccessDialog()
                    val bundle = Bundle()
                    bundle.putBoolean("IS_GONE_GO_GAME", viewModel.isHideGame(viewModel.getShareInfo().value?.turntable_type))
                    shareSuccessDialog.arguments = bundle
                    shareSuccessDialog.onRightClick = {
                    }
                    shareSuccessDialog.show(this)
                }
            }
        })

    }

    private fun callLocateOrPickArea() {
        // Without fine location permission, publishes a default area renamed "选择城市" to the area
        // LiveData, which makes the area observer set it and refresh the list; with permission it
        // starts a location lookup instead.
        if (!PermissionX.isGranted(
                this.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            val areaSelectLiveData = AreaSelectLiveData.getInstance()
            val zone = AreaUtil.getDefaultArea()
            zone.name = "选择城市"
            areaSelectLiveData.value = zone
            return
        }
        LocationHelper(requireActivity(), false, LocationAreaUpdater).start()
    }

    private fun requestLocation() {
        // Returns silently without fine location permission, so denied users keep their current
        // location state.
        if (!PermissionX.isGranted(
                this.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) return
        LocationHelper(requireActivity(), false, {
            // Only a result with a location updates the view model; a null latitude or longitude
            // component falls back to 0.0, then every row is rebound.
            if (it?.location != null) {
                viewModel.setLocation(LocationPoint(it.location?.latitude ?: 0.0, it.location?.longitude ?: 0.0))
                adapter.notifyDataSetChanged()
            }
        }).start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status bar height converted to dp, plus 15.
        viewModel.getStatusBarHeight().value =
            DensityUtils.px2dp(requireContext(), ScreenUtils.getStatusBarHeight(requireContext())).toFloat() + 15
        // Starts at the same 70dp offset in pixels that the scroll listener and reset restore.
        viewModel.setFloatOffset(DensityUtils.dp2px(requireContext(), 70f).toFloat())
        viewModel.setAccount(arguments?.getString("account"))

        //本人接活 数据
        viewModel.setOnManageWorkType {
            ManageMyWorkTypeActivity.start(requireActivity(), 0)
            ManageMyWorkTypeRepository().cancelStatistics(3)
        }
    }

    override fun getBindingConfig(): DataBindingConfig {
        // The layout is picked by app flavor; both layouts receive the same view model, adapter,
        // handler and listeners.
        val layout = if (AppFlavor.isGdzh()) {
            R.layout.worknew_fragment_find_worker_list_gdzh
        } else {
            R.layout.worknew_fragment_find_worker_list
        }
        return DataBindingConfig(layout, BR.viewModel, viewModel)
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.handler, listActions)
            .addBindingParam(BR.offsetListener, appBarListener)
            .addBindingParam(BR.scrollListener, rvScrollerListener)
    }

    /**
     * The permission result arguments are ignored, so onResult runs whether location is granted or
     * denied; when no permission service is registered it runs at once.
     */
    private fun requestLocationPermission(onResult: () -> Any) {
        val provider =
            RouterServiceManager.getService(IRequestPermissionService::class.java)
        if (provider != null) {
            provider.requestPermission(
                baseActivity,
                "",
                "",
                Manifest.permission.ACCESS_FINE_LOCATION
            ) { _, _ -> onResult() }
        } else {
            onResult()
        }
    }

    override fun showLoading(visible: Boolean) {
        super.showLoading(visible)
        // Hides the filter panel whenever loading ends.
        if (!visible)
            viewModel.getShowFilter().value = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: ListRefreshEvent) {
        // Type "3" refreshes the recruit count only when a source is set and the fragment is
        // visible; other types need only visibility.
        if (event.type == "3") {
            if (StringUtils.isNotEmpty(viewModel.getSource()) && isFragmentVisible()) {
                viewModel.requestRecruitCount()
            }
        } else {
            if (isFragmentVisible()) {
                viewModel.requestRecruitCount()
            }
        }
    }

    /**
     * Kept so onActivityResult can forward results to the update dialog.
     */
    private var updateDialog: UpdateDialogFragment? = null
    /**
     * 加载数据
     */
    override fun onFirstResume(contentView: View?, savedInstanceState: Bundle?) {
        super.onFirstResume(contentView, savedInstanceState)

        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber.
        EventBus.getDefault().register(this)
        if (savedInstanceState != null) {
            // A saved state bundle marks the view model as restored.
            viewModel.setRestored(true)
        }

        adapter.setEmptyView(emptyView)
        addHeaderView(contentView) //添加头布局

        // Refreshes class types without the force flag that the event handlers pass.
        ClassTypeViewModel.refreshClassTypes(viewModel)

        // Boss-home pages set fixed work types by source: "hangong" gives ids 17, 18 and 21,
        // "zhuangxiu" gives 19, 24 and 27; ids not found are dropped, other sources keep the
        // current types, and the list always refreshes.
        if (viewModel.isBossHome()) {
            //老板主页
            val (list, type) = "hangong" to "zhuangxiu"
            when (viewModel.getSource()) {
                list -> {
                    viewModel.setWorkTypes(
                        mutableListOf<String>().apply {
                            add("17")
                            add("18")
                            add("21")
                        }.mapNotNull { workType ->
                            ClassTypeViewModel.findWorkTypeById(workType)
                        }.toList()
                    )
                }
                type -> {
                    viewModel.setWorkTypes(
                        mutableListOf<String>().apply {
                            add("19")
                            add("24")
                            add("27")
                        }.mapNotNull { workType ->
                            ClassTypeViewModel.findWorkTypeById(workType)
                        }.toList()
                    )
                }
            }
            viewModel.refreshList()
        } else {
            // Other pages start from the work types cached for the identity key.
            viewModel.setWorkTypes(WorkTypeCache.getCachedWorkTypes(viewModel.getIdentityKey()))
        }
        viewModel.setJobListType(JobListType.createAll())
        // Posted to the view's queue so the tips dialog and the login round start after the
        // current setup has finished; the tips dialog shows until its stored flag is saved as
        // true, and a null flag counts as not shown.
        contentView?.post {
            val tipsShown = PermissionTipsStore.getInstance().get(false)
            if (tipsShown ?: false) {
                initDataAfterLogin()
            } else {
                PermissionOptimizationTipsDialog.show(requireActivity().supportFragmentManager) {
                    PermissionTipsStore.getInstance()
                        .save(true)
                    initDataAfterLogin()
                }
            }
        }

        // Registered after the initial filters are set; if the area LiveData already holds a
        // value, it is delivered to the new observer and triggers a refresh.
        observeAreaAndEvents()

        // Before each refresh the last id is cleared; while a new-count badge shows, it is set to
        // the id of the first non-top row, e.g. rows [top=1 id A, top=0 id B] give B.
        viewModel.setBeforeRefresh {

            viewModel.setLastId("")

            if (!viewModel.getNewCountText().value.isNullOrEmpty() && viewModel.getNewCountText().value != "0") {
                for (index in 0 until adapter.data.size) {
                    val item = adapter.data[index]
                    if (item.top == 0) {
                        viewModel.setLastId(item.id)
                        LogUtils.logObject("上一次的ID222是${item.id}  标题是${item.title}")
                        break
                    }
                }
            }
        }

        LiveBus.with(this).type(ShareResumeEvent::class.java).subscribe {
            // Requires an attached activity; the non-null assertion throws otherwise.
            ShareResumeActivity.start(baseActivity!!, "", 1, "0")
        }

        //展示悬浮广告
        baseActivity?.let {
            // The float ad is placed with offset 0 within the activity's content height.
            FloatAdManager.showFloatAd(
                it,
                viewModel.getAdInfo(),
                0,
                ScreenUtils.getContentHeight(it)
            )
        }
    }

    /**
     * A logged-out user is sent to login and no startup round begins; a logged-in user gets the
     * same four-slot round as the user-state path, without setting UpdateDialogFragment.needShow.
     */
    private fun initDataAfterLogin() {
        if (!UserDataModel.getInstance().isLogin()) {
            LoginRouter.toLogin(this.requireActivity())
        } else {
            requestLocationPermission {
                releaseLoadLatch()
                loadLatch = CountDownLatch(4)
                startUpJob = launchStartUpJob()
                userLoaded = false
                configLoaded = false
                areaLoaded = false
                popLoaded = false
                if (!areaLoaded) {
                    loadLatch.countDown()
                    areaLoaded = true
                }
                viewModel.loadFindJobCard()
                viewModel.requestUserInfo()
                viewModel.requestConfig()
                viewModel.requestPopData()
            }
        }
    }

    /**
     * 将列表头布局添加到头部容器
     */
    private fun addHeaderView(contentView: View?) {
        // Boss-home pages get no header.
        if (viewModel.isBossHome()) return
        val container = contentView?.findViewById<LinearLayout>(R.id.llHeaderContainer)
        // Only the main flavor gets 10dp of bottom padding under the header.
        container?.setPadding(
            0, 0, 0,
            if (AppFlavor.isMain()) DensityUtils.dp2px(requireContext(), 10f) else 0
        )
        FindWorkerListFragmentHeaderViewHolder(this@FindWorkerListFragment, viewModel).also {
            // The holder's root view is added to the container before initialize runs; if the
            // container is missing the holder is still initialized.
            container?.addView(it.rootView)
            it.initialize()
        }
    }


    override fun onStop() {
        super.onStop()
        // State-loss dismissal is used because onStop can come after the state has been saved.
        shareDialog?.dismissAllowingStateLoss()
        shareDialog = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.getIsResumed().value = false
        if (!viewModel.isBossHome()) {
            // Browse time is saved only outside boss home and only when the app config's forTime
            // is above 0; a missing config counts as 0.
            if ((CommonData.dataAppConfigDataEntity.value?.forTime
                    ?: 0) > 0
            ) viewModel.saveBrowseTime()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.getIsResumed().value = true
        // A null switch status counts as off.
        workSwitchOn = SwitchStore.getInstance().switchStatus(
            UserDataModel.getInstance().userId, "work"
        ) == true
        // Both branches hide the switch prompt; only with the switch off is the guide visibility
        // recomputed.
        if (workSwitchOn) {
            viewModel.setShowSwitchWork(false)
        } else {
            viewModel.setShowSwitchWork(false)
            viewModel.setShowGuide(viewModel.needShowGuide())
        }

        viewModel.refreshUser()
        // Outside boss home the view model timer is released on each resume; onDestroyView
        // releases it for every page.
        if (!viewModel.isBossHome()) {
            viewModel.releaseTimer()
        }
        viewModel.checkFindJobCard()
        viewModel.refreshMember()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the update dialog, if one was shown.
        updateDialog?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: FindJobCardEvent) {
        try {
            // Only events from find_worker apply filters; any exception while applying them is
            // logged and dropped.
            if (event.from == "find_worker") {
                if (event.isNeedQuery()) {
                    //接口已经调用 直接使用接口返回数据
                    val result = viewModel.getCardStatus().value
                    // Uses the cached card status when present, otherwise queries it and applies
                    // the area and work type of a non-null reply.
                    if (result == null) {
                        viewModel.queryCardStatus { result ->
                            result?.let {
                                applyAreaAndWorkType(result.area_id, result.occupation_id)
                            }
                        }
                    } else {
                        applyAreaAndWorkType(result.area_id, result.occupation_id)
                    }
                } else {
                    //直接使用event中的数据
                    applyAreaAndWorkType(event.areaId, event.occupationId)
                }

            }
        } catch (e: Exception) {
            LogUtils.logObject("onEvent Error " + e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.releaseTimer()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 启动后依次处理更新、发布/置顶、支付统计及通知弹窗
     */
    private fun showStartUpDialogs() {
        // Boss-home pages show no startup dialogs.
        if (viewModel.isBossHome()) return
        val config = CommonData.dataAppConfigDataEntity.value
        var showCheckInReleaseGuide = false
        var showPayPop = false
        // An update counts only when the version info asks for it and no update dialog is already
        // showing; a forced update additionally needs isMust.
        val isShowUpdate =
            config?.appVersionInfo?.isShowUpdate(activity) == true && !UpdateDialogFragment.isShowing()
        val isMustUpdate =
            config?.appVersionInfo?.run { this.isShowUpdate(activity) && this.isMust && !UpdateDialogFragment.isShowing() } == true
        val popData = viewModel.getPopData().value
        // The release guide needs pop data that asks for a pop and a user not flagged unusual.
        if (popData != null && !popData.isUserUnusual && popData.isShowPop) {
            showCheckInReleaseGuide = true
        }
        if (viewModel.getUserInfo().value != null && StringUtils.isNotEmpty(viewModel.getUserInfo().value?.integral)) {
            val enabled = PayStatisticsStore.getInstance().isEnabled()
            var integral = 0
            try {
                viewModel.getUserInfo().value?.integral?.let {
                    // An unparsable integral is logged and stays 0, which still passes the
                    // integral < 2 check.
                    integral = it.toInt()
                }
            } catch (e: Exception) {
                LogUtils.logObject(e)
            }
            val lastShowTime = PayStatisticsStore.getInstance().getLastShowTime()
            // 距上次展示超过 7 天
            if (enabled && integral < 2 && lastShowTime + 1000L * 60 * 60 * 24 * 7 < System.currentTimeMillis()) {
                showPayPop = true
            }
        }

        val hasUpdate = isMustUpdate || isShowUpdate
        // Priority is update (main flavor only), then release guide, then pay pop, then
        // notification hint; an update in other flavors falls through to the later branches, and
        // the update dialog's next listener chains the rest.
        when {
            hasUpdate && AppFlavor.isMain() -> {
                if (AppFlavor.isMain()) {
                    // Copies the version fields into a fresh entity, with "" for any missing
                    // value.
                    VersionInfoEntity().apply {
                        version = config?.appVersionInfo?.version ?: ""
                        checking = config?.appVersionInfo?.checking ?: ""
                        active = config?.appVersionInfo?.active ?: ""
                        desc = config?.appVersionInfo?.desc ?: ""
                        package_path = config?.appVersionInfo?.package_path ?: ""
                        update_Type = config?.appVersionInfo?.update_Type ?: ""
                        must = config?.appVersionInfo?.must ?: ""
                    }.also {
                        UpdateDialogFragment.show(
                            fragmentManager, it
                        ).also { dialog ->
                            dialog.setOnNextListener {
                                if (showCheckInReleaseGuide) {
                                    showReleaseOrTopPop {
                                        if (showPayPop) {
                                            showPayStatisticsPop()
                                        } else {
                                            showFirstOpenNotification()
                                        }
                                    }
                                } else if (showPayPop) {
                                    showPayStatisticsPop()
                                } else {
                                    showFirstOpenNotification()
                                }
                            }
                            // Stored so onActivityResult can reach this dialog.
                            updateDialog = dialog
                        }
                    }
                }
            }

            showCheckInReleaseGuide -> {
                showReleaseOrTopPop {
                    if (!showPayPop) {
                        showFirstOpenNotification()
                    } else {
                        showPayStatisticsPop()
                    }
                }
            }

            showPayPop -> {
                showPayStatisticsPop()
            }

            else -> {
                showFirstOpenNotification()
            }
        }
    }

    internal fun showPayStatisticsPop() {
        // Shows at most once per view model and never while already showing; the saved show time
        // feeds the 7-day check in showStartUpDialogs.
        if (!viewModel.isPayTipShowing() && !viewModel.isPayTipShown()) {
            viewModel.setPayTipShown(true)
            PayStatisticsStore.getInstance().saveShowTime()
            PayStatisticsDialogHelper.show(this) {
            }
            CancelPayStatisticsViewModel
                .instance
                .trackClick("0034")
        }
    }

    /**
     * 首次进入首页，弹出通知设置对话框
     */
    internal fun showFirstOpenNotification() {
        // The flag defaults to true and is cleared before the notification check, so the hint is
        // considered only once, even when notifications are already enabled.
        if (SpUtils.getBoolean(
                requireActivity(),
                "Config_file", "isFirstOpen", true
            )
        ) {
            SpUtils.putBoolean(
                requireActivity(),
                "Config_file", "isFirstOpen", false
            )
            if (!NotificationUtils.isEnabled(requireActivity())) {
                NotificationHintDialogFragment().apply {
                    show(this@FindWorkerListFragment.requireActivity().supportFragmentManager) // not the new dialog's own requireActivity()
                }
            }
        }
    }

    /**
     * Picks a frequency-limited pop by pop info: with no find-job card it uses the release key,
     * with a card not refreshed today the set-top key; a null pop info matches neither.
     */
    internal fun showReleaseOrTopPop(onNextWhenNotShow: () -> Unit) {
        try {
            var isShowWorkPop = false

            viewModel.getPopInfo().apply {
                when {
                    this?.let { it.isShowPop && !it.isHaveFindJobCard } ?: false -> {
                        // The frequency config is created once and kept in the view model, and
                        // here it only decides whether the checker is consulted.
                        if (viewModel.getPopConfig() == null) {
                            viewModel.setPopConfig(
                                PopFrequencyConfig(
                                    baseActivity!!,
                                    "KEY_FIND_WORKER_LIST_TO_RELEASE_FIND_JOB",
                                    CommonData.sAppConfigDataEntity.goReleaseCardIntervalTime,
                                    CommonData.sAppConfigDataEntity.goReleaseCardContinuousCancelTime,
                                    CommonData.sAppConfigDataEntity.goReleaseCardIntervalTimeAfterContinuousCancel
                                )
                            )
                        }
                        viewModel.getPopConfig()?.let {
                            isShowWorkPop = PopFrequencyChecker(
                                baseActivity!!,
                                "KEY_FIND_WORKER_LIST_TO_RELEASE_FIND_JOB",
                                0L
                            ) {}.show()
                        }
                    }
                    this?.let { it.isShowPop && it.isHaveFindJobCard && !it.isRefreshedToday } ?: false -> {
                        LogUtils.logObject("FindWorkerHomeFragment: 要弹出了")
                        if (viewModel.getPopConfig() == null) {
                            viewModel.setPopConfig(
                                PopFrequencyConfig(
                                    baseActivity!!,
                                    "KEY_FIND_JOB_CARD_SET_TOP_HINT",
                                    CommonData.sAppConfigDataEntity.refreshAndTopIntervalTime,
                                    CommonData.sAppConfigDataEntity.refreshAndTopContinuousCancelTime,
                                    CommonData.sAppConfigDataEntity.refreshAndTopIntervalTimeAfterContinuousCancel
                                )
                            )
                        }
                        viewModel.getPopConfig()?.let {
                            isShowWorkPop = PopFrequencyChecker(
                                baseActivity!!,
                                "KEY_FIND_JOB_CARD_SET_TOP_HINT",
                                0L
                            ) {}.show()
                        }
                    }
                }
            }

            // When no pop showed, the welfare update is posted unless the welfare dialog is open,
            // then the caller's next step runs; an exception is logged and skips that next step.
            if (!isShowWorkPop) {
                if (!WelfareDialog.isShowing()) {
                    EventBus.getDefault().post(RouterEvent("KEY_UPDATE_WELFARE", ""))
                }
                onNextWhenNotShow()
            }
        } catch (e: Exception) {
            LogUtils.logObject("FindWorkerHomeFragment" + e.message)
        }
    }

    private fun applyAreaAndWorkType(areaId: String?, workTypeId: String?) {
        val areaHaveZone =
            areaId?.let { AreaUtil.getAreaRepository().getZoneById(it) }
        // Only the first comma-separated work type id is used, e.g. "12,30" looks up "12"; an
        // unknown id or null input leaves the work-type filter unchanged.
        val findWorkJob = workTypeId?.takeIf { it.split(",").isNotEmpty() }?.let {
            SelectTypeEntity.getItemById(
                it.split(",")[0],
                WorkCommonData.get().getWorkerTypes()
            )
        }
        val originTypeList = findWorkJob?.let { listOf(it) }
        applyFilters(areaHaveZone, originTypeList)
    }

    /**
     * Builds new list with selected area & work type.
     *
     * @param target Selected area info entity.
     * @param originTypeList Selected find work job entity.
     */
    private fun applyFilters(
        target: AreaHaveZone?, originTypeList: List<ListPickData>?
    ) {
        target?.let { viewModel.setArea(it) }
        originTypeList?.let { viewModel.setWorkTypes(it) }
        // The list refreshes only when an area or a work type was found, while a logged-in user's
        // recruit count is requested either way.
        if (target != null || originTypeList != null) {
            viewModel.refreshList()
        }
        if (UserDataModel.getInstance().isLogin()) {
            viewModel.requestRecruitCount()
        }
    }

    /**
     * 列表页点击事件
     */
    inner class ListActions {

        fun toSearch() {
            viewModel.toSearchPage()
        }

        fun releaseOrTop() {
            // An unknown card state counts as no card, so the user is sent to release.
            val isShowR = viewModel.isFindJobCardExist.value ?: false
            if (isShowR) {
                WorkRouter.toFindJobCardTop()
            } else {
                viewModel.releaseFindJob()/*发布找活*/
            }
        }

        fun openWorkPage() {
            WorkPageRouter.open()
        }

        fun toFilter() {
            // Opens the filter page with the current source and the selected area's id, which may
            // be null.
            WorkRouter.toFindWorkerFilter(
                requireActivity(),
                0,
                viewModel.getSource(),
                AreaSelectLiveData.getInstance().getValue()?.id
            )
        }

        fun reset() {
            // Restores the 70dp float offset, clears filters, expands the bar and deselects all
            // tabs with -1.
            viewModel.setFloatOffset(DensityUtils.dp2px(requireContext(), 70f).toFloat())
            viewModel.resetFilter()
            viewModel.setAppBarExpanded(true)
            viewModel.selectTab(-1)
        }

        fun back() {
            requireActivity().onBackPressed()
        }

        /**
         * Tab selections wait until the app bar has collapsed.
         */
        fun selectFirstTab() = appBarListener.doWhenCollapsed {
            viewModel.selectTab(0)
        }

        fun selectWorkTab() = appBarListener.doWhenCollapsed {
            viewModel.selectTab(1)
            // Persists the switch as on for this user, so onResume keeps workSwitchOn true.
            SwitchStore.getInstance().switchStatus(UserDataModel.getInstance().userId, "work", true)
            workSwitchOn = true
            viewModel.setShowSwitchWork(false)
        }

        fun publish() { // 发布
            // Publishing needs a login; logged-out users go to login with type -1, logged-in users
            // to one of three resume-dependent actions.
            if (!UserDataModel.getInstance().isLogin()) {
                LoginRouter.toLoginForType(requireActivity(), -1)
            } else {
                viewModel.checkResumeStatus(
                    { viewModel.toResume() },
                    { viewModel.toReleaseFindJob(true) },
                    { viewModel.toCreateResume() }
                )
            }
        }

        fun selectThirdTab() = appBarListener.doWhenCollapsed {
            viewModel.selectTab(2)
        }

        fun share() {
            // Sharing also needs a login, using the same login type -1 as publish.
            if (!UserDataModel.getInstance().isLogin()) {
                LoginRouter.toLoginForType(requireActivity(), -1)
            } else {
                UserCenterRouter.toShare()
            }
        }
    }


}
