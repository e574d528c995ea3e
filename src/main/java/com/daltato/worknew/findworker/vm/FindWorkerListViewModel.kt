/*
 * Backs the find-worker list screen on top of FindWorkerViewModel, whose list, filter, paging and
 * polling state it exposes through thin wrappers. It fetches config, helper membership, user info,
 * card status and share info through repository objects and writes the results into LiveData
 * fields that the screen observes. fetchHomeConfig drives the main chain: it saves the config,
 * sets the float share icon and stores the point thresholds, then calls loadPageData. loadPageData
 * gets the points the user has spent, and updateIntegralState then picks the function icons,
 * helper visibility and banner. Each share entry sets shareAction before launchShareRequest reads
 * it, and the panel callbacks record open state in panelMap, which onPanelTabClicked reads to
 * toggle.
 */
package com.daltato.worknew.findworker.vm

import app.map.model.LatLngPoint as LocationPoint
import com.alibaba.android.arouter.launcher.ARouter
import com.base.PopFrequencyConfig
import com.base.viewmodel.AppConfigViewModel
import com.daltato.router.router.work.WorkRouter
import com.daltato.work.model.entity.PopToRefreshAndRelease
import com.daltato.worknew.base.entity.JobListType
import com.daltato.worknew.findjob.entity.CardStatusInfo
import com.daltato.worknew.findworker.entity.FindWorkListRspEntity
import com.daltato.worknew.findworker.entity.FindWorkerListEntity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.base.util.SharedPrefsUtil
import com.daltato.common.api.UserApi
import com.daltato.common.api.UserIntegralRepository
import com.daltato.common.entity.BaseErrCodeEntity
import com.daltato.common.entity.FunctionEntity
import com.daltato.common.entity.HomeListDataEntity
import com.daltato.common.entity.UserEntity
import com.daltato.common.UserDataModel
import com.daltato.common.AppVest
import com.daltato.common.locarea.AreaHaveZone
import com.daltato.common.share.ShareInfoEntity
import com.daltato.common.share.ShareRepository
import com.daltato.scafold.BaseEntity
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.scafold.live.ProtectedUnPeekLiveData
import com.daltato.scafold.live.UnPeekLiveData
import com.daltato.widget.work.ListPickData
import com.daltato.work.R
import com.daltato.worknew.base.vm.ClassTypeViewModel
import com.daltato.worknew.findjob.repository2.ResumeCardRepository
import com.daltato.worknew.findworker.repository.HelperSettingRepository

/**
 * Most getters hand out a private MutableLiveData typed as LiveData, so the screen can observe but
 * not write. A few return the mutable object itself, and the caller may set those.
 */
class FindWorkerListViewModel : FindWorkerViewModel() {

    /**
     * Each share entry method sets this just before calling launchShareRequest, which sends it as
     * the request action. It keeps the last value afterwards, and getShareAction reports that
     * value.
     */
    private var shareAction: String? = null
    private val homeRepo = UserApi()
    private val workerRepo = HelperSettingRepository()
    private val commonUserRepo = UserIntegralRepository()
    private val findJobRepo = ResumeCardRepository()
    /**
     * Holds the userId plus "_" plus the spent points from the last updateIntegralState run. A
     * repeat of the same user with the same points stops there, so icon and banner requests are
     * not launched again.
     */
    private var lastRequestKey = ""

    /**
     * The JvmName gives the generated getter the JVM name refreshTriggerLive. onPanelTabClicked
     * ignores every click while this holds true.
     */
    @get:JvmName("refreshTriggerLive")
    private val refreshTrigger by lazy { MutableLiveData<Boolean>() }
    val shareHelper by lazy {
        ShareRepository()
    }

    //是否开通助手
    private val helperLive: LiveData<Boolean> = workerRepo.memberFlag

    private val loadingLive = MutableLiveData<Boolean>(false)

    private val shareProgress = MutableLiveData<Float>()

    //金刚位
    private val functionsLive = MutableLiveData<List<FunctionEntity>>()

    //是否展开
    private val expandedLive = MutableLiveData<Boolean>(true)

    private val refreshLive = MutableLiveData<Boolean>()

    private val pageIndex4 = MutableLiveData<Int>()

    private val totalCount = MutableLiveData<Int>()

    //轮播
    private val bannerLive = MutableLiveData<List<HomeListDataEntity.BannerEntity>>()

    private val dialogShownLive = MutableLiveData<Boolean>()

    /**
     * Only updateIntegralState writes this. It stays false until a points check selects the helper
     * branch.
     */
    private val helperVisible = MutableLiveData(false)

    private val shareEnabledLive by lazy { MutableLiveData<Boolean>() }
    private val shareTypeLive = MutableLiveData<Int>()

