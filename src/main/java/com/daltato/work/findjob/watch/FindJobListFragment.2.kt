/*
 * Runs a paged job-seeker listing screen. The filter bars for area, work type, team scale, list
 * type and keyword each write their choice into findJobListViewModel. A reload then runs
 * resetPageIndex and loadData, and the jobList observer clears the adapter on page 1, lets
 * adManager fill ad slots and hands the rows to the recycler view. For a signed-in user, an
 * own-listing header card is loaded through myFindJobHomeViewModel and added or removed on login
 * state; its top, refresh and reward-video actions go back through that view model. Other screens
 * reach it through EventBus events, the app-scoped EventViewModel and the shared
 * ListSelectLiveData area value; onAttach must run first, since it creates the view models the
 * observers and click handlers use.
 */
package com.daltato.work.findjob.watch

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.IntervalChecker
import com.base.address.AddressRepository
import com.base.base.BaseActivity
import com.base.base.BaseListFragment
import com.base.base.WorkCommonData
import com.base.dialogfragment.areasingleselect.AreaDataManager
import com.base.http.JsonParser2
import com.base.http.entity.ApiResponse
import com.base.model.entity.AddressEntity
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.SelectTypeEntity
import com.daltato.utils.CollectionUtils
import com.base.util.ListUtils
import com.daltato.utils.LogUtils
import com.base.util.RecyclerViewUtil
import com.base.util.ResUtils
import com.daltato.utils.json.GsonUtil
import com.base.util.helpers.NumberUtils
import com.base.util.statistics.StatisticsManager
import com.base.util.system.ScreenTool
import com.base.viewmodel.AppConfigViewModel
import com.base.viewmodel.CoreUserViewModel
import com.base.viewmodel.FindJobStatusViewModel
import com.base.widget.CoreLoadMoreView
import com.base.widget.recyclerview.XRecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.superluo.textbannerlibrary.TextBannerView
import com.daltato.adinsert.callback.AdEventHandler
import com.daltato.adinsert.callback.AdActionListener
import com.daltato.adinsert.callback.Refreshable
import com.daltato.adinsert.reward.TtRewardVideoAd
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.entity.NoticeEntity
import com.daltato.common.event.BusinessFilterEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.view.contact_us.ContactUsNoticeView
import com.daltato.game.AdManager
import com.daltato.router.core.UriRouter
import com.daltato.router.core.common.NovelNavigator
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.router.router.work.WorkRouter
import com.daltato.utils.LogUtil
import com.daltato.utils.text.TextHelper
import com.daltato.widget.work.FindWorkerOrFindJobPickWorkView
import com.daltato.widget.work.ListPickData
import com.daltato.widget.work.SingleColumnPickView
import com.daltato.widget.work.TopSinglePickAreaView
import com.daltato.work.R
import com.daltato.work.helper2.AdLoader
import com.daltato.work.common.ListSelectLiveData
import com.daltato.work.data.ResumeLookCounter
import com.daltato.work.data.WorkPreferences
import com.daltato.work.event.AreaAndWorkTypeEvent
import com.daltato.work.event.CardStatusRefreshEvent
import com.daltato.work.event.ListEmptyRefreshEvent
import com.daltato.work.event.ListEmptyReloadEvent
import com.daltato.work.event.ListRefreshEvent
import com.daltato.work.event.RemoveFindJobEvent
import com.daltato.work.event.ListSearchEvent
import com.daltato.work.ad.AdHelper
import com.daltato.work.findjob.editinfo.ResumeLimitChecker
import com.daltato.work.findjob.editinfo.viewmodel.MyFindJobHomeViewModel
import com.daltato.work.findjob.viewhodel.FindJobCardHolder
import com.daltato.work.findjob.watch.adapter.FindJobAdapter
import com.daltato.work.findjob.watch.viewmodel.FindJobListViewModel
import com.daltato.work.findworker.viewmodel.ConfirmPickWorkStaticsViewModel
import com.daltato.work.findworker.viewmodel.LocationLiveData
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.WorkScaleEntity
import com.daltato.work.model.entity.checkToTop
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity
import com.daltato.work.news.NewDetailsInRollActivity
import com.daltato.work.search.SearchKeyInfoActivity
import com.daltato.work.settop.InfoSetTopFragment
import com.daltato.work.viewmodel.LookNovelViewModel
import com.daltato.work.viewmodel.QuickReleaseFindWorkerOrFindJobViewModel
import com.daltato.work.viewmodel.RefreshButtonStatisticsViewModel
import com.daltato.work.widget.SearchInListView
import com.daltato.work.work_type_manger.push.ManageMyWorkTypeActivity
import com.daltato.work.work_type_manger.repository.ManageMyWorkTypeRepository
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findjob.entity.FindJobListInfo

import app.route.cache.KeyedValue

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import router.work.FindJobReleaseRouter
import router.work.FindWorkerRouter

/**
 * 找工作list
 */
class FindJobListFragment : BaseListFragment(), View.OnClickListener, Refreshable, AdEventHandler {
    /**
     * Click targets of the list's data-binding layout (worknew_fragment_find_job_list and its card header).
     */
    interface FindJobActions {
        fun onSearchClick()
        fun onReleaseClick()
        fun onFirstTabClick()
        fun onSecondTabClick()
        fun onThirdTabClick()
        fun onFourthTabClick()
        fun onCityButtonClick()
        fun onPersonnelButtonClick()
        fun onFloatImageClick()
        fun onTopImageClick()
    }