    /**
     * This is a plain flag rather than LiveData, so changing it notifies no observer. The screen
     * sets it and reads it.
     */
    private var firstLoadDone = false
    private var turnTableEnabled = false

    //主列表名字
    private val mainListName = "mainFindWorkerList"

    private var currentTab: Int? = 0

    //用户在各花积分条件标识
    private var integralLevels: String = ""

    //地区显示
    private val areaLabel = MutableLiveData("选择城市")
    /**
     * After the base handling, the label shows the area's typeName. A null name gives an empty
     * label, not the default text.
     */
    override fun onAreaChanged(selected: AreaHaveZone) {
        super.onAreaChanged(selected)
        areaLabel.value = selected.typeName.orEmpty()
    }
    fun getAreaLabel(): LiveData<String> = areaLabel

    //工种类型
    private val workTypeLabel = MutableLiveData("选择工种")
    /**
     * During setWorkTypes, settingWorkTypes is true, so the base save-and-reload is skipped and
     * only the label changes. One pick shows that entry's name, three picks show "工种·3", and an
     * empty list restores "选择工种".
     */
    override fun onListSelected(selected: List<ListPickData>) {
        if (!settingWorkTypes) super.onListSelected(selected)
        workTypeLabel.value = if (selected.isNotEmpty()) {
            if (selected.size == 1) {
                selected.first().entityName()
            } else {
                "工种·" + selected.size
            }
        } else {
            "选择工种"
        }
    }

    private val sortLabel = MutableLiveData("最新排序")
    /**
     * The sort label follows the name of the newly selected first-level item after the base
     * handling.
     */
    override fun onFirstSelectionChanged(item: ListPickData) {
        super.onFirstSelectionChanged(item)
        sortLabel.value = item.entityName()
    }

    //tab内容显示和选中
    private val panelVisible = MutableLiveData<Boolean>()
    private val noticeVisible = MutableLiveData<Boolean>()
    private val topBarVisible = MutableLiveData<Boolean>()
    //各tab面板展开状态变化的回调
    private val homeShareAction: (Boolean) -> Unit = {
        panelMap[0] = it
        openSwitchLive.value = it
    }
    /**
     * Each panel callback stores its open state under its own index and mirrors it into one
     * LiveData: index 0 goes to openSwitchLive, index 1 to gameDialogLive and index 2 to
     * adVisibleLive. These lambdas touch panelMap only when invoked, after construction, by which
     * time panelMap is initialised.
     */
    private val gameShareAction: (Boolean) -> Unit = {
        panelMap[1] = it
        gameDialogLive.value = it
    }
    private val normalShareAction: (Boolean) -> Unit = {
        panelMap[2] = it
        adVisibleLive.value = it
    }

    //各tab面板是否已展开
    private val panelMap = mutableMapOf<Int, Boolean>()

    private val searchEnabledLive = MutableLiveData(false)

    private val openSwitchLive = MutableLiveData<Boolean>()

    private val gameDialogLive = MutableLiveData<Boolean>()

    private val adVisibleLive by lazy { MutableLiveData<Boolean>() }

    //用户信息
    private val userLive by lazy { MutableLiveData<UserEntity>() }

    private val shareInfoEvent by lazy { UnPeekLiveData<ShareInfoEntity>() }
    /**
     * getErrorLive, getErrorEvent and getShareResult all return this same object, and
     * fetchScoreAfterShare publishes share-for-points results into it.
     */
    private val errorEvent by lazy { UnPeekLiveData<BaseEntity<Any>>() }

    /**
     * The action is read when the request runs, and a null shareAction is sent as an empty string.
     * The event fires only when both the response and its data are non-null, so a missing payload
     * emits nothing.
     */
    private fun launchShareRequest() {
        launchRequest({
            val result = shareHelper.fetchShareInfo(mainListName, shareAction ?: "")
            postRequest(result) {
                it?.let {
                    it.data?.let { back ->
                        shareInfoEvent.value = back
                    }
                }
            }
        })
    }

    /**
     * 分享获取积分
     */
    fun shareForPoints(){
        // The share entry points differ only in the action string they set before the same
        // request.
        shareAction = "findWorkerList/floatIconShareForPoints"
        launchShareRequest()
    }

    /**
     * 邀请获取积分
     */
    fun inviteForPoints(){
        shareAction = "findWorkerList/floatIconInviteGainPoints"
        launchShareRequest()
    }

    //处理分享
    //1分享获积分
    fun isShareType(type: Int?) = type == 1
    //2玩游戏获积分
    fun isGameShareType(type: Int?) = type == 2
    //3邀请好友
    fun isInviteShareType(type: Int?) = type == 3

    fun getOpenSwitchStateLive(): LiveData<Boolean> = openSwitchLive

    fun getHelperVisibleLive(): LiveData<Boolean> = helperVisible

    /**
     * The base class sets loaded when onPanelTabClicked asks for class types for tab 1. Once those
     * types arrive, the notice panel opens once and the flag is cleared, so later type loads do
     * not reopen it.
     */
    override fun onClassTypesLoaded() {
        super.onClassTypesLoaded()
        if (loaded) {
            loaded = false
            noticeVisible.value = true
        }
    }

    fun getPanelVisibleLive(): LiveData<Boolean> = panelVisible

    fun getNoticeVisibleLive(): LiveData<Boolean> = noticeVisible

    fun getTopBarVisibleLive(): LiveData<Boolean> = topBarVisible

    fun getHelperLive(): LiveData<Boolean> = helperLive

    fun getAdStateLive(): LiveData<Boolean> = adVisibleLive

    fun getGameDialogLive(): LiveData<Boolean> = gameDialogLive

    fun isFirstLoadDone() = firstLoadDone

    fun setFirstLoadDone(loaded: Boolean) {
        firstLoadDone = loaded
    }

    fun isTurnTableEnabled() = turnTableEnabled

    fun setTurnTableEnabled(enabled: Boolean) {
        turnTableEnabled = enabled
    }

    /**
     * Card existence lives in findJobRepo.refreshEnabled, which refreshCardStatus writes.
     * isFindJobCardExist reads the same LiveData.
     */
    fun getFindJobCardLive(): LiveData<Boolean> = findJobRepo.refreshEnabled

    fun getUserInfoLive(): LiveData<UserEntity> = userLive

    /**
     * This returns the MutableLiveData type, so callers can write the refresh flag directly.
     */
    fun getRefreshFlagLive() = refreshLive

    fun getBannerListLive(): LiveData<List<HomeListDataEntity.BannerEntity>> = bannerLive

    fun getDialogShownLive() = dialogShownLive

    fun getPageIndexLive() = pageIndex4

    fun getTotalCountLive() = totalCount

    fun getExpandedLive(): LiveData<Boolean> = expandedLive

    fun setExpanded(isExpand: Boolean) {
        expandedLive.value = isExpand
    }

    fun getFunctionsList(): LiveData<List<FunctionEntity>> = functionsLive

    fun getSearchEnabledLive(): LiveData<Boolean> = searchEnabledLive

    fun getErrorLive(): ProtectedUnPeekLiveData<BaseEntity<Any>> = errorEvent

    fun getShareInfoLive(): ProtectedUnPeekLiveData<ShareInfoEntity> = shareInfoEvent

    fun getShareTypeLive(): LiveData<Int> = shareTypeLive

    //判断入口分享弹窗
    fun dispatchShare(
        homeShare: (() -> Unit)?,
        shareGame: (() -> Unit)?,
        normalShare: (() -> Unit)?,
    ) {
        // The config flags are checked in this order, and the first true one wins. With both
        // isAppHomeShare and isGame set, only homeShare runs. A null config or all-false flags
        // fall through to normalShare. If the chosen callback is null, nothing runs and no other
        // callback is tried.
        when {
            getCommonHelperValue().config?.isAppHomeShare == true -> homeShare?.invoke()
            getCommonHelperValue().config?.isGame == true -> shareGame?.invoke()
            getCommonHelperValue().config?.isNormalShare == true -> normalShare?.invoke()
            else -> normalShare?.invoke()
        }
    }

    fun getHomeShareAction() = homeShareAction

    fun getGameShareAction() = gameShareAction

    fun getNormalShareAction() = normalShareAction

    fun getRefreshTrigger() = refreshTrigger

    fun getLoadingLive() = loadingLive

    fun getShareProgressLive() = shareProgress

    fun getShareAction() = shareAction

    fun getWorkTypeLabel(): LiveData<String> = workTypeLabel

    fun getSortLabel(): LiveData<String> = sortLabel

    /**
     * This is true once a work type id is set by onAccountChanged or setAccount. loadPageData
     * returns at once in that case.
     */
    fun hasSearchText(): Boolean = !getWorkTypeId().isNullOrEmpty()

    /**
     * The search flag is recomputed after storing the id, so an empty or null account disables
     * search.
     */
    fun onAccountChanged(account: String) {
        setWorkTypeId(account)
        searchEnabledLive.value = hasSearchText()
    }

    /**
     * 顶部邀请
     */
    fun inviteFriends(){
        shareAction = "findWorkerList/topIconInviteFriends"
        launchShareRequest()
    }

    /**
     * 轮播图点击
     */
    fun onBannerClick(){
        shareAction = "findWorkerList/bannerClick"
        launchShareRequest()
    }