    /**
     * Lazy without synchronization, so it must first be read on the main thread; onAttach reads it
     * first when it passes it to observeViewModels.
     */
    private val classTypeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getFragmentViewModel(ClassTypeViewModel::class.java) as ClassTypeViewModel
    }
    /**
     * Created directly instead of through a view model provider, and handed to registerViewModels
     * in onAttach together with the other directly created view models.
     */
    private val lookNovelViewModel = LookNovelViewModel()
    /**
     * Assigned only in createAdapter. Every observer, event handler and lifecycle method that
     * touches it depends on createAdapter having run first.
     */
    lateinit var findJobAdapter: FindJobAdapter // 列表
    /**
     * Inflated by initHeadView and added in createAdapter as the adapter's first header, so a row
     * at data index n sits at adapter position n + 1.
     */
    lateinit var headView: View
    lateinit var tvBannerNewUserLook: TextBannerView
    lateinit var contactUsNoticeView: ContactUsNoticeView
    /**
     * Current vertical offset of the back-to-top button. An offset of 75dp pushes it out of view
     * and 0 shows it. Every animation starts from this value, so a new animation continues from
     * wherever the last frame left the button.
     */
    private var backTopTranslationY = ScreenTool.dip2px(75f).toFloat()

    /**
     * These four views are cached by createEmptyView and dereferenced with !! in the listResult
     * observer, so the empty view must exist before any list result arrives.
     */
    private var emptyHintView: TextView? = null
    private var emptyContentView: TextView? = null
    private var emptyButton: TextView? = null
    private var emptyButtonLayout: View? = null
    /**
     * Found in initHeadView and hidden there when CommonData.showNewUserBanner is false. The app
     * config observer can later show or hide both again through isShowNotice.
     */
    private var bannerLayout: View? = null
    private var lineView: View? = null

    /**
     * Animates from the stored offset to target and writes each frame both to the button and back
     * into backTopTranslationY. It looks the button up through view?, so frames that run after the
     * view is gone change nothing.
     */
    private fun animateBackTopTo(target: Float) {
        ValueAnimator.ofFloat(backTopTranslationY, target).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                view?.findViewById<ImageView>(R.id.imgBackTop)?.translationY = value
                backTopTranslationY = value
            }
        }.start()
    }

    /**
     * Slides the button back down by 75dp, the same offset it starts with.
     */
    private fun hideBackTopButton() {
        animateBackTopTo(ScreenTool.dip2px(75f).toFloat())
    }

    private fun showBackTopButton() {
        animateBackTopTo(0f)
    }

    /**
     * Holds every list filter (areaType, cityId, regionFilter, selectedTypes, scaleFilter,
     * typeFilter, keyword, searchText) and the page number. It also publishes the jobList,
     * listResult and popState results observed below.
     */
    val findJobListViewModel = FindJobListViewModel()

    // 核心接口
    val coreUserViewModel = CoreUserViewModel()
    val findJobStatusViewModel = FindJobStatusViewModel()
    private var appConfigViewModel: AppConfigViewModel? = null
    private var quickReleaseViewModel: QuickReleaseFindWorkerOrFindJobViewModel? = null
    /**
     * Mirrors whether the user's own listing card exists. It is set by the card status observer
     * and also set to true directly by two EventBus keys. wantedTopCallback reads it to choose
     * between loading the card for top placement and fetching quick-release data.
     */
    private var cardExists: Boolean = false //  找活名片是否存在

    /**
     * The four drop-down pickers are assigned in onViewCreated. Before onClick opens one of them,
     * it hides the other three with hideOnly, so at most one is open at a time.
     */
    private lateinit var pickViewStaffComposition: SingleColumnPickView
    private lateinit var pickViewFilter: SingleColumnPickView
    private lateinit var pickViewArea: TopSinglePickAreaView
    private lateinit var findJobPickWorkView: FindWorkerOrFindJobPickWorkView
    private val confirmPickWorkStaticsViewModel = ConfirmPickWorkStaticsViewModel()

    // 定位权限申请中，不弹发布招工的提示框
    private var requestingLocationPermission: Boolean = false

    /**
     * Set to true once the user confirms a choice in the work-type picker. An AreaAndWorkTypeEvent
     * whose work type is "0" applies the default first type only while this is still false, so an
     * explicit choice is not overwritten.
     */
    private var workTypeSelected: Boolean = false//工种是否选中

    /**
     * Set when the work-type picker is opened before any types are cached. The work type list
     * observer opens the picker once the data arrives and clears the flag. loadData also clears
     * it, so a reload cancels a pending open.
     */
    private var workTypeRequested = false

    private val refreshButtonStatisticsViewModel by lazy { RefreshButtonStatisticsViewModel() }

    /**
     * On the first delivery of the work type list, typeFilter is set to the first list info type
     * and this flag is cleared. getListInfoTypes must not be empty at that moment, or the [0]
     * index throws.
     */
    var isFirstLoad = true

    /**
     * Inserts ads into the listing pages. It is reset when page 1 arrives, filled with every page,
     * and its order can be replaced by findJobListAdOrder from the app config.
     */
    private val adManager = AdHelper(AdLoader.getRotatedOrders())
    private val myFindJobHomeViewModel by lazy { MyFindJobHomeViewModel() }
    /**
     * Both are lazy because they need baseActivity and requireActivity, which are only valid once
     * the fragment is attached.
     */
    private val editInfoHelper by lazy { ResumeLimitChecker(baseActivity, myFindJobHomeViewModel) }
    /**
     * The header view is inflated with a null parent, so it gets its layout params when the
     * adapter adds it. itemView.parent == null is used throughout to tell whether the header is
     * currently attached.
     */
    private val findJobHeaderHolder by lazy {
        FindJobCardHolder(
            LayoutInflater.from(requireActivity()).inflate(R.layout.work_header_my_find_job_card, null),
            editInfoHelper
        )
    }
    /**
     * Its look count is compared with resumesLookCountMax in the popState observer to decide
     * whether to offer the free-publish dialog.
     */
    private val resumeLookCounter by lazy { ResumeLookCounter() }
    /**
     * Holds the reward video registered in initRewardAd. playAdByType("tt1") plays that registered
     * ad, both from the header's video refresh button and from the retry dialog.
     */
    private val rewardAdController = AdManager()
    /**
     * App-scoped, so the events observed in observeEventLiveData can be raised by other screens.
     */
    private val eventViewModel by lazy { getAppViewModel(EventViewModel::class.java) as EventViewModel }

    /**
     * Wires the back-to-top button, the scroll listener that decides when that button shows,
     * pull-to-refresh, and an 8dp transparent gap between rows.
     */
    private fun initRecyclerView() {
        requireView().findViewById<ImageView>(R.id.imgBackTop).setOnClickListener {
            StatisticsManager.getInstance().report("197")
            mRecyclerView.recyclerView.scrollToPosition(0)
            hideBackTopButton()
        }
        // Applies the stored offset at once, so the button starts out of view (75dp) before any
        // scrolling happens.
        requireView().findViewById<ImageView>(R.id.imgBackTop).translationY = backTopTranslationY
        mRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

            // Acts only once scrolling settles. If the first visible position is above 8 the
            // button slides in, otherwise it slides out. For example, settling with item 9 at the
            // top shows it, while item 8 hides it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                LogUtil.d("StateChanged$newState")
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast assumes the list uses a LinearLayoutManager; any other layout
                    // manager would throw here.
                    val pos =
                        (mRecyclerView.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    LogUtil.d("StateChanged_pos$pos")
                    if (pos > 8) {
                        showBackTopButton()
                    } else {
                        hideBackTopButton()
                    }
                }
            }
        })
        // A pull-to-refresh also re-fetches the novel switch while CommonData.showNovel is on,
        // then reloads from page 1.
        mRecyclerView.setRefreshListener(object : XRecyclerView.OnRefreshListener2 {
            override fun onRefresh() {
                if (CommonData.showNovel) {
                    lookNovelViewModel.fetchSwitch()
                }
                // resetPageIndex is overridden to call findJobListViewModel.resetFilters before
                // the base reset, so a pull-to-refresh goes through that step as well.
                resetPageIndex()
                loadData()
            }
        })
        RecyclerViewUtil.addDivider(mRecyclerView.recyclerView, R.color.transparent, ScreenTool.dip2px(8f), 0)
    }

    /**
     * Called at the start of onViewCreated, before super, so these observers are in place before
     * any view setup. The fragment itself is the lifecycle owner.
     */
    private fun observeEventLiveData() {
        // On a user state change, read marks are refreshed, the list is loaded if it is empty, and
        // card status is fetched again. The saved work types are then restored, the type picker is
        // closed and page 1 is reloaded, so an empty list gets loadData twice.
        eventViewModel.getUserStateEvent()
            .observeEvent(this, Observer {
                findJobAdapter.updateReadStatus()
                if (findJobAdapter.data.isNullOrEmpty()) {
                    loadData()
                }
                findJobStatusViewModel.fetchCardStatus()

                // An event value of 1 also takes the own-listing header out of the adapter.
                if (it == 1) {
                    findJobAdapter.removeHeaderView(findJobHeaderHolder.itemView)
                }
                restoreWorkTypeSelection()
                if (this::findJobPickWorkView.isInitialized) {
                    findJobPickWorkView.hideOnly()
                }
                resetPageIndex()
                loadData()
            })
        // Receives a listing id. Each row with that id is marked with setReadPhone and its data
        // index is emitted. The scan stops early if the fragment has been detached.
        eventViewModel.secondTextEvent
            .observeEvent(this, Observer { id ->
                Observable.create<Int> { emitter ->
                    var subPos = 0
                    // Worked example: a match at data index 3 emits 3, and the subscriber then
                    // refreshes adapter position 4 and reloads the pop state once for that match.
                    for (info in findJobAdapter.data) {
                        if (isDetached) {
                            emitter.onComplete()
                            return@create
                        }
                        if (id == info.id) {
                            info.setReadPhone()
                            emitter.onNext((subPos))
                        }
                        subPos++
                    }
                    emitter.onComplete()
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // 列表有头部，位置加一
                        findJobAdapter.notifyItemChanged(it + 1)
                        // Runs once per matching row, so a repeated id also reloads the pop state
                        // more than once.
                        findJobListViewModel.loadPopState()
                    }
            })
        // Re-submits the cached worker types to the picker, keeping the current selection. This
        // relies on findJobPickWorkView having been assigned in onViewCreated.
        eventViewModel.getWorkTypeEvent().observeEvent(this, Observer {
            val workTypeList = WorkCommonData.get().getWorkerTypes()
            if (workTypeList != null) {
                findJobPickWorkView.submitDataRetainFirstPosition(workTypeList, findJobListViewModel.selectedTypes)
            }
        })
    }

    /**
     * 初始化头部
     */
    private fun initHeadView() {
        // Passing mRecyclerView as parent with attachToRoot false resolves the layout's attributes
        // without attaching it. The params are then replaced with full-width, wrap-content
        // RecyclerView params and an 8dp top margin.
        headView = LayoutInflater.from(baseActivity)
            .inflate(R.layout.work_include_find_work_worker_content, mRecyclerView, false)
        headView.layoutParams =
            RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(
                    0,
                    ScreenTool.dip2px(8f),
                    0,
                    ScreenTool.dip2px(0f)
                )
            }
        tvBannerNewUserLook = headView.findViewById(R.id.tvBannerNewUserLook)
        contactUsNoticeView = headView.findViewById(R.id.contactUsNoticeView)
        contactUsNoticeView.locType = 1
        bannerLayout = headView.findViewById(R.id.llBannerNewUserLook)
        lineView = headView.findViewById(R.id.viewLine)
        // The banner and its divider start hidden when the flag is off. The app config observer
        // may show them again later.
        if (!CommonData.showNewUserBanner) {
            bannerLayout?.visibility = View.GONE
            lineView?.visibility = View.GONE
        }

        headView.findViewById<TextView>(R.id.tvDaltaToNews).setOnClickListener {
            WorkRouter.openNews(baseActivity, 1)
        }
    }

    //############################## 恢复上次选中工种

    private fun restoreWorkTypeSelection() {
        // Reads the JSON list that the work-type picker's confirm handler saved under
        // "FIND_JOB_KEY". It rebuilds selectedTypes and the tvWorkerType label: "选择工种" when
        // nothing is saved or the list is empty, the type's name for one entry, and "工种·" plus the
        // count for more, such as "工种·3". It does not reload; callers do that.
        val workType = WorkPreferences.getInstance().getString(key = "FIND_JOB_KEY")
        if (workType != null) {
            try {
                // A parse failure is caught and ignored, which leaves the previous selection and
                // label unchanged.
                val list: ArrayList<SelectTypeEntity>? = Gson().fromJson(workType,
                    object : TypeToken<ArrayList<SelectTypeEntity?>?>() {}.type)
                if (list == null || list.isEmpty()) {
                    findJobListViewModel.selectedTypes = ArrayList()
                    requireView().findViewById<TextView>(R.id.tvWorkerType).text = "选择工种"
                } else {
                    findJobListViewModel.selectedTypes = list
                    if (findJobListViewModel.selectedTypes.size == 1) {
                        requireView().findViewById<TextView>(R.id.tvWorkerType).text =
                            findJobListViewModel.selectedTypes[0].entityName()
                    } else if (findJobListViewModel.selectedTypes.size > 1) {
                        requireView().findViewById<TextView>(R.id.tvWorkerType).text =
                            "工种·" + findJobListViewModel.selectedTypes.size
                    } else {
                        requireView().findViewById<TextView>(R.id.tvWorkerType).text = "选择工种"
                    }
                }
            } catch (e: Exception) {
            }
        } else {
            findJobListViewModel.selectedTypes = ArrayList()
            requireView().findViewById<TextView>(R.id.tvWorkerType).text = "选择工种"
        }
    }

    /**
     * Registers all live data observers, with the fragment as owner. Many of them call requireView
     * or touch lateinit fields, so they assume the view and adapter already exist when data
     * arrives.
     */
    override fun observeViewModels() {
        // The shared area selection. areaType becomes 2 when a zone name is shown and 1 otherwise.
        // cityId takes the parent id for a district and typeId otherwise, so picking a district
        // filters by its city. The label shows the zone name, else "全国" for the country or a
        // missing haveAllName, else haveAllName.
        ListSelectLiveData.getInstance().observe(this, Observer { areaInfo ->
            if (areaInfo == null) {
                return@Observer
            }

            if (AreaDataManager.isShowZoneName(areaInfo)) {
                findJobListViewModel.areaType = 2
            } else {
                findJobListViewModel.areaType = 1
            }


            if (areaInfo.isDistrict()) {
                findJobListViewModel.cityId = areaInfo.pid
            } else {
                findJobListViewModel.cityId = areaInfo.typeId
            }

            findJobListViewModel.regionFilter = areaInfo.selectType

            if (AreaDataManager.isShowZoneName(areaInfo)) {
                requireView().findViewById<TextView>(R.id.tvArea).text =
                    areaInfo.name
            } else {
                if (TextHelper.isNotEmpty(findJobListViewModel.regionFilter?.haveAllName)) {
                    if (AddressEntity.isCountry(findJobListViewModel.regionFilter)) {
                        requireView().findViewById<TextView>(R.id.tvArea).text = "全国"
                    } else {
                        requireView().findViewById<TextView>(R.id.tvArea).text =
                            findJobListViewModel.regionFilter?.haveAllName
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tvArea).text = "全国"
                }
            }

            // Reloads only once the first load has happened. Before that, onFragmentVisible starts
            // the first load itself, with the area already stored in the view model.
            if (hasLoaded) {
                resetPageIndex()
                setLoading(true)
                loadData()
            }
        })

        // Receives one page of listings. The list itself is handed on to adManager and the
        // recycler view.
        findJobListViewModel.jobList.observe(this,
            Observer { findJobListInfos ->
                setLoading(false)

                // Page 1 replaces the list, so the old rows are cleared and the ad slots are
                // counted again from the top.
                if (pageIndex == 1) {
                    findJobAdapter.clearData()
                }


                if (pageIndex == 1) {
                    adManager.reset()
                }
                // The cast requires the delivered list to be mutable at runtime; fill receives it
                // as a MutableList.
                adManager.fill(findJobListInfos as MutableList<FindJobListInfo>)

                // The empty view shows only when both the new page and the rows already shown are
                // empty. A short last page keeps the current list.
                if (CollectionUtils.isEmpty(findJobListInfos) && CollectionUtils.isEmpty(findJobAdapter.data)) {
                    findJobAdapter.setHeaderAndEmpty(false)
                } else {
                    findJobAdapter.setHeaderAndEmpty(true)
                }

                RecyclerViewUtil.setListData(mRecyclerView, findJobAdapter, findJobListInfos)
            })

        //################################ 工种

        classTypeViewModel.getWorkTypeList().observe(this, Observer {
            // Besides the first-load typeFilter setup, this completes a picker open that was
            // waiting on the network. If types are still missing the picker stays hidden;
            // otherwise it is filled and animated in only if it is still gone.
            setLoading(false)
            if (isFirstLoad) {
                findJobListViewModel.typeFilter = WorkCommonData.get().getListInfoTypes()[0]
                isFirstLoad = false
            }
            if (workTypeRequested) {
                workTypeRequested = false
                if (WorkCommonData.get()
                        .getWorkerTypes() == null || WorkCommonData.get().getWorkerTypes().size == 0
                ) {
                    findJobPickWorkView.hideOnly()
                } else {
                    val workTypeList = WorkCommonData.get().getWorkerTypes()
                    if (workTypeList != null) {
                        findJobPickWorkView.submitData(workTypeList, findJobListViewModel.selectedTypes)
                    }
                    if (findJobPickWorkView.visibility == View.GONE) {
                        findJobPickWorkView.showAnim()
                    }
                }
            }
        })
        //################################ 名片状态
        findJobStatusViewModel.getCardStatus().observe(this, Observer {
            // Keeps the fragment and the adapter in step on whether the card exists. It also sets
            // the release button's title and the header holder's empty state.
            cardExists = it.isCardExists()
            findJobAdapter.cardExists = it.isCardExists()
            requireView().findViewById<TextView>(R.id.tvReleaseFindJob).text = it.title
            findJobHeaderHolder.setEmptyState(it.isCardExists())
        })

        //################################ 我的找活名片
        myFindJobHomeViewModel.jobCardData.observe(this, Observer {
            // Adds the own-card header only when it is not attached and the user is logged in, so
            // repeated deliveries do not add it twice. An approved card ("审核通过") also triggers
            // loadJobCardDetails, whose result arrives in the next observer.
            setLoading(false)
            if (findJobHeaderHolder.itemView.parent == null && UserDataModel.getInstance().isLogin()) {
                findJobAdapter.addHeaderView(findJobHeaderHolder.itemView)
            }
            findJobHeaderHolder.bind(it)
            if (it != null) {
                val info = it.info
                if (info != null && info.isPass()) {
                    // 审核通过
                    myFindJobHomeViewModel.loadJobCardDetails()
                }
            }
            // isTopFlag is set by wantedTopCallback, so reaching this point through that path
            // continues into the top placement check on the card.
            if (myFindJobHomeViewModel.isTopFlag) {
                it.checkToTop(baseActivity)
            }
        })

        //################################ 置顶后的名片数据
        myFindJobHomeViewModel.jobCardDetailsData.observe(this, Observer {
            // Same header handling as the card observer, for the detailed card data loaded after
            // approval.
            setLoading(false)
            if (findJobHeaderHolder.itemView.parent == null && UserDataModel.getInstance().isLogin()) {
                findJobAdapter.addHeaderView(findJobHeaderHolder.itemView)
            }
            findJobHeaderHolder.bind(it)
            if (myFindJobHomeViewModel.isTopFlag) {
                it.checkToTop(baseActivity)
            }
        })


        // The button's visibility is recorded only for the plain refresh and video refresh kinds,
        // before the holder redraws the button.
        myFindJobHomeViewModel.refreshBtnInfo.observe(this, Observer {
            setLoading(false)
            if (it != null && (it.isBtnRefresh() || it.isRefreshByVideo())) {
                refreshButtonStatisticsViewModel.trackRefresh("show_from_resume_list")
            }
            findJobHeaderHolder.updateRefreshButton(it)

        })

        // After a top placement change or an end-status change, the card is reloaded so the header
        // shows the new state.
        myFindJobHomeViewModel.setTopInfo.observe(this, Observer {
            setLoading(true)
            myFindJobHomeViewModel.loadJobCard()
        })

        myFindJobHomeViewModel.endStatusMessage.observe(this, Observer {
            setLoading(true)
            myFindJobHomeViewModel.loadJobCard()
        })

        // A successful refresh is recorded, the refresh button info is reloaded, and the header
        // holder is told the refresh has happened.
        myFindJobHomeViewModel.refreshResult.observe(this, Observer {
            setLoading(false)
            refreshButtonStatisticsViewModel.trackRefresh("success_from_resume_list")
            myFindJobHomeViewModel.loadRefreshButton()

            findJobHeaderHolder.onRefreshClick()
        })

        // Passes the contact notice content to the header's notice view. The parsed response is
        // not kept.
        CommonData.contactUsLiveData.observe(this, Observer {
            contactUsNoticeView.setContent(it)

            JsonParser2.parse<ApiResponse<Any>>(it, object : TypeToken<ApiResponse<Any>>() {}.type)
        })


        // Fills the scrolling banner only when the notices have content. A tapped banner position
        // opens the notice at that index of the same list, after a statistics report.
        CommonData.noticeList.observe(this, Observer {
            if (!CollectionUtils.isEmpty(NoticeEntity.getContent(it))) {
                tvBannerNewUserLook.setDatas(NoticeEntity.getContent(it))
                tvBannerNewUserLook.setItemOnClickListener { _, position ->
                    if (!CollectionUtils.isEmpty(it)) {
                        StatisticsManager.getInstance().report("193")
                        it?.get(position)?.let { notice ->
                            NewDetailsInRollActivity.start(
                                baseActivity,
                                notice,
                                2
                            )
                        }
                    }
                }
            }
        })

        // Replaces the ad order only when the config carries one, so a config without it keeps the
        // rotated order given at construction.
        CommonData.appConfigLiveData.observe(this, Observer {
            if (it.findJobListAdOrder != null) {
                adManager.setOrder(it.findJobListAdOrder)
            }
        })

        // Sets up the empty view's extra prompt for each status. Status zero hides the button and
        // text. Status one offers "去发布" to open MyReleaseFindWorkerActivity, and status two offers
        // "去置顶" to open it with true. Any other status leaves the views as they were.
        findJobListViewModel.listResult.observe(this, Observer { findWorkListREntity ->
            if (findWorkListREntity.isStatusZero()) {
                emptyButtonLayout!!.visibility = View.GONE
                emptyContentView!!.visibility = View.GONE
            } else if (findWorkListREntity.isStatusOne()) {
                emptyButtonLayout!!.visibility = View.VISIBLE
                emptyButton!!.text = "去发布"
                emptyButton!!.setOnClickListener {
                    MyReleaseFindWorkerActivity.start(baseActivity)
                }
                emptyContentView!!.visibility = View.VISIBLE
                emptyContentView!!.text = "还可以发布招工，让工人主动来找您!"
            } else if (findWorkListREntity.isStatusTwo()) {
                emptyButtonLayout!!.visibility = View.VISIBLE
                emptyButton!!.text = "去置顶"
                emptyButton!!.setOnClickListener {
                    MyReleaseFindWorkerActivity.start(baseActivity, true)
                }
                emptyContentView!!.visibility = View.VISIBLE
                emptyContentView!!.text = "还可以置顶招工，让更多工人看到你的招工信息~"
            }
        })

        //################################ 弹框
        findJobListViewModel.popState.observe(this, Observer {
            // Skipped while the location permission request started in onFragmentVisible is still
            // open, so the two prompts do not appear together.
            if (requestingLocationPermission) {
                return@Observer
            }
            // A value that does not parse as a number becomes 0 days.
            val delayDay = NumberUtils.parseLong(it.popReleaseFindWorkerIntervalDay.toString(), 0)
            // The checker is keyed by this string and given delayDay. The block decides whether to
            // show the free-publish dialog, and checker.record() runs only after the dialog is
            // shown.
            IntervalChecker(
                baseActivity,
                "key_find_job_list_release_find_worker_dialog_interval",
                delayDay
            ) { checker ->
                val pop = (resumeLookCounter?.getLookCount() ?: 0) >= it.resumesLookCountMax
                // Example: with resumesLookCountMax 5, a look count of 5 from a user who has not
                // released a listing shows the dialog. A count of 4 records nothing, so the next
                // pop state checks again.
                if (pop && !it.isReleaseFindWorkerInfo) {
                    showCommonDialog(baseActivity) {
                        setTitle("温馨提示")
                        setMessage("免费发布招工信息，让更多工人主动联系你！")
                        setNegativeText("取消")
                        onCancel = {}
                        setPositiveText("免费发布")
                        onConfirm = {
                            FindWorkerRouter.toReleaseFindWorker(baseActivity)
                        }
                    }
                    checker.record()
                }
            }.check()
        })

        // 用户信息
        coreUserViewModel.getQuickReleaseInfo().observe(this, Observer {
            // The adapter always gets the quick-release info. The release screen opens with the
            // info's area and work type as JSON only when callBack is exactly true, which is why
            // the nullable value is compared with ==.
            setLoading(false)
            findJobAdapter.quickReleaseInfo = it
            if (coreUserViewModel.callBack == true) {
                val areaEntity = GsonUtil.toJson(it.getAreaInfo())
                val workTypeData = GsonUtil.toJson(it.getWorkTypeInfo())
                FindJobReleaseRouter.openReleaseFindJobWithData(baseActivity, areaEntity, workTypeData)
            }
        })

        //################################ App config
        appConfigViewModel!!.getConfigLiveData().observeEvent(this, Observer {
            // The !! on the view model requires onAttach to have run. isShowNotice overrides the
            // banner visibility that initHeadView chose from CommonData.showNewUserBanner.
            if (it.isShowNotice) {
                bannerLayout!!.visibility = View.VISIBLE
                lineView!!.visibility = View.VISIBLE
            } else {
                bannerLayout!!.visibility = View.GONE
                lineView!!.visibility = View.GONE
            }
        })

        //################################ 工种统计
        confirmPickWorkStaticsViewModel.submitResult.observe(this, Observer {
            // Posts to the app-wide thirdTextEvent once the statistics for new work types have
            // been submitted.
            eventViewModel.thirdTextEvent.value = ""
        })
        // The novel entry and its close button appear only when the server switch and the local
        // CommonData.showNovel flag are both on. Each time they are shown, a display statistic is
        // recorded.
        lookNovelViewModel.novelLiveData.observe(this, Observer {
            if (it.isFindJobListShow && CommonData.showNovel) {
                requireView().findViewById<ImageView>(R.id.imgNovel).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.imgNovelClose).visibility = View.VISIBLE
                lookNovelViewModel.trackButtonClick("100001")
            } else {
                requireView().findViewById<ImageView>(R.id.imgNovel).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.imgNovelClose).visibility = View.GONE
            }
        })
    }

    /**
     * Reward video error callback. It stops the loading state started by the refresh button and
     * shows a retry message; the code is only logged.
     */
    override fun onAdEvent(code: Int?) {
        setLoading(false)
        LogUtils.log("code : $code")
        showCommonDialog(baseActivity) {
            setMessage("视频播放失败，请重试。")
        }
    }

    /**
     * The base list does not load on its own. Loading starts in onViewCreated when no area is
     * selected, and in onFragmentVisible.
     */
    override fun isAutoLoad(): Boolean = false

    /**
     * A login timeout removes the own-card header before normal handling.
     */
    override fun showTitledMessage(code: String?, message: String?) {
        if (code == BaseErrCodeEntity.CODE_LOGIN_OVER_TIME) {
            findJobAdapter.removeHeaderView(findJobHeaderHolder.itemView)
        }

        // "go_pay" is handled here completely. It stops loading and offers a points recharge
        // tagged with the resume-refresh source, and returns without calling the base handler.
        if ("go_pay" == code) {
            setLoading(false)

            showCommonDialog(baseActivity) {
                setMessage(message ?: "")
                onConfirm = {
                    UserCenterRouter.openRechargeScoreFromSource("SOURCE_PAGE_REFRESH_RESUME")
                }
                onCancel = {}
                setNegativeText("否")
                setPositiveText("是")
            }
            return
        }
        super.showTitledMessage(code, message)
    }

    override fun getCustomXRecyclerViewHolder(): XRecyclerView.ViewHolderProvider? = null

    override fun createItemClickListener(): XRecyclerView.OnItemClickListener2? = null


    /**
     * Every reload from the top goes through here. One exception is onTypeFilterEvent, which sets
     * pageIndex to 1 directly and so skips resetFilters.
     */
    override fun resetPageIndex() {
        findJobListViewModel.resetFilters()
        super.resetPageIndex()
    }


    /**
     * The fragment is passed twice because it implements both Refreshable and AdEventHandler;
     * media extra is set before the ad is registered with rewardAdController.
     */
    private fun initRewardAd() {
        val rewardVideoAdManager =
            TtRewardVideoAd(
                baseActivity,
                "YOUR_AD_SLOT_ID",
                UserDataModel.getInstance().userId,
                "tt1",
                "积分",
                this,
                this
            )
        rewardVideoAdManager.mediaExtra = "tt1_android"
        rewardAdController.registerAd(rewardVideoAdManager)
        rewardVideoAdManager.rewardLiveData.observe(this, Observer {
            // A dialog opens only when the activity has none open. It is stored in currentDialog
            // and cleared on either button, so repeated deliveries cannot stack dialogs. Confirm
            // replays the same ad.
            if (baseActivity.currentDialog == null) {
                baseActivity.currentDialog = showCommonDialog(baseActivity) {
                    setMessage("视频播放失败，请重试。")
                    onCancel = {
                        baseActivity.currentDialog = null
                    }
                    onConfirm = {
                        rewardAdController.playAdByType("tt1")
                        baseActivity.currentDialog = null
                    }
                }
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.work_fragment_find_job_list, container, false)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each successful location fix is stored as "latitude,longitude" in both searchText and
        // FindJobApi.location. For example, 30.5 and 114.3 give "30.5,114.3".
        LocationLiveData.create().observe(this, Observer {
            if (it != null && it.isSuccess()) {
                findJobListViewModel.searchText = "${it.data.latitude},${it.data.longitude}"
                FindJobApi.location = ("${it.data.latitude},${it.data.longitude}")
            }
        })
        // Must run before super.onViewCreated; see observeEventLiveData.
        observeEventLiveData()
        super.onViewCreated(view, savedInstanceState)
        showTitleBar()
        setToolbarColor(R.color.white)
        requireView().findViewById<LinearLayout>(R.id.llSelectArea).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llSelectTypeOfWork).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llSelectScale).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llListType).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clReleaseFindJob)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.clReleaseFindWorker)
            .setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.img_rank).setOnClickListener(this)
        pickViewArea = requireView().findViewById<View>(R.id.pickAreaView) as TopSinglePickAreaView
        // Builds a SelectTypeEntity from the picked item and hands it to applyAreaSelection. The
        // reload happens in the ListSelectLiveData observer, not here.
        pickViewArea.setOnClick(object : TopSinglePickAreaView.OnPickViewClickListener {
            override fun onConfirm(newEntity: ListPickData) {
                val areaEntity = SelectTypeEntity()
                areaEntity.id = newEntity.entityId()
                areaEntity.name = newEntity.entityName()
                areaEntity.pid = newEntity.entityPid()
                applyAreaSelection(areaEntity)
            }
        })
        // While a picker is open, its label and arrow turn the primary color and the arrow turns
        // 180 degrees. On close both return to black and 0 degrees. The other three pickers follow
        // the same pattern.
        pickViewArea.setOnShowStatusChange { show ->
            if (show) {
                requireView().findViewById<TextView>(R.id.tvArea)
                    .setTextColor(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivAreaArrow)
                    .setColorFilter(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivAreaArrow).rotation = 180f
            } else {
                requireView().findViewById<TextView>(R.id.tvArea)
                    .setTextColor(ResUtils.getColor(R.color.colorTextBlack))
                requireView().findViewById<ImageView>(R.id.ivAreaArrow)
                    .setColorFilter(Color.argb(255, 39, 39, 39))
                requireView().findViewById<ImageView>(R.id.ivAreaArrow).rotation = 0f
            }
        }

        findJobPickWorkView = requireView().findViewById<View>(R.id.findJobPickWorkView) as FindWorkerOrFindJobPickWorkView
        findJobPickWorkView.setBtnModifyType(1000)
        findJobPickWorkView.setModifyWorkClickListener {
            ManageMyWorkTypeActivity.start(
                requireActivity(),
                1
            )
            ManageMyWorkTypeRepository().cancelStatistics(3)
        }
        // On confirm, the picker closes and the selection is marked as explicit. Each chosen type
        // is copied into a SelectTypeEntity, and the list is saved and applied.
        findJobPickWorkView.setConfirmClickListener { newData ->
            findJobPickWorkView.hideAnim()
            workTypeSelected = true
            // 本地没有的工种，提交统计
            val requestList = ArrayList<String>()
            val localTypeList = WorkCommonData.get().getWorkerTypeIds()
            val listSelect = ArrayList<SelectTypeEntity>()
            for (item in newData) {
                val entity = SelectTypeEntity()
                entity.id = item.entityId()
                entity.name = item.entityName()
                entity.pid = item.entityPid()
                // Ids not among the locally cached worker types are collected and submitted
                // together for statistics. For example, picking A and B when only A is cached
                // submits B.
                if (!localTypeList.contains(entity.id)) requestList.add(entity.id)
                listSelect.add(entity)
            }
            if (requestList.isNotEmpty()) {
                confirmPickWorkStaticsViewModel.addMyClassifyNum(TextHelper.join(requestList))
            }
            // Saved under the same key that restoreWorkTypeSelection reads, so the choice survives
            // a login change or a new view.
            WorkPreferences.getInstance().putString(key = "FIND_JOB_KEY", value = Gson().toJson(listSelect))
            applyWorkTypes(listSelect)
        }
        findJobPickWorkView.setOnShowStatusChange { show ->
            if (show) {
                requireView().findViewById<TextView>(R.id.tvWorkerType)
                    .setTextColor(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivWorkerTypeArrow)
                    .setColorFilter(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivWorkerTypeArrow).rotation = 180f

            } else {
                requireView().findViewById<TextView>(R.id.tvWorkerType)
                    .setTextColor(ResUtils.getColor(R.color.colorTextBlack))
                requireView().findViewById<ImageView>(R.id.ivWorkerTypeArrow)
                    .setColorFilter(Color.argb(255, 39, 39, 39))
                requireView().findViewById<ImageView>(R.id.ivWorkerTypeArrow).rotation = 0f
            }
        }
        pickViewStaffComposition = requireView().findViewById<View>(R.id.pickViewStaffComposition) as SingleColumnPickView
        // Maps the picked team-scale name to a statistics id and reports it only when positive, so
        // an unknown name reports nothing. The scale becomes scaleFilter and the label, then page
        // 1 reloads and the picker closes.
        pickViewStaffComposition.setOnPicked { _, newEntity ->
            val thingId = when (newEntity.entityName()) {
                "个人" -> 176
                "全部" -> 175
                "班组" -> 177
                "施工队" -> 178
                "突击队" -> 179
                else -> -1
            }
            if (thingId > 0) {
                StatisticsManager.getInstance().report("$thingId")
            }
            val entity = WorkScaleEntity()
            entity.id = newEntity.entityId()
            entity.name = newEntity.entityName()
            entity.pid = newEntity.entityPid()
            findJobListViewModel.scaleFilter = entity
            requireView().findViewById<TextView>(R.id.tvScale).text = entity.name
            resetPageIndex()
            loadData()
            pickViewStaffComposition.hideAnim()
        }
        pickViewStaffComposition.setOnShowStatusChange { show ->
            if (show) {
                requireView().findViewById<TextView>(R.id.tvScale)
                    .setTextColor(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivScaleArrow)
                    .setColorFilter(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivScaleArrow).rotation = 180f
            } else {
                requireView().findViewById<TextView>(R.id.tvScale)
                    .setTextColor(ResUtils.getColor(R.color.colorTextBlack))
                requireView().findViewById<ImageView>(R.id.ivScaleArrow)
                    .setColorFilter(Color.argb(255, 39, 39, 39))
                requireView().findViewById<ImageView>(R.id.ivScaleArrow).rotation = 0f
            }
        }
        pickViewFilter = requireView().findViewById<View>(R.id.pickViewFilter) as SingleColumnPickView
        // Same flow as the scale picker, for the list-type filter. The chosen entry becomes
        // typeFilter and the tvListType label.
        pickViewFilter.setOnPicked { _, newEntity ->
            val thingId = when (newEntity.entityName()) {
                "实名" -> 183
                "最新" -> 182
                "证书" -> 184
                "项目" -> 185
                "智能推荐" -> 181
                else -> -1
            }
            if (thingId > 0) {
                StatisticsManager.getInstance().report("$thingId")
            }

            val entity = SelectTypeEntity()
            entity.id = newEntity.entityId()
            entity.pid = newEntity.entityPid()
            entity.name = newEntity.entityName()
            findJobListViewModel.typeFilter = entity
            requireView().findViewById<TextView>(R.id.tvListType).text = entity.name
            resetPageIndex()
            loadData()
            pickViewFilter.hideAnim()
        }
        pickViewFilter.setOnShowStatusChange { show ->
            if (show) {
                requireView().findViewById<TextView>(R.id.tvListType)
                    .setTextColor(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivListTypeArrow)
                    .setColorFilter(ResUtils.getColor(R.color.colorPrimary))
                requireView().findViewById<ImageView>(R.id.ivListTypeArrow).rotation = 180f

            } else {
                requireView().findViewById<TextView>(R.id.tvListType)
                    .setTextColor(ResUtils.getColor(R.color.colorTextBlack))
                requireView().findViewById<ImageView>(R.id.ivListTypeArrow)
                    .setColorFilter(Color.argb(255, 39, 39, 39))
                requireView().findViewById<ImageView>(R.id.ivListTypeArrow).rotation = 0f
            }
        }
        // Typing only updates the keyword. The reload comes from ListSearchEvent after the search
        // screen, or from the delete action.
        requireView().findViewById<SearchInListView>(R.id.svList).setOnTextChange {
            findJobListViewModel.keyword = it
        }
        // Opens the search screen with the box's current text.
        requireView().findViewById<SearchInListView>(R.id.svList).setOnClickListener {
            StatisticsManager.getInstance().report("171")
            SearchKeyInfoActivity.start(
                baseActivity,
                1,
                "",
                requireView().findViewById<SearchInListView>(R.id.svList).content,
                false
            )
        }
        // Clearing resets the page and filters, drops the keyword, then reloads.
        requireView().findViewById<SearchInListView>(R.id.svList).setOnDel {
            resetPageIndex()
            findJobListViewModel.keyword = null
            loadData()
        }

        // Restores the saved work types before the first load, so that load already uses them.
        restoreWorkTypeSelection()
        // With no shared area selected, the list loads here. Otherwise it waits for
        // onFragmentVisible, and later area changes go through the ListSelectLiveData observer.
        if (ListSelectLiveData.getInstance().getSelected() == null) {
            setLoading(true)
            loadData()
        }
        initRecyclerView()


        // The set-top and cancel-top listeners both send the card's current is_top value as a
        // string, using 0 when it is missing. The setTopInfo observer then reloads the card.
        findJobHeaderHolder.resumeSetTopListener = {
            val topId = it?.resume_top?.is_top ?: 0
            setLoading(true)
            myFindJobHomeViewModel.changeTopStatus(topId.toString())
        }

        findJobHeaderHolder.cancelSetTopListener = {
            val topId = it?.resume_top?.is_top ?: 0
            setLoading(true)
            myFindJobHomeViewModel.changeTopStatus(topId.toString())
        }

        // Opens the top placement screen with the card's default top area.
        findJobHeaderHolder.setTopListener = {
            InfoSetTopFragment.start(
                baseActivity,
                it?.default_top_area,
                false
            )
        }

        // The plain refresh kind calls refreshJobByType(0), and its result arrives in the
        // refreshResult observer. The video kind plays the reward ad instead, and a failure comes
        // back through onAdEvent.
        findJobHeaderHolder.refreshBtnListener = {
            setLoading(true)
            refreshButtonStatisticsViewModel.trackRefresh("click_from_resume_list")
            if (it?.isBtnRefresh() ?: false) {
                setLoading(true)
                myFindJobHomeViewModel.refreshJobByType(0)
            } else if (it?.isBtnVideo() ?: false) {
                setLoading(true)
                rewardAdController.playAdByType("tt1")

            }
        }

        // Reuses the release button's click, so the header goes through the same onClick branch
        // and quickReleaseViewModel.
        findJobHeaderHolder.releaseFindJobListener = {
            requireView().findViewById<ConstraintLayout>(R.id.clReleaseFindJob).performClick()
        }

        findJobHeaderHolder.onContactListener = {
            mRecyclerView.recyclerView.scrollToPosition(0)
        }
        // An empty listener makes the header view clickable, so taps on its blank areas are
        // consumed by the header.
        findJobHeaderHolder.itemView.setOnClickListener {}

        initRewardAd()

        requireView().findViewById<ImageView>(R.id.imgNovel).setOnClickListener {
            NovelNavigator.open()
            lookNovelViewModel.trackButtonClick("100002")
        }
        // Closing also turns CommonData.showNovel off. This stops fetchSwitch on later refreshes
        // and keeps the novel observer hiding the entry.
        requireView().findViewById<ImageView>(R.id.imgNovelClose).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.imgNovel).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.imgNovelClose).visibility = View.GONE
            CommonData.showNovel = false
        }
        // Fetches the novel switch only while the local flag allows it; the result arrives in the
        // novelLiveData observer.
        if (CommonData.showNovel) {
            lookNovelViewModel.fetchSwitch()
        }
        // Registered here and unregistered in onDestroyView, so events are received only while
        // the view exists, and the handlers can call requireView.
        EventBus.getDefault().register(this)

    }

    /**
     * Everything the observers and click handlers dereference is set up here, before the view
     * exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerViewModels(
            findJobListViewModel,
            coreUserViewModel,
            findJobStatusViewModel,
            myFindJobHomeViewModel,
            lookNovelViewModel
        )
        // This is the first read of the lazy classTypeViewModel, and it also triggers
        // observeViewModels.
        observeViewModels(classTypeViewModel)
        // Activity-scoped, so the config events come from the hosting activity's instance.
        appConfigViewModel = getActivityViewModel(AppConfigViewModel::class.java)
        // The cast requires the host activity to be a BaseActivity.
        quickReleaseViewModel = QuickReleaseFindWorkerOrFindJobViewModel(
            requireActivity() as BaseActivity,
            findJobStatusViewModel, coreUserViewModel,
        )
    }

    /**
     * On each visit, a statistics report is sent and the pop state is loaded for logged-in users.
     * Location permission is requested each time, and the first load happens only once.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        StatisticsManager.getInstance().report("170")
        if (UserDataModel.getInstance().isLogin()) {
            findJobListViewModel.loadPopState()
        }
        // Set before the request so that a popState arriving during the permission prompt is
        // skipped; the callback clears it.
        requestingLocationPermission = true
        val service = UriRouter.get(IRequestPermissionService::class.java)
        service?.requestPermission(
            baseActivity,
            permission = "android.permission.ACCESS_FINE_LOCATION"
        ) { _, _ ->
            requestingLocationPermission = false
        }
        // hasLoaded guards the one-time first load. The area observer also reads it to decide
        // whether an area change should reload. loadFindJobData skips loading the own card.
        if (!hasLoaded) {
            hasLoaded = true
            loadFindJobData()
        }
    }

    /**
     * Matches the clicked view by identity against views looked up again by id. Each filter branch
     * hides the other three pickers, then opens its own with fresh data or closes it with an
     * animation.
     */
    override fun onClick(v: View) {
        when (v) {
            requireView().findViewById<LinearLayout>(R.id.llSelectArea) -> {
                StatisticsManager.getInstance().report("172")
                pickViewStaffComposition.hideOnly()
                pickViewFilter.hideOnly()
                findJobPickWorkView.hideOnly()
                // Opening the area picker sets the municipalities, submits the address list when
                // there is one, and preselects the current regionFilter.
                if (pickViewArea.visibility == View.GONE) {
                    pickViewArea.setMunicipalities(
                        AddressEntity.underProvince
                    )
                    val areaEntities =
                        AddressRepository.getInstance().getAddressList()
                    areaEntities?.apply {
                        pickViewArea.submitData(
                            this
                        )
                    }

                    findJobListViewModel.regionFilter?.let { pickViewArea.updatePickedData(arrayListOf(it)) }
                    pickViewArea.showAnim()
                } else {
                    pickViewArea.hideAnim()
                }
            }
            requireView().findViewById<LinearLayout>(R.id.llSelectTypeOfWork) -> {
                StatisticsManager.getInstance().report("173")
                pickViewStaffComposition.hideOnly()
                pickViewFilter.hideOnly()
                pickViewArea.hideOnly()
                // With no cached worker types, the picker waits for the work type list observer,
                // which the workTypeRequested flag tells to open it.
                if (findJobPickWorkView.visibility == View.GONE) {
                    if (WorkCommonData.get()
                            .getWorkerTypes() == null || WorkCommonData.get().getWorkerTypes().size == 0
                    ) {
                        setLoading(true)
                        workTypeRequested = true
                        classTypeViewModel.ensureClassTypes()
                    } else {
                        val workTypeList = WorkCommonData.get().getWorkerTypes()
                        if (workTypeList != null) {
                            findJobPickWorkView.submitData(workTypeList, findJobListViewModel.selectedTypes)
                        }
                        findJobPickWorkView.showAnim()
                    }
                } else {
                    findJobPickWorkView.hideAnim()
                }
            }
            requireView().findViewById<LinearLayout>(R.id.llSelectScale) -> {
                StatisticsManager.getInstance().report("174")
                findJobPickWorkView.hideOnly()
                pickViewFilter.hideOnly()
                pickViewArea.hideOnly()
                if (pickViewStaffComposition.visibility == View.GONE) {
                    // When no scale has been picked yet, the first entry of getWorkScales is
                    // preselected; otherwise the current scaleFilter is.
                    pickViewStaffComposition.submitData(
                        WorkScaleEntity.getWorkScales(),
                        if (findJobListViewModel.scaleFilter == null && WorkScaleEntity.getWorkScales() != null && WorkScaleEntity.getWorkScales().size > 0) {
                            WorkScaleEntity.getWorkScales()[0]
                        } else {
                            findJobListViewModel.scaleFilter
                        }
                    )
                    pickViewStaffComposition.showAnim()
                } else {
                    pickViewStaffComposition.hideAnim()
                }
            }
            // Same preselection rule for list types: the first list info type when typeFilter is
            // null, otherwise the current one.
            requireView().findViewById<LinearLayout>(R.id.llListType) -> {
                StatisticsManager.getInstance().report("180")
                findJobPickWorkView.hideOnly()
                pickViewStaffComposition.hideOnly()
                pickViewArea.hideOnly()
                if (pickViewFilter.visibility == View.GONE) {
                    pickViewFilter.submitData(
                        WorkCommonData.get().getListInfoTypes(),
                        if (findJobListViewModel.typeFilter == null && WorkCommonData.get()
                                .getListInfoTypes() != null && WorkCommonData.get()
                                .getListInfoTypes().size > 0
                        ) {
                            WorkCommonData.get().getListInfoTypes()[0]
                        } else {
                            findJobListViewModel.typeFilter
                        }
                    )
                    pickViewFilter.showAnim()
                } else {
                    pickViewFilter.hideAnim()
                }
            }
            requireView().findViewById<ImageView>(R.id.img_rank) -> {
            }
            // Both release buttons go through the quick release view model, passing statistics
            // ids.
            requireView().findViewById<ConstraintLayout>(R.id.clReleaseFindJob) -> {
                quickReleaseViewModel?.releaseResume("195", "194", "194")
            }
            requireView().findViewById<ConstraintLayout>(R.id.clReleaseFindWorker) -> {
                quickReleaseViewModel?.releaseJob("1251")
            }
        }
    }

    /**
     * For "KEY_FIND_JOB_TYPE", the selection is replaced by the single sent type, the label shows
     * its haveAllName, and the list reloads. For "KEY_FIND_JOB_BASE_INFO_FINISH" or
     * "KEY_RELEASE_FIND_JOB_CARD", cardExists is set to true without fetching the card status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTypeFilterEvent(event: KeyedValue<SelectTypeEntity>) {
        if (TextUtils.equals(event.key, "KEY_FIND_JOB_TYPE")) {
            event.value?.apply {
                findJobListViewModel.selectedTypes.clear()
                findJobListViewModel.selectedTypes.add(this)
                requireView().findViewById<TextView>(R.id.tvWorkerType).text = this.haveAllName
                // Setting pageIndex directly skips resetPageIndex, so resetFilters is not called
                // on this path.
                pageIndex = 1
                loadData()
            }
        } else if (event.key == "KEY_FIND_JOB_BASE_INFO_FINISH" || "KEY_RELEASE_FIND_JOB_CARD" == event.key) {
            cardExists = true
        }
    }

    /**
     * Only type 1 events are handled; they put the keyword into both the search box and the view
     * model before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: ListSearchEvent) {
        if (event.type == 1) {
            resetPageIndex()
            requireView().findViewById<SearchInListView>(R.id.svList).content = event.keyWord
            findJobListViewModel.keyword = event.keyWord
            loadData()
        }
    }

    /**
     * The banner animation started here is stopped in onStop. Card status is fetched on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        tvBannerNewUserLook.startViewAnimator()

        findJobStatusViewModel.fetchCardStatus()


        // Logged-in users get their card and pop state reloaded. Logged-out users lose the
        // own-card header.
        if (UserDataModel.getInstance().isLogin()) {
            myFindJobHomeViewModel.loadJobCard()

            findJobListViewModel.loadPopState()
        }

        if (!UserDataModel.getInstance().isLogin()) {
            findJobAdapter.removeHeaderView(findJobHeaderHolder.itemView)
        }
        // Gives focus to the first open picker, checked in the order work type, scale, list type,
        // area.
        if (findJobPickWorkView.visibility == View.VISIBLE) {
            findJobPickWorkView.requestFocus()
        } else if (pickViewStaffComposition.visibility == View.VISIBLE) {
            pickViewStaffComposition.requestFocus()
        } else if (pickViewFilter.visibility == View.VISIBLE) {
            pickViewFilter.requestFocus()
        } else if (requireView().findViewById<TopSinglePickAreaView>(R.id.pickAreaView).visibility == View.VISIBLE) {
            requireView().findViewById<TopSinglePickAreaView>(R.id.pickAreaView).requestFocus()
        }
    }

    /**
     * Clears the list view model's disposables each time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        findJobListViewModel.clearDisposables()
    }

    override fun onStop() {
        super.onStop()
        tvBannerNewUserLook.stopViewAnimator()
    }

    /**
     * Refreshable entry point. It refreshes the listing with refreshJobByType(0), the same call
     * the plain refresh button makes, and the result goes through the refreshResult observer.
     */
    override fun refresh2() {
        setLoading(false)
        myFindJobHomeViewModel.refreshJobByType(0)
    }

    /**
     * This event and ListEmptyRefreshEvent both reload only when no rows are shown, so a filled
     * list stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: ListEmptyReloadEvent?) {
        if (findJobAdapter.data.isNullOrEmpty()) {
            loadData()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: ListEmptyRefreshEvent?) {
        if (findJobAdapter.data.isNullOrEmpty()) {
            loadData()
        }
    }

    /**
     * Unconditional reload from page 1 with filters reset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: ListRefreshEvent?) {
        resetPageIndex()
        loadData()
    }

    /**
     * Builds the adapter and sets up its load-more view, top-placement callback, ad click
     * statistics, empty view, ads and header. initHeadView runs here, so headView becomes the
     * first header.
     */
    override fun createAdapter(): com.base.base.adpter.BaseQuickAdapter<*, *> {

        val params = Bundle()
        val mLoadMoreView = CoreLoadMoreView()
        mRecyclerView.setLoadMoreView(mLoadMoreView)
        findJobAdapter = FindJobAdapter(null)
        findJobAdapter.listType = 1
        // A logged-in user with a card gets isTopFlag set and the card reloaded, and the card
        // observer then runs checkToTop. A logged-in user without a card gets
        // fetchQuickRelease(true), which the quick-release observer can turn into opening the
        // release screen with data. A logged-out user goes straight to the release screen.
        findJobAdapter.wantedTopCallback = {
            if (UserDataModel.getInstance().isLogin()) {
                if (cardExists) {
                    setLoading(true)
                    myFindJobHomeViewModel.isTopFlag = true
                    myFindJobHomeViewModel.loadJobCard()
                } else {
                    coreUserViewModel.fetchQuickRelease(true)
                }
            } else {
                FindJobReleaseRouter.openReleaseFindJob(requireActivity())
            }
        }
        adManager.setActionListener(object : AdActionListener {
            override fun onClick(pos: Int) {
                // Reports ad clicks only at three fixed positions. With an interval of 5, these
                // are positions 5, 11 and 17.
                if (pos == adManager.getAdInterval()) {
                    StatisticsManager.getInstance().report("1106")
                } else if (pos == adManager.getAdInterval() * 2 + 1) {
                    StatisticsManager.getInstance().report("1107")
                } else if (pos == adManager.getAdInterval() * 3 + 2) {
                    StatisticsManager.getInstance().report("1108")
                }
            }
        })
        // createEmptyView also caches the views that the listResult observer updates.
        findJobAdapter.setCustomEmptyView(createEmptyView())
        // Ads start loading for list type 1 at full screen width while the adapter is being built.
        AdLoader.loadAds(
            baseActivity,
            adManager,
            1,
            ScreenTool.getScreenWidth()
        )

        findJobAdapter.adHelper = adManager
        initHeadView()
        findJobAdapter.addHeaderView(headView)
        return findJobAdapter
    }

    /**
     * Inflated without a parent and returned to the adapter as its empty view. The cached views
     * stay valid as long as the adapter keeps this view.
     */
    private fun createEmptyView(): View {
        val emptyView = LayoutInflater.from(baseActivity)
            .inflate(R.layout.work_view_info_list_empty, null)
        emptyHintView = emptyView.findViewById(R.id.tvEmptyHint)
        emptyContentView = emptyView.findViewById(R.id.tvEmptyContent)
        emptyButton = emptyView.findViewById(R.id.tvBtn)
        emptyButtonLayout = emptyView.findViewById(R.id.llBtn)
        emptyHintView?.text = "没有找到您想要的内容，您可以换个内容搜索"
        return emptyView
    }

    /**
     * Cancels any pending work-type picker open, then copies pageIndex into the view model before
     * requesting the page.
     */
    override fun loadData() {
        setLoading(true)
        workTypeRequested = false

        // Only a page-1 load for a logged-in user refreshes the card status and own card, so
        // loading more pages does not reload the header.
        if (UserDataModel.getInstance().isLogin() && pageIndex == 1) {
            findJobStatusViewModel.fetchCardStatus()

            myFindJobHomeViewModel.loadJobCard()
        }

        findJobListViewModel.pageIndex = pageIndex

        findJobListViewModel.loadJobList()


        // Requests class types when none are cached. The work type list observer handles the
        // result, including the first-load typeFilter setup.
        if (CollectionUtils.isEmpty(WorkCommonData.get().getAllWorkerTypes())) {
            classTypeViewModel.ensureClassTypes()
        }

    }

    /**
     * Same as loadData except it never loads the own card. onFragmentVisible uses it for the first
     * load.
     */
    fun loadFindJobData() {
        setLoading(true)
        workTypeRequested = false

        if (UserDataModel.getInstance().isLogin() && pageIndex == 1) {
            findJobStatusViewModel.fetchCardStatus()
        }

        findJobListViewModel.pageIndex = pageIndex

        findJobListViewModel.loadJobList()


        if (CollectionUtils.isEmpty(WorkCommonData.get().getAllWorkerTypes())) {
            classTypeViewModel.ensureClassTypes()
        }

    }

    /**
     * A null entity is ignored. An "all" entry is looked up by its parent id and any other entry
     * by its own id. That entry's all value is posted to ListSelectLiveData, and the observer
     * ignores null.
     */
    private fun applyAreaSelection(areaEntity: SelectTypeEntity?) {
        areaEntity ?: return
        if (areaEntity.isAll) {
            ListSelectLiveData.getInstance().value = AreaDataManager.getInstance()
                .findById(areaEntity.pid)?.all
        } else {
            ListSelectLiveData.getInstance().value = AreaDataManager.getInstance()
                .findById(areaEntity.id)?.all
        }
    }

    /**
     * Uses the same label rules as restoreWorkTypeSelection but does not save the choice.
     */
    private fun applyWorkTypes(list: ArrayList<SelectTypeEntity>) {
        findJobListViewModel.selectedTypes = list
        if (findJobListViewModel.selectedTypes.size == 1) {
            requireView().findViewById<TextView>(R.id.tvWorkerType).text =
                findJobListViewModel.selectedTypes[0].entityName()
        } else if (findJobListViewModel.selectedTypes.size > 1) {
            requireView().findViewById<TextView>(R.id.tvWorkerType).text =
                "工种·" + findJobListViewModel.selectedTypes.size
        } else {
            requireView().findViewById<TextView>(R.id.tvWorkerType).text = "选择工种"
        }
        resetPageIndex()
        loadData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: CardStatusRefreshEvent) {
        findJobStatusViewModel.fetchCardStatus()
    }

    /**
     * Removes the row whose id matches the event. -1 means no row matched, and nothing is
     * reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: RemoveFindJobEvent) {
        val position = ListUtils.findIndex(findJobAdapter.data, { item: FindJobListInfo, id: String? ->
            item.id == id
        }, event.getId())
        if (position != -1) {
            findJobAdapter.remove(position)
        }
    }

    /**
     * Applies an area and a work type sent by id; either may be absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: AreaAndWorkTypeEvent?) {
        val firstCategoryId = event?.getAreaId()
        val secondCategoryId = event?.getWorkTypeId()

        if (firstCategoryId != null) {
            val area = AddressEntity.getAreaById(firstCategoryId)
            // A province with cities becomes an "all of province" entry with id "-1" and the
            // province as pid, which applyAreaSelection resolves through the pid. Any other area
            // is applied as it is.
            if (AddressEntity.isProvinceHaveCity(area)) {
                val entity = SelectTypeEntity()
                entity.pid = area.id
                entity.id = "-1"
                entity.name = "全部"
                entity.parentName = area.name
                applyAreaSelection(entity)
            } else {
                applyAreaSelection(area)
            }

        }
        // Work type "0" applies the first tree worker type, but only while the user has not picked
        // one. Any other id is looked up among all worker types, and an unknown id is ignored.
        // Both applyWorkTypes and an area change can reload, so one event may load twice.
        if (secondCategoryId == "0") {
            if (!workTypeSelected) {
                applyWorkTypes(arrayListOf(WorkCommonData.get()
                    .getTreeWorkerTypes()[0] as SelectTypeEntity))
            }
        } else if (secondCategoryId != null) {
            val workType = SelectTypeEntity.getItemById(
                secondCategoryId,
                WorkCommonData.get().getAllWorkerTypes()
            )
            if (workType != null) applyWorkTypes(arrayListOf(workType))
        }
    }

    /**
     * Ignores events for other business types. Any exception during the update is caught and
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: BusinessFilterEvent) {
        if (event.getBusinessType() != "find_job") {
            return
        }
        try {
            if (event.getWorkTypeIds() != null && event.getWorkTypeIds()?.isNotEmpty() == true) {
                // Only the first comma-separated id is used; "12,34" selects "12".
                val item = event.getWorkTypeIds()!!.split(",".toRegex()).toTypedArray()
                val firstTaskTypeCode = item[0]
                val typeEntity = SelectTypeEntity.getItemById(
                    firstTaskTypeCode,
                    WorkCommonData.get().getAllWorkerTypes()
                )
                if (typeEntity != null) {
                    findJobListViewModel.selectedTypes.clear()
                    findJobListViewModel.selectedTypes.add(typeEntity)
                    requireView().findViewById<TextView>(R.id.tvWorkerType).text =
                        typeEntity.haveAllName
                }
            }
            var location: SelectTypeEntity? = null
            // The area id is tried as a province first and then as a city. A match becomes both
            // regionFilter and the cityId source.
            if (event.getAreaId() != null && event.getAreaId()?.isNotEmpty() == true) {
                var provinceEntity =
                    AddressEntity.getByProvinceId(event.getAreaId())
                if (provinceEntity == null) {
                    provinceEntity =
                        AddressEntity.getByCityId(event.getAreaId())
                }
                if (provinceEntity != null) {
                    findJobListViewModel.regionFilter = provinceEntity
                    findJobListViewModel.cityId = provinceEntity.typeId
                    location = provinceEntity
                }
            }
            resetPageIndex()
            // When an area was found, the reload goes through the ListSelectLiveData observer,
            // which reloads only once hasLoaded is set. Without an area, the list loads directly.
            if (location != null) {
                ListSelectLiveData.getInstance().value =
                    AreaDataManager.getInstance()
                        .findById(location.id)
            } else {
                loadData()
            }
        } catch (e: Exception) {
            LogUtil.d("onEvent Error " + e.message)
        }
    }

    /**
     * Both location permission events ask the adapter to request location with this fragment, one
     * when the permission is granted and one on the success key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocPermission(event: KeyedValue<Boolean>?) {
        if (event?.key == "KEY_GET_LOC_PERMISSION" && event.value == true) {
            findJobAdapter.requestLocation(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocPermissionSuccess(event: KeyedValue<String>?) {
        if (event?.key == "KEY_GET_LOC_PERMISSION_SUCCESS") {
            findJobAdapter.requestLocation(this)
        }
    }
}