    /**
     * Panel indexes map to views as follows: 0 is the top bar, 1 the notice and 2 the panel. A
     * click on an open index hides only that view. A click on a closed index shows the clicked
     * view and hides the other two. For example, clicking index 2 while it is closed sets topBar
     * false, notice false and panel true. Index -1 from selectTab has no map entry, so all three
     * become false.
     */
    fun onPanelTabClicked(index: Int) {
        if (refreshTrigger.value == true) return
        // A missing map entry counts as closed.
        if (panelMap[index] ?: false) {
            when (index) {
                0 -> topBarVisible.value = false
                1 -> noticeVisible.value = false
                2 -> panelVisible.value = false
            }
        } else {
            // When tab 1 has no work types yet, they are refreshed first and noticeVisible is left
            // unchanged here. onClassTypesLoaded shows it once loaded is seen.
            if (getWorkTypeLiveData().value.isNullOrEmpty() && index == 1) {
                loaded = true
                ClassTypeViewModel.refreshClassTypes(this)
            } else {
                noticeVisible.value = index == 1
            }
            topBarVisible.value = index == 0
            panelVisible.value = index == 2
        }
    }

    /**
     * When signed out, the card flag is cleared only if it is currently true, which avoids a
     * redundant emission. When signed in, a null response or null data is treated as no card.
     */
    fun refreshCardStatus() {
        if (!UserDataModel.getInstance().isLoggedIn()) {
            if (findJobRepo.refreshEnabled.value == true) {
                findJobRepo.refreshEnabled.value = false
            }
            return
        }
        launchRequest({
            val result = findJobRepo.getCardStatus()
            postRequest(result) {
                findJobRepo.refreshEnabled.value =
                    it?.data?.isCardExists ?: false
            }
        }, isLoading = false)
    }

    /**
     * This writes memberFlag, which helperLive aliases, so getHelperLive observers receive the
     * result. A null response or null data becomes false.
     */
    fun fetchHelperConfig() {
        launchRequest({
            val result = workerRepo.loadMemberSetting()
            postRequest(result) {
                workerRepo.memberFlag.value =
                    it?.data?.isHaveHelper() ?: false
            }
        })
    }

    /**
     * Spent points are set to -1 for signed-out users or before thresholds are known. -1 is below
     * the default low threshold of 1, so updateIntegralState shows the default icons. In the fetch
     * path, updateIntegralState runs from complete even when parsing fails, and a non-numeric
     * integral keeps the previous value.
     */
    fun loadPageData() {
        if (hasSearchText()) return
        if (UserDataModel.getInstance().isLoggedIn()) {
            // integralLevels stays unset until fetchHomeConfig fills it, so a signed-in user
            // reaching here before the config loads takes the -1 path.
            if (integralLevels.isNotEmpty()) {
                launchRequest({
                    val result = commonUserRepo.getConsumedIntegral(UserDataModel.getInstance().userId)
                    postRequest(result) { resp ->
                        resp?.data?.integral?.toIntOrNull()?.let {
                            commonUserRepo.consumedIntegralLiveData.value = it
                        }
                    }
                }, complete = { updateIntegralState() }, isLoading = false)
            } else {
                commonUserRepo.consumedIntegralLiveData.value = -1
                updateIntegralState()
            }
        } else {
            commonUserRepo.consumedIntegralLiveData.value = -1
            updateIntegralState()
        }
    }

    fun fetchUserInfo() {
        launchRequest({
            val result = homeRepo.getPersonalInfo()
            postRequest(result) {
                it?.data?.let { userEntity ->
                    userLive.value = userEntity
                }
            }
        }, isLoading = false)
    }

    /**
     * The steps run in this order. The config is saved first because applyShareType writes the
     * type into the saved config. The thresholds are stored before loadPageData reads them, and a
     * missing value defaults to "1,2". The turntable path alone shows the loading indicator and
     * clears the stored message.
     */
    fun fetchHomeConfig(isForTurnTable: Boolean = false) {
        launchRequest({
            val result = getCommonHelperValue().fetchConfig("*")
            handleResult(result) { resp ->
                resp?.data?.let { config ->
                    getCommonHelperValue().saveConfig(config)
                    applyShareType(config.type)
                    integralLevels = config.integral_relate_icon ?: "1,2"
                    loadPageData()
                    resp?.data?.findWorkListAdOrder?.let { order ->
                        getCacheHelper().loadGroups(order)
                    }
                    if (isForTurnTable) getCommonHelperValue().clearMessage()
                    // The open-ad flag is always saved. When the new openList, with null compared
                    // as empty, differs from the stored list, an update flag is raised and the new
                    // list is stored.
                    if (config.isShowOpenAd) {
                        SharedPrefsUtil.putBoolean(
                            MvvmBaseApplication.getInstance(),
                            "Config_file",
                            "TYPE_IS_SHOW_OPEN_AD_TYPES",
                            config.isShowOpenAd
                        )
                        val userType = SharedPrefsUtil.getString(
                            MvvmBaseApplication.getInstance(),
                            "Config_file",
                            "TYPE_OPEN_AD_TYPES"
                        )
                        if ((config.openList ?: "") != userType) {
                            SharedPrefsUtil.putBoolean(
                                MvvmBaseApplication.getInstance(),
                                "Config_file",
                                "TYPE_IS_OPEN_AD_TYPES_UPDATE",
                                true
                            )
                            SharedPrefsUtil.putString(
                                MvvmBaseApplication.getInstance(),
                                "Config_file",
                                "TYPE_OPEN_AD_TYPES",
                                config.openList
                            )
                        }
                    } else {
                        SharedPrefsUtil.putBoolean(
                            MvvmBaseApplication.getInstance(),
                            "Config_file",
                            "TYPE_IS_SHOW_OPEN_AD_TYPES",
                            false
                        )
                    }
                }
            }
        }, isLoading = isForTurnTable)
    }

    /**
     * When signed in, the type is written into the config and mapped to an icon: 1 gives
     * share-for-points, 2 gives play-a-game, and any other value gives the invite icon. When
     * signed out, the config is switched to normal share, so dispatchShare then takes the normal
     * path, and the invite icon is used.
     */
    fun applyShareType(type: Int) {
        shareTypeLive.value = if (UserDataModel.getInstance().isLoggedIn()) {
            getCommonHelperValue().config?.type = type
            if (isShareType(type)) {
                R.mipmap.common_ic_float_share_to_gain_points
            } else {
                if (isGameShareType(type)) {
                    R.mipmap.common_ic_float_play_game_to_gain_points
                } else {
                    if (isInviteShareType(type)) {
                        R.mipmap.common_ic_float_invite_to_gain_points
                    } else {
                        R.mipmap.common_ic_float_invite_to_gain_points
                    }
                }
            }
        } else {
            getCommonHelperValue().config?.setNormalShareType()
            R.mipmap.common_ic_float_invite_to_gain_points
        }
    }

    /**
     * 分享得积分接口
     */
    fun fetchScoreAfterShare() {
        // The raw error-code entity is wrapped in BaseErrCodeResult to fit the BaseEntity shape.
        // Any non-null result from postRequest is published, so observers must check isOK
        // themselves.
        launchRequest({
            val result = homeRepo.shareNextIntegral()
            postRequest(BaseErrCodeResult(result)) {
                if (it != null) {
                    errorEvent.value = it
                }
            }
        })
    }

    /**
     * 条件判断
     */
    private fun updateIntegralState() {
        // A null spent-points value counts as 0.
        val integralSpent = commonUserRepo.consumedIntegralLiveData.value ?: 0
        val requestKey = UserDataModel.getInstance().userId + "_" + integralSpent
        if (requestKey == lastRequestKey) {
            return
        }
        lastRequestKey = requestKey
        // The thresholds are parsed from "low,high", and missing or non-numeric parts default to 1
        // and 2. "3,10" gives low 3 and high 10. "5" alone gives low 5, and its missing second
        // part throws, which is caught, so high is 2.
        val low = try { integralLevels.split(",")[0].toIntOrNull() ?: 1 } catch (e: Exception) { 1 }
        val high = try { integralLevels.split(",")[1].toIntOrNull() ?: 2 } catch (e: Exception) { 2 }
        when {
            // With "1,2", spent values of -1 or 0 land here: local default icons are shown and the
            // helper is hidden.
            integralSpent < low -> {
                updateFunctions(true)
                helperVisible.value = false
            }
            // This branch is reached only with spent at or above low, so it applies at or above
            // high, for example spent 5 with "1,2". On the Dcloud vest it shows local icons, the
            // helper and the banner. Otherwise it loads the server icons.
            integralSpent < low || integralSpent >= high -> {
                val isDcloudVest = AppVest.isDcloudVest()
                updateFunctions(!isDcloudVest)
                if (isDcloudVest) {
                    helperVisible.value = true
                    fetchBanner()
                }
            }
            else -> {
                // This covers low up to but not including high, for example spent 1 with "1,2".
                // The icon choice follows the vest as above, but the helper stays hidden and no
                // banner is fetched.
                val isDcloudVest = AppVest.isDcloudVest()
                updateFunctions(!isDcloudVest)
                helperVisible.value = false
            }
        }
    }

    /**
     * 获取轮播图
     */
    private fun fetchBanner() {
        // A null banner_newest leaves the previous banners in place.
        launchRequest({
            val result = homeRepo.getHomeList("", "")
            handleResult(result) {
                it?.banner_newest?.let { bannerList ->
                    bannerLive.value = bannerList
                }
            }
        }, isLoading = false)
    }

    /**
     * With true, a fixed local list is used: ten entries on the Gdzh vest and five otherwise. With
     * false, the server icons are requested, and a null payload keeps the previous list.
     */
    private fun updateFunctions(isDefault: Boolean) {
        if (isDefault) {
            functionsLive.value = if (AppVest.isGdzhVest()) {
                listOf(
                    FunctionEntity(desc = "建筑招工", url = "go_jzzg", iconResId = R.mipmap.worknew_ic_go_jzzg_gdzh),
                    FunctionEntity(desc = "记工记账", url = "go_jgjz", iconResId = R.mipmap.worknew_ic_go_jgjz_gdzh),
                    FunctionEntity(desc = "装修招工", url = "go_zxzg", iconResId = R.mipmap.worknew_ic_go_zxzg_gdzh),
                    FunctionEntity(desc = "机械租赁", url = "go_jxzl", iconResId = R.mipmap.worknew_ic_go_jxzl_gdzh),
                    FunctionEntity(desc = "焊工招聘", url = "go_hgzp", iconResId = R.mipmap.worknew_ic_go_hgzp_gdzh),
                    FunctionEntity(desc = "邀请好友", url = "go_yqhy", iconResId = R.mipmap.worknew_ic_go_yqhy_gdzh),
                    FunctionEntity(desc = "司机招聘", url = "go_sjzp", iconResId = R.mipmap.worknew_ic_go_sjzp_gdzh),
                    FunctionEntity(desc = "招标采购", url = "go_zbcg", iconResId = R.mipmap.worknew_ic_go_zbcg_gdzh),
                    FunctionEntity(desc = "工厂招工", url = "go_gczg", iconResId = R.mipmap.worknew_ic_go_gczg_gdzh),
                    FunctionEntity(desc = "防骗指南", url = "go_fpzn", iconResId = R.mipmap.worknew_ic_go_fpzn_gdzh),
                )
            } else {
                listOf(
                    FunctionEntity(desc = "建筑招工", url = "go_jzzg", iconResId = R.mipmap.worknew_ic_go_jzzg),
                    FunctionEntity(desc = "装修招工", url = "go_zxzg", iconResId = R.mipmap.worknew_ic_go_zxzg),
                    FunctionEntity(desc = "焊工招聘", url = "go_hgzp", iconResId = R.mipmap.worknew_ic_go_hgzp),
                    FunctionEntity(desc = "司机招聘", url = "go_sjzp", iconResId = R.mipmap.worknew_ic_go_sjzp),
                    FunctionEntity(desc = "工厂招工", url = "go_gczg", iconResId = R.mipmap.worknew_ic_go_gczg),
                )
            }
        } else {
            launchRequest({
                val result = homeRepo.getIcons()
                postRequest(result) {
                    it?.data?.let {
                        functionsLive.value = it
                    }
                }
            }, isLoading = false)
        }
    }

    // ---- members the list screen (FindWorkerListFragment) and its layout read ----

    private val configViewModel = AppConfigViewModel()
    /**
     * setAccount sets this, and any non-empty value marks the boss home.
     */
    private var source: String? = null
    private var restored = false
    private var serverTime: String? = null
    private var lastId: String = ""
    /**
     * setAreaType also passes the area type to setMaxDistance.
     */
    private var areaType: Int = 1
    private var jobListType: JobListType? = null
    private var popConfig: PopFrequencyConfig? = null
    private var payTipShown = false
    private var onManageWorkType: (() -> Unit)? = null
    private val appBarExpanded = MutableLiveData(true)
    private val switchEnable = MutableLiveData(false)
    private val titleCollapsed = MutableLiveData(false)
    private val showSwitchWork = MutableLiveData(false)
    private val showGuide = MutableLiveData<Boolean>()
    private val floatOffset = MutableLiveData(0f)
    private val statusBarHeight = MutableLiveData(0f)
    private val showFilter = MutableLiveData(false)
    private val isResumed = MutableLiveData(false)
    private val showNewCount = MutableLiveData(false)
    private val newCountText = MutableLiveData("")
    private val selectedTab = MutableLiveData(-1)
    private val locationLive = MutableLiveData<LocationPoint>()
    private val classTypeChanged = MutableLiveData<Boolean>()
    private val loginTip = MutableLiveData<String>()
    private val jumpToRelease = MutableLiveData<Boolean>()
    private val tipEvent by lazy { UnPeekLiveData<String>() }

    /**
     * 是否已有找活名片
     */
    val isFindJobCardExist: LiveData<Boolean> get() = getFindJobCardLive()

    fun getConfigViewModel() = configViewModel

    fun getAdInfo() = getCacheHelper()

    fun getSource(): String? = source

    /**
     * The special lists (SpecialFindWorkerListActivity) pass their type as "account": it filters
     * the request and marks the boss home page.
     */
    fun setAccount(account: String?) {
        source = account
        setWorkTypeId(account)
    }

    fun isBossHome(): Boolean = !source.isNullOrEmpty()

    /**
     * Each call returns a new LiveData holding isBossHome at that moment. A later setAccount does
     * not update objects returned earlier.
     */
    fun getIsAdvanceSearchOpen(): LiveData<Boolean> = MutableLiveData(isBossHome())

    fun getIdentityKey(): String = getWorkTypeKey()

    fun setRestored(restored: Boolean) {
        this.restored = restored
    }

    fun setServerTime(time: String?) {
        serverTime = time
    }

    fun setLastId(id: String?) {
        lastId = id ?: ""
    }

    fun setBeforeRefresh(callback: () -> Unit) = setRefreshCallback(callback)

    fun setAreaType(type: Int) {
        areaType = type
        setMaxDistance(type)
    }

    fun setArea(area: AreaHaveZone) = selectArea(area)

    // setWorkTypes only sets the types and their label: its callers refresh the list themselves (applyFilters, the
    // boss home, resetFilter), or the area's first emission does; a picked list (onListChanged) saves and reloads
    private var settingWorkTypes = false

    /**
     * The flag is raised only while selectList runs, so an onListSelected call triggered inside it
     * updates the label without the base save-and-reload.
     */
    fun setWorkTypes(types: List<ListPickData>) {
        settingWorkTypes = true
        selectList(types)
        settingWorkTypes = false
    }

    /**
     * Unlike setWorkTypes, this lambda calls selectList without the flag, so the base handling
     * runs in full.
     */
    fun getOnWorkTypeChanged(): (List<ListPickData>) -> Unit = { selectList(it) }

    fun setJobListType(type: JobListType?) {
        jobListType = type
    }

    fun refreshList() = resetAndReload()

    fun refreshData() = refreshList()

    /**
     * Types are cleared without a reload, and the single refreshList then reloads once.
     */
    fun resetFilter() {
        setWorkTypes(emptyList())
        refreshList()
    }

    /**
     * A negative index hides the filter and, through onPanelTabClicked, closes all three panels.
     */
    fun selectTab(index: Int) {
        selectedTab.value = index
        showFilter.value = index >= 0
        onPanelTabClicked(index)
    }

    fun getListData(): LiveData<List<FindWorkerListEntity>> = getFilteredListLive()

    fun getListResponse(): LiveData<FindWorkListRspEntity> = getFirstPageLive()

    fun getShowNewCount(): MutableLiveData<Boolean> = showNewCount

    fun getNewCountText(): MutableLiveData<String> = newCountText

    fun requestRecruitCount() = selectNewMsg()

    fun setAppBarExpanded(expanded: Boolean) {
        appBarExpanded.value = expanded
    }

    fun getIsExpand(): LiveData<Boolean> = appBarExpanded

    fun getSwitchEnable(): LiveData<Boolean> = switchEnable

    fun setTitleCollapsed(collapsed: Boolean) {
        titleCollapsed.value = collapsed
    }

    fun setShowSwitchWork(show: Boolean) {
        showSwitchWork.value = show
    }

    /**
     * This stays true only until setShowGuide is called with any value, including false.
     */
    fun needShowGuide(): Boolean = showGuide.value == null

    fun setShowGuide(show: Boolean) {
        showGuide.value = show
    }

    fun getIsScrolling(): MutableLiveData<Boolean> = isScrolling

    fun getFloatOffset(): LiveData<Float> = floatOffset

    fun setFloatOffset(offset: Float) {
        floatOffset.value = offset
    }

    fun getStatusBarHeight(): MutableLiveData<Float> = statusBarHeight

    fun getShowFilter(): MutableLiveData<Boolean> = showFilter

    fun getIsResumed(): MutableLiveData<Boolean> = isResumed

    fun setLocation(point: LocationPoint) {
        locationLive.value = point
    }

    fun getLocationChanged(): LiveData<LocationPoint> = locationLive

    fun getClassTypeChanged(): LiveData<Boolean> = classTypeChanged

    fun getLoginTip(): LiveData<String> = loginTip

    fun getJumpToRelease(): LiveData<Boolean> = jumpToRelease

    fun setOnManageWorkType(action: () -> Unit) {
        onManageWorkType = action
    }

    fun getOnModifyWorkClick(): (() -> Unit)? = onManageWorkType

    fun getUserInfo(): LiveData<UserEntity> = getUserInfoLive()

    fun requestUserInfo() = fetchUserInfo()

    /** On resume: a signed-in member's info is fetched again; signed out there is no one to refresh. */
    fun refreshUser() {
        // When signed out, nothing is fetched.
        if (UserDataModel.getInstance().isLoggedIn()) fetchUserInfo()
    }

    fun refreshMember() = fetchHelperConfig()

    fun requestConfig() = fetchHomeConfig()

    /**
     * The release / top prompt data; its arrival opens the startup latch's last count.
     */
    fun requestPopData() = queryPopRelease()

    fun getPopData(): ProtectedUnPeekLiveData<PopToRefreshAndRelease> = getReleaseLive()

    fun getPopInfo(): PopToRefreshAndRelease? = getPopRelease()

    fun getShowPopEvent(): ProtectedUnPeekLiveData<PopToRefreshAndRelease> = getReleaseRefreshLive()

    fun getPopConfig(): PopFrequencyConfig? = popConfig

    fun setPopConfig(config: PopFrequencyConfig?) {
        popConfig = config
    }

    fun isPayTipShown(): Boolean = payTipShown

    /**
     * This returns the same flag as isPayTipShown.
     */
    fun isPayTipShowing(): Boolean = payTipShown

    fun setPayTipShown(shown: Boolean) {
        payTipShown = shown
    }

    fun getTipEvent(): ProtectedUnPeekLiveData<String> = tipEvent

    fun getErrorEvent(): ProtectedUnPeekLiveData<BaseEntity<Any>> = errorEvent

    fun getRefreshEvent() = getRefreshLive()

    fun getMyFindJobList(): LiveData<List<FindWorkerListEntity>> = getMyReleaseLive()

    fun getShareInfo(): ProtectedUnPeekLiveData<ShareInfoEntity> = shareInfoEvent

    fun getShareResult(): ProtectedUnPeekLiveData<BaseEntity<Any>> = errorEvent

    /**
     * The game entry of the share success dialog shows only for the play-a-game share type.
     */
    fun isHideGame(turntableType: Int?): Boolean = !isGameShareType(turntableType)

    /**
     * Both card helpers run the same refreshCardStatus.
     */
    fun loadFindJobCard() = refreshCardStatus()

    fun checkFindJobCard() = refreshCardStatus()

    fun getCardStatus(): LiveData<CardStatusInfo> = getCardStatusLive()

    fun queryCardStatus(callback: (CardStatusInfo?) -> Unit) = checkResumeStatus(callback)

    /**
     * 发布: a card that exists opens the card, no card opens its creation, an unknown state the
     * release page.
     */
    fun checkResumeStatus(hasCard: () -> Unit, unknown: () -> Unit, noCard: () -> Unit) {
        // Exactly one callback runs. A null response or null data goes to unknown, and an existing
        // card goes to hasCard.
        launchRequest({
            val result = findJobRepo.getCardStatus()
            postRequest(result) {
                val data = it?.data
                when {
                    data == null -> unknown()
                    data.isCardExists -> hasCard()
                    else -> noCard()
                }
            }
        }, isLoading = false)
    }

    fun toResume() = WorkRouter.toMyFindJobList(false)

    fun toReleaseFindJob(fromPublish: Boolean) = WorkRouter.toReleaseFindJob()

    fun toCreateResume() = WorkRouter.toReleaseFindJob()

    fun releaseFindJob() = WorkRouter.toReleaseFindJob()

    /**
     * 搜索: the keyword page in job-post mode (ROUTER_KEY_DATA 0).
     */
    fun toSearchPage() {
        ARouter.getInstance().build("/worknew/SearchKeyInfoActivity")
            .withInt("ROUTER_KEY_DATA", 0)
            .navigation()
    }

    /**
     * While the page is away, new posts are polled at the configured interval.
     */
    fun saveBrowseTime() = startJob()

    /**
     * This stops the polling job that saveBrowseTime started.
     */
    fun releaseTimer() = stopJob()
}

/**
 * Adapts an error-code entity to BaseEntity so postRequest can handle it. isOK is true if either
 * ok flag is set. The data is always an empty string, so consumers rely on the code and the
 * message.
 */
class BaseErrCodeResult(
    private val baseErrCode: BaseErrCodeEntity
) : BaseEntity<Any> {

    override fun getCode(): String = baseErrCode.errcode

    override fun getMsg(): String = baseErrCode.errMessage

    override fun isOK() = baseErrCode.isOk || baseErrCode.isOk2

    override fun getData(): Any = ""
}
