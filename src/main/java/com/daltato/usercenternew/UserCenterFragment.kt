/*
 * Drives the member-centre tab: a collapsible header with profile, scores, collection count, an ad
 * banner and two job/resume management banners, above a RecyclerView of two function plates. Click
 * handlers check login first in many cases and then route to other screens or start view-model
 * requests. The LiveData observers registered in onViewBound take those results and fill the
 * header, badges, banners and update button, and they clear the loading indicator that the
 * handlers turned on. onResume starts the loads and refreshes the login-dependent views. Observers
 * in onViewCreated add or remove entries in the plate at adapter index 1, finding them by display
 * name, so those names act as keys.
 */
package com.daltato.usercenternew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.base.base.BaseAppFragment
import com.base.model.entity.AdBannerEntity
import com.daltato.common.entity.UserEntity
import com.base.util.IntentBuilder
import com.base.util.Md5Utils
import com.base.util.StatusBarUtils
import com.base.util.dialog.CommonDialog
import com.daltato.utils.json.JsonUtils
import com.base.util.track.Tracker
import com.base.util.system.ScreenTool
import com.base.viewmodel.AppConfigViewModel
import com.base.viewmodel.CoreUserViewModel
import com.base.viewmodel.RecordStatisticsViewModel
import com.base.widget.recyclerview.ScrollControlLinerLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.norretor.h5.sdk.NorreTorConfig
import com.norretor.h5.sdk.NorreTorSDK
import com.luck.picture.lib.rxbus2.RxBus
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.common.CommonData
import com.daltato.common.UpdateDialogFragment
import com.daltato.common.UserManager
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.entity.FindJobCardStatusInfo
import com.daltato.common.entity.OriginalMessage
import com.daltato.common.entity.VersionInfoEntity
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.router2.UriRouter
import com.daltato.common.share.ShareDialogFragment
import com.daltato.common.share.ShareViewModel
import com.daltato.router.core.common.NovelNavigator
import com.daltato.router.core.game.GameNavigator
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.router.mac.MacIsLoginService
import com.daltato.router.router.usercenter.JGGameInitService
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.usercenter.R
import com.daltato.usercenter.adapter.UserCenterFunctionsAdapter
import com.daltato.usercenter.feedback.FeedBackListFragment
import com.daltato.usercenter.feedback.FeedbackFillFragment
import com.daltato.usercenter.model.entity.UserCenterFunctionEntity
import com.daltato.usercenter.LoginDialogListener
import com.daltato.usercenter.UserCenterFunctionClickHandler
import com.daltato.router.home.HomeFragmentRouter
import com.daltato.usercenter.model.entity.UserCenterPlateEntity
import com.daltato.usercenter.modifyselfdata.ModifySelfDataFragment
import com.daltato.usercenter.score.GetScoreFragment
import com.daltato.usercenter.score.RechargeScoreFragmentOld
import com.daltato.usercenter.score.ScoreLogActivity
import com.daltato.usercenter.score.ScoreSourceFragmentOld
import com.daltato.usercenter.SettingFragment
import com.daltato.usercenter.viewmodel.LookNovelViewModel
import com.daltato.usercenter.viewmodel.SettingViewModel
import com.daltato.usercenter.viewmodel.UserCenterViewModel
import com.daltato.utils.image.ImageLoader
import com.daltato.utils.LogUtils
import com.daltato.utils.text.TextHelper
import com.daltato.widget.extend.onClick
import com.daltato.widget.listener.AppBarStateChangeListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.usercenter_fragment_user_center_v3.*
import org.greenrobot.eventbus.EventBus
import app.route.FragmentRouter
import app.route.ServiceRouter
import app.route.cache.KeyedValue
import router.work.FindJobReleaseRouter
import router.work.ReleaseResultRouter

/**
 * The nullable fields userEntity, bannerEntity, jobBannerTag, resumeBannerTag and updateDialog are
 * filled by observers and read by click handlers. If a tap comes before the matching data has
 * loaded, the handler sees null and either does nothing or takes a default branch.
 */
class UserCenterFragment : BaseAppFragment() {

    /**
     * 用户中心viewModel
     */
    private val userCenterViewModel: UserCenterViewModel = UserCenterViewModel()

    /**
     * 分享viewModel
     */
    private val shareViewModel: ShareViewModel = ShareViewModel()

    /**
     * Only fetchQuickRelease is called on it here. Its quickReleaseInfo observer in onViewBound is
     * the single place that opens the quick-release screen, for every caller.
     */
    private val coreUserViewModel: CoreUserViewModel = CoreUserViewModel()

    /**
     * 设置页viewModel
     */
    private val settingViewModel: SettingViewModel = SettingViewModel()

    /**
     * Created on first access. onViewCreated observes its LiveData before onResume calls
     * loadNovelSwitch, so the instance normally exists before any load starts.
     */
    private val lookNovelViewModel by lazy {
        LookNovelViewModel()
    }

    /**
     * 用户实体类
     */
    private var userEntity: UserEntity? = null

    /**
     * 广告位实体类
     */
    private var bannerEntity: AdBannerEntity? = null

    /**
     * 找工用管理标签
     */
    private var jobBannerTag: String? = null

    /**
     * 找活管理标签
     */
    private var resumeBannerTag: String? = null

    /**
     * 功能列表adapter
     */
    private val functionsAdapter = UserCenterFunctionsAdapter()

    /**
     * 更新弹框
     */
    private var updateDialog: UpdateDialogFragment? = null

    /**
     * Checks the banner in a fixed order: login requirement, web flag, share flag, the exact key
     * "go_mac", then substring matches on self_url for the turntable, the share game and the
     * find-job home fragment, and finally UriRouter. The first match wins. For example, a banner
     * flagged both isWeb and isShare only opens the web page. When login is required and the user
     * is logged out, checkLogin has already opened the login screen, so the method simply returns.
     */
    private fun handleBannerEntity(entity: AdBannerEntity) {
        val isNeedLogin = entity.isNeedLogin()
        if (isNeedLogin && !checkLogin()) {
            //未登录
            return
        }
        if (entity.isWeb) {
            //webView
            BaseWebViewActivity.start(getBaseActivity(), entity.web_url)
        } else if (entity.isShare) {
            //分享
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginNavigator.openByCode(
                    getBaseActivity(),
                    -1
                )
            } else {
                // The loading indicator stays on until the shareInfo observer in onViewBound
                // clears it and shows the share dialog. sharePage is assigned before
                // fetchShareData is called.
                setLoading(true)
                shareViewModel.sharePage = "userCenter"
                shareViewModel.fetchShareData()
            }
        } else if (TextUtils.equals(entity.self_url, "go_mac")) {
            //未登录跳转登录
            Tracker.instance.track("112")
            if (!UserManager.getInstance().isLoggedIn()) {
                LoginNavigator.openByCode(
                    getBaseActivity(),
                    6
                )
            } else {
                // The service lookup can return null. In that case, and when the machine service
                // reports logged out, control falls through to the login screen opened below with
                // code 6.
                val isLoginService = ServiceRouter.getService(MacIsLoginService::class.java)
                if (isLoginService != null) {
                    if (isLoginService.isLoggedIn()) {
                        //把fragment 获取出来
                        val mainFragment = ARouter.getInstance().build("/machine/MacInfoListFragment")
                            .navigation() as? Fragment
                        // The routed instance is used only for its class, which
                        // startFragmentActivity opens in a new activity. If the route does not
                        // resolve to a Fragment, nothing opens, but the return below still skips
                        // the login screen.
                        if (mainFragment != null) {
                            IntentBuilder.create().startFragmentActivity(
                                getActivity(), false,
                                mainFragment.javaClass
                            )
                        }
                        // Leaving here prevents the fallback login call below from also running
                        // after the machine list has opened.
                        return
                    }
                }
                LoginNavigator.openByCode(
                    getBaseActivity(),
                    6
                )
            }
        } else if (TextHelper.isOneContainedInOther(
                "/game/turntable",
                entity.self_url
            )
        ) {
            if (UserManager.getInstance().isLoggedIn()) {
                setLoading(true)
                // The turntable opens only inside the config callback, after the "is_formal"
                // config has been fetched and the loading indicator cleared.
                AppConfigViewModel().fetchConfig("is_formal") {
                    setLoading(false)
                    GameNavigator.openTurntable(getBaseActivity())
                }
            } else {
                LoginNavigator.openByCode(
                    getBaseActivity(),
                    -1
                )
            }
        } else if (TextHelper.isOneContainedInOther(
                "/game/share",
                entity.self_url
            )
        ) {
            if (UserManager.getInstance().isLoggedIn()) {
                GameNavigator.openShare(getBaseActivity())
            } else {
                LoginNavigator.openByCode(
                    getBaseActivity(),
                    9
                )
            }
        } else if (TextHelper.isOneContainedInOther(
                "com.daltato.work.findjob.editinfo.MyFindJobHomeFragment",
                entity.self_url
            )
        ) {
            //进入找活名片选项卡
            openFindJobPage()
        } else {
            // This is the fallback for any self_url not matched above. The current login state is
            // passed so UriRouter can decide itself how to handle logged-out users.
            UriRouter.openUri(getBaseActivity(), entity.self_url, UserManager.getInstance().isLoggedIn())
        }
    }

    /**
     * 检查是否登录
     */
    private fun checkLogin(nextOpenType: Int? = -1): Boolean {
        val isLogin = UserManager.getInstance().isLoggedIn()
        if (!isLogin) {
            LoginNavigator.openByCode(getBaseActivity(), nextOpenType)
        }
        return isLogin
    }

    /**
     * Relies on the synthetic view references, so it must run after the layout is inflated.
     * onViewCreated calls it after initRecyclerView.
     */
    private fun initClickListeners() {
        //客服
        this.llUserCenterLeftTop.onClick {
            // The top-left area acts as the customer-service button only while ivKf1 is visible,
            // which is the expanded header state. In the collapsed state the app-bar listener
            // shows ivKf2, and ivKf2 handles the tap instead.
            if (this@UserCenterFragment.ivKf1.getVisibility() != View.VISIBLE) {
                return@onClick
            }
            UserCenterRouter.openCustomerServer(getBaseActivity())
        }
        this.ivKf2.onClick {
            UserCenterRouter.openCustomerServer(getBaseActivity())
        }

        //下载最新版本
        this.clDownload.onClick {
            // fragmentManager is null while detached. updateDialog stays null until the message
            // observer finds an available update, so before that the tap does nothing.
            val fragmentManager = fragmentManager ?: return@onClick
            updateDialog?.showDialog(fragmentManager)
        }

        //系统通知
        this.llNotice.onClick {
            Tracker.instance.track("1122")
            if (!checkLogin()) {
                return@onClick
            }
            UserCenterRouter.openServerMessage(getBaseActivity())
        }

        //布局滑动
        this.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Collapsed gives a white bar titled 会员中心 with ivKf2. Expanded restores a transparent
            // bar with ivKf1 and calls dragScroll.reset(true). Every other state calls
            // reset(false) and leaves the title and icons as they were.
            override fun onStateChanged(
                appBarLayout: AppBarLayout,
                state: AppBarStateChangeListener.State
            ) {
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    this@UserCenterFragment.tvTitle.setText("会员中心")
                    this@UserCenterFragment.ivKf1.setVisibility(View.GONE)
                    this@UserCenterFragment.ivKf2.setVisibility(View.VISIBLE)
                    this@UserCenterFragment.llUserCenterTop.setBackgroundColor(Color.WHITE)
                } else if (state == AppBarStateChangeListener.State.EXPANDED) {
                    //恢复初始值
                    this@UserCenterFragment.dragScroll.reset(true)
                    this@UserCenterFragment.tvTitle.setText("联系客服")
                    this@UserCenterFragment.ivKf1.setVisibility(View.VISIBLE)
                    this@UserCenterFragment.ivKf2.setVisibility(View.GONE)
                    this@UserCenterFragment.llUserCenterTop.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    this@UserCenterFragment.dragScroll.reset(false)
                }
            }
        })

        //点击查看用户信息
        this.llUserCenterInfo.onClick {
            Tracker.instance.track("1123")
            if (!checkLogin()) {
                return@onClick
            }
            // userEntity is null until the first user-info emission, so a tap before then opens
            // nothing.
            var entity = userEntity
            if (entity != null) {
                IntentBuilder.create().putExtra("KEY_DATA", entity)
                    .startFragment(
                        getBaseActivity(),
                        ModifySelfDataFragment::class.java
                    )
            }
        }

        //点击正式分
        this.llUserCenterFormalScore.onClick {
            Tracker.instance.track("1124")
            if (!checkLogin()) {
                return@onClick
            }

            //查看正式分
            ScoreLogActivity.start(
                getBaseActivity(),
                type = "official"
            )
        }

        //点击体验分
        this.llUserCenterTempScore.onClick {
            Tracker.instance.track("1125")
            if (!checkLogin()) {
                return@onClick
            }
            //跳转到体验分
            ScoreSourceFragmentOld.start(getBaseActivity(), "temp")
        }

        //点击我的收藏
        this.llUserCenterMyCollect.onClick {
            Tracker.instance.track("1138")
            if (!checkLogin()) {
                return@onClick
            }
            //跳转到我的收藏
            val entity = userEntity ?: return@onClick
            // Gives 1 only when there are no job collections but at least one resume collection;
            // otherwise it gives 0, with null counts read as 0. For example, job 0 and resume 3
            // gives 1, job 2 and resume 5 gives 0, and job 0 and resume 0 gives 0.
            val tipType =
                if ((entity.job_collect_count ?: 0) > 0 || (entity.resume_collect_count ?: 0) <= 0) 0 else 1
            ARouter.getInstance().build("/work/MyCollectActivity")
                .withInt("KEY_DATA", tipType)
                .navigation()
        }
        //点击banner
        this.ivUserCenterBanner.onClick {
            // showBanners sets bannerEntity, and leaves it null when no banner is open, so a tap
            // on the hidden image does nothing.
            val entity = bannerEntity ?: return@onClick
            handleBannerEntity(entity)
        }

        //我的招工
        this.ivUserCenterMyWorkBanner1.onClick {
            if (!checkLogin()) {
                return@onClick
            }
            // Before user data arrives, the tag is null and becomes "". handleBannerKey then takes
            // its default branch, which opens the recruit release page.
            handleBannerKey(true, jobBannerTag ?: "")
        }

        //我的招活
        this.ivUserCenterMyWorkBanner2.onClick {
            if (!checkLogin()) {
                return@onClick
            }
            // A null tag becomes "", which goes to the default resume branch,
            // openFindJobPage(true).
            handleBannerKey(false, resumeBannerTag ?: "")
        }

        //我要招工
        this.clUserCenterMyFindWorker.onClick {
            Tracker.instance.track("1126")
            if (!checkLogin()) {
                return@onClick
            }
            ReleaseResultRouter.openPublishRecruit()
        }

        //谁看过我
        this.clUserCenterMyFindWorkerCheck.onClick {
            if (!checkLogin()) {
                return@onClick
            }
            ReleaseResultRouter.openMyRecruitList(getBaseActivity())
            RecordStatisticsViewModel.getViewModel().requestType("8")
        }

        //我要找活
        this.clUserCenterMyFindJob.onClick {
            Tracker.instance.track("1127")
            // This statistic is recorded before the login check, so logged-out taps are counted
            // too. Login is then opened with code 4.
            RecordStatisticsViewModel.getViewModel().requestType("10")
            if (!checkLogin(4)) {
                return@onClick
            }
            openFindJobPage()
        }

        //谁看过我
        this.clUserCenterMyFindJobCheck.onClick {
            if (!checkLogin()) {
                return@onClick
            }
            RecordStatisticsViewModel.getViewModel().requestType("10")
            //是否存在找活名片,不存在先创建
            val entity = userCenterViewModel.getJobCardStatusLiveDataForRead().value
            if (entity is FindJobCardStatusInfo && !entity.isHasResume) {
                CommonDialog.Builder(
                    getBaseActivity(),
                    content = "\n你还未发布找活名片",
                    contentColor = Color.parseColor("#868686"),
                    positiveText = "去发布",
                    positiveColor = ContextCompat.getColor(
                        getBaseActivity(),
                        R.color.colorPrimary
                    ),
                    negativeText = "取消"
                )
                    .setPositiveClickListener(object : CommonDialog.PositiveClickListener {
                        override fun onClick() {
                            setLoading(true)
                            // Leads, through the quickReleaseInfo observer, to the quick-release
                            // screen. That observer also clears this loading state.
                            coreUserViewModel.fetchQuickRelease()
                        }
                    })
                    .setNegativeClickListener(object : CommonDialog.NegativeClickListener {
                        // The cancel listener does nothing beyond what CommonDialog itself does
                        // when a button is pressed.
                        override fun onClick() {
                        }
                    })
                    .build().showDialog(
                        getBaseActivity().getSupportFragmentManager()
                    )
            } else {
                FragmentRouter.openFragment(
                    getBaseActivity(), "/work/FindJobFragment"
                )
            }
        }
    }

    /**
     * The top bar is padded by the status-bar height so its content sits below the status bar.
     * dragScroll may be dragged at most 20dp, converted to pixels.
     */
    private fun initTopLayout() {
        //设置padding
        this.llUserCenterTop.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
        dragScroll.setMaxDragOffsetPx(ScreenTool.dip2px(20f))
    }

    /**
     * 回滚到顶部
     */
    private val eventViewModelLazy by lazy {
        // Application-scoped rather than fragment-scoped, so a scroll-top event posted from
        // another screen reaches this tab. It is created on first use in observeScrollTop.
        getApplicationViewModel(EventViewModel::class.java) as EventViewModel
    }

    /**
     * Registered from onViewCreated with the fragment itself as lifecycle owner.
     */
    private fun observeScrollTop() {
        eventViewModelLazy.getScrollTopEvent()
            .observeEvent(this, Observer<Int> { type ->
                if (UserManager.isTypeTwoOrThreeCompat(type)) {
                    // Only scroll-top events whose type passes isTypeTwoOrThreeCompat scroll the
                    // tab back to the top (the list lies in dragScroll and does not scroll itself).
                    dragScroll.scrollTo(0, 0)
                }
            })
    }

    /**
     * Builds the two plates in a fixed order. 常用功能 becomes adapter item 0 and 其他功能 becomes item 1.
     * Other code refreshes item 1 by index and finds entries by their names, so reordering plates
     * or renaming entries breaks the message badge and the entries that are added at runtime.
     */
    private fun initRecyclerView() {
        rvUserCenter.layoutManager = ScrollControlLinerLayoutManager(getBaseActivity())
        rvUserCenter.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(getBaseActivity()).j(0)
                .n(ScreenTool.dip2px(9f)).showLastDivider().build()
        )
        // Without an item animator, whole-plate notifyItemChanged calls redraw without the default
        // change animation. Nested scrolling is off so the outer scrolling container handles the
        // scroll.
        rvUserCenter.setItemAnimator(null)
        rvUserCenter.setNestedScrollingEnabled(false)
        // The adapter is bound before its data is set. setDataDirect at the end of this method
        // supplies the plates.
        functionsAdapter.bindToRecyclerView(rvUserCenter)
        val tempScoreData: MutableList<UserCenterFunctionEntity> = java.util.ArrayList()
        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_score_recharge, name = "积分充值",
            onClickAction = {
                IntentBuilder.create().startFragment(
                    getBaseActivity(),
                    RechargeScoreFragmentOld::class.java
                )
            }
        ))

        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_score, name = "获取积分",
            onClickAction = {
                Tracker.instance.track("1130")
                //跳转到得分列表
                IntentBuilder.create().startFragment(
                    getBaseActivity(),
                    GetScoreFragment::class.java
                )
            }
        ))

        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_score_log, name = "积分记录",
            onClickAction = {
                Tracker.instance.track("1242")
                ScoreLogActivity.start(
                    getBaseActivity()
                )
            }
        ))

        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_invited, name = "邀请工友",
            onClickAction = {
                Tracker.instance.track("1131")
                setLoading(true)
                shareViewModel.sharePage = "userCenter"
                shareViewModel.fetchShareData()
            }
        ))

        // The only entry in this list without a tracking call. It opens the second-hand home
        // through the router factory, whatever the login state.
        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_deal, name = "二手交易",
            onClickAction = { HomeFragmentRouter.FACTORY.openSecondExchangeHome() }
        ))

        //工友查询
        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_real_check, name = "工友查询",
            onClickAction = {
                Tracker.instance.track("1243")
                if (UserManager.getInstance().isLoggedIn()) {
                    //跳转页面
                    UserCenterRouter.openWorkerQuery()
                } else {
                    LoginNavigator.openByCode(getBaseActivity(), 3)
                }
            }
        ))

        // The message observer finds this entry by the exact name 我的消息 and writes the unread count
        // into its numCount.
        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_message, name = "我的消息",
            onClickAction = {
                Tracker.instance.track("1129")
                UserCenterRouter.openServerMessage(getBaseActivity())
            }
        ))

        //实名认证
        tempScoreData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_real_name, name = "实名认证",
            onClickAction = {
                Tracker.instance.track("1134")
                UserCenterRouter.openRealName(requireActivity())
            }
        ))


        // Holds the second plate. Entries added at runtime by the config, gift and novel observers
        // join this list after it becomes adapter item 1.
        val tempShareData: MutableList<UserCenterFunctionEntity> = java.util.ArrayList()
        tempShareData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_help, name = "意见反馈",
            onClickAction = {
                Tracker.instance.track("1141")
                if (!UserManager.getInstance().isLoggedIn()) {
                    // Logged-out users go to openLoginHome here, not openByCode as in most other
                    // handlers.
                    LoginNavigator.openLoginHome(getBaseActivity(), null)
                } else {
                    setLoading(true)
                    //检查是否可以提交反馈
                    userCenterViewModel.loadFeedBackStatus { feedBackStatusInfo ->
                        setLoading(false)
                        // The callback clears loading first. When the list flag is true, the list
                        // opens even if the post flag is also true. A null status, or one with
                        // neither flag, opens nothing.
                        if (feedBackStatusInfo?.isGoFeedBackList() == true) {
                            //跳转进入列表界面
                            FeedBackListFragment.start(getBaseActivity())
                        } else if (feedBackStatusInfo?.isGoPostFeedBack() == true) {
                            //创建新的反馈信息
                            FeedbackFillFragment.start(getBaseActivity())
                        }
                    }
                }
            }
        ))

        tempShareData.add(UserCenterFunctionEntity(
            R.mipmap.user_center_ic_setting, name = "系统设置",
            onClickAction = {
                Tracker.instance.track("1139")
                IntentBuilder.create()
                    .startFragment(getBaseActivity(), SettingFragment::class.java)
            }
        ))

        // The plate titles are display text only. Code finds the plates by adapter index, not by
        // title.
        val entity1 = UserCenterPlateEntity("常用功能")
        entity1.functions.addAll(tempScoreData)
        val entity2 = UserCenterPlateEntity("其他功能")
        entity2.functions.addAll(tempShareData)

        // Replaces the whole adapter data with exactly these two plates.
        this.functionsAdapter.setDataDirect(listOf(entity1, entity2))
    }

    /**
     * 处理管理key
     */
    private fun handleBannerKey(isJob: Boolean, key: String) {
        if (isJob) {
            //找工用
            if (TextUtils.equals(key, "to_resume_list")) {

            } else if (TextUtils.equals(key, "to_top")) {
                ReleaseResultRouter.openRecruitTop()
                //记录置顶
                RecordStatisticsViewModel.getViewModel().requestType("2")
            } else if (TextUtils.equals(key, "to_add")) {
                ReleaseResultRouter.openReleaseRecruit(getBaseActivity())
                //记录发布
                RecordStatisticsViewModel.getViewModel().requestType("0")

            } else {
                //我要招工
                ReleaseResultRouter.openReleaseRecruit(getBaseActivity())
            }
        } else {
            //找活用
            if (TextUtils.equals(key, "to_edit") || TextUtils.equals(key, "to_edit_top")) {
                openFindJobPage(true)
            } else if (TextUtils.equals(key, "to_add")) {
                setLoading(true)
                coreUserViewModel.fetchQuickRelease()
            } else if (TextUtils.equals(key, "to_top")) {
                setLoading(true)
                // The result arrives in the getResumeTopInfoLiveDataForRead observer, which clears
                // loading and picks the top page or the top-management page.
                userCenterViewModel.loadResumeTopInfo()
                RecordStatisticsViewModel.getViewModel().requestType("6")
            } else if (TextUtils.equals(key, "to_job_list")) {

            } else {
                openFindJobPage(true)
            }
        }
    }

    /**
     * 进入找活页面
     */
    private fun openFindJobPage(isBanner: Boolean? = false) {
        val findEntity = userCenterViewModel.getJobCardStatusLiveDataForRead().value
        val hasFindJob =
            findEntity is FindJobCardStatusInfo && findEntity.isHasResume
        if (hasFindJob) {
            if (isBanner == true) {
                ReleaseResultRouter.openMyResume(getBaseActivity())
            } else {
                FragmentRouter.openFragment(getBaseActivity(), "/work/MyFindJobHomeFragment")
            }
        } else {
            setLoading(true)
            coreUserViewModel.fetchQuickRelease()
        }
    }

    /**
     * 展示banner
     */
    private fun showBanners(entities: List<AdBannerEntity>) {
        var hasShow = false
        for (temp in entities) {
            if (temp.isOpen()) {
                bannerEntity = temp
                hasShow = true
                ImageLoader.loadRounded(
                    requireContext(),
                    temp.image_url,
                    0,
                    ivUserCenterBanner,
                    3
                )
            }
        }
        if (!hasShow) {
            bannerEntity = null
        }
        ivUserCenterBanner.visibility = if (hasShow) View.VISIBLE else View.INVISIBLE
        val bottomPadding = ScreenTool.dip2px(if (hasShow) 34f else 0f)
        llUserCenterHead.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * 更新banner图片
     */
    private fun updateBannerImages(workTag: String, findTag: String) {
        // The tags are cached so the two management-banner click handlers can pass them to
        // handleBannerKey.
        jobBannerTag = workTag
        resumeBannerTag = findTag
        //找工用
        val workResId = when (workTag) {
            "to_top" -> R.drawable.user_center_pic_zhaogong_1
            "to_resume_list" -> R.drawable.user_center_pic_zhaogong_2
            else -> R.drawable.user_center_pic_zhaogong_0
        }
        this.ivUserCenterMyWorkBanner1.setImageResource(workResId)
        //找活用
        val findResId = when (findTag) {
            "to_edit" -> R.drawable.user_center_pic_zhaohuo_1
            "to_edit_top" -> R.drawable.user_center_pic_zhaohuo_0
            "to_job_list" -> R.drawable.user_center_pic_zhaohuo_2
            "to_top" -> R.drawable.user_center_pic_zhaohuo_0
            "to_add" -> R.drawable.user_center_pic_zhaohuo_1
            else -> R.drawable.user_center_pic_zhaohuo_1
        }
        this.ivUserCenterMyWorkBanner2.setImageResource(findResId)
    }

    /**
     * 按错误码显示提示信息
     *
     * @param code
     * @param message
     */
    override fun showTitledMessage(code: String?, message: String?) {
        setLoading(false)
        if (code == "not_zg_ing") {
            CommonDialog.Builder(
                getBaseActivity(),
                content = message ?: "",
                positiveText = "去修改",
                positiveColor = ContextCompat.getColor(
                    getBaseActivity(),
                    R.color.colorPrimary
                ),
                negativeText = "取消"
            )
                .setPositiveClickListener(LoginDialogListener())
                .build().showDialog(fragmentManager)
            return
        } else if (code == "not_zg") {
            CommonDialog.Builder(
                getBaseActivity(),
                content = message ?: "",
                positiveText = "去发布",
                positiveColor = ContextCompat.getColor(
                    getBaseActivity(),
                    R.color.colorPrimary
                ),
                negativeText = "取消"
            )
                .setPositiveClickListener(object : CommonDialog.PositiveClickListener {
                    override fun onClick() {
                        //去发布
                        ReleaseResultRouter.openRecruitPublish(getBaseActivity())
                    }
                })
                .build().showDialog(fragmentManager)
            return
        }
        super.showTitledMessage(code, message)
    }

    override fun onViewBound() {
        super.onViewBound()
        // The subscription is added to the base class's disposables. Only the two keys below are
        // handled, and any other KeyedValue is ignored.
        disposables.add(RxBus.getDefault().toObservable(KeyedValue::class.java)
            .subscribe(object : Consumer<KeyedValue<*>> {
                override fun accept(rxBusMessage: KeyedValue<*>) {
                    // "KEY_FIND_JOB_BASE_INFO_FINISH" marks the cached card status as having a
                    // resume without a refetch. After that, openFindJobPage and the who-viewed-me
                    // tap treat the card as created. If the status has not loaded yet, the safe
                    // call leaves nothing to update.
                    when (rxBusMessage.key) {
                        "KEY_FIND_JOB_BASE_INFO_FINISH" -> {
                            //修改找活后，更新为已创建
                            userCenterViewModel.getJobCardStatusLiveDataForRead()?.value?.setHaveResume()
                        }
                        "KEY_HAVE_NEW_MSG_TIPS" -> {
                            //有新的消息，查询消息数量
                            userCenterViewModel.loadOriginalMessage()
                        }
                    }
                }
            }))

        // The cache is overwritten even with null before the early return. A null emission
        // therefore clears userEntity but leaves the header views showing the previous values.
        userCenterViewModel.getUserLiveDataForRead().observe(this, Observer { user ->
            userEntity = user
            user ?: return@Observer
            // 头部：姓名、会员编号、头像，积分与收藏数，找工/找活管理图
            this.tvName.text = user.getNameTel()
            // A null id gives just "会员编号:".
            this.tvMemberNum.text = "会员编号:" + (user.id ?: "")
            ImageLoader.load(requireContext(), user.headimgurl, R.mipmap.user_center_ic_default_head, this.ivAvatar)
            this.tvUserCenterFormalScore.text = user.getIntegralDefaultZero()
            this.tvUserCenterTempScore.text = user.getTempIntegralDefaultZero()
            this.tvUserCenterTempScoreTag.visibility = if (user.isTemporaryIntegralGraterThanZero()) View.VISIBLE else View.INVISIBLE
            // Shows the sum of both collection counts, with null read as 0. For example, 2 job and
            // 3 resume collections show "5".
            this.tvUserCenterMyCollect.text = ((user.job_collect_count ?: 0) + (user.resume_collect_count ?: 0)).toString()
            updateBannerImages(user.job_banner ?: "", user.resume_banner ?: "")
        })

        // Loading is cleared for every emission. A null list leaves the current banner state
        // untouched.
        userCenterViewModel.getAdBannersLiveDataForRead().observe(this, Observer { entities ->
            setLoading(false)
            if (entities != null) {
                showBanners(entities)
            }
        })

        // Every emission opens a new share dialog, including those triggered by the ad banner and
        // by the 邀请工友 entry.
        shareViewModel.shareInfo.observe(this, Observer { entity ->
            setLoading(false)
            val fragment = ShareDialogFragment()
            fragment.setShareInfo(entity)
            fragment.setOnShareResultListener(null)
            fragment.showDialog(getBaseActivity().getSupportFragmentManager())
        })

        // One message payload drives five things: the notice badge, the 我的消息 count, the two
        // who-viewed-me badges, the download-update button, and the global badge count.
        userCenterViewModel.getOriginalMessageLiveDataForRead().observe(this,
            object : Observer<OriginalMessage> {
                override fun onChanged(msgEntity: OriginalMessage) {
                    //系统通知
                    this@UserCenterFragment.tvNoticeNum.setVisibility(
                        if (msgEntity.messageNumber > 0) View.VISIBLE else View.GONE
                    )
                    // The badge shows "9+" above 9, "" for negatives and the number otherwise, and
                    // it is visible only above 0. For example, 12 gives "9+", 4 gives "4", and 0
                    // hides the badge.
                    this@UserCenterFragment.tvNoticeNum.setText(
                        if (msgEntity.messageNumber > 9) "9+" else if (msgEntity.messageNumber < 0) "" else msgEntity
                            .messageNumber.toString() + ""
                    )

                    //更新我的消息数量
                    var isFind = false
                    //得到长度
                    var size: Int = functionsAdapter.getData().size
                    // Searches plate by plate for the first entry named 我的消息, sets its numCount,
                    // and refreshes only that plate before stopping. If no entry has that name, no
                    // plate is refreshed here.
                    var i: Int = 0
                    while (i < size) {
                        var itemEntities: List<UserCenterFunctionEntity> =
                            functionsAdapter.getData()[i].functions
                        //遍历更新操作
                        var itemSize: Int = itemEntities.size
                        var j: Int = 0
                        while (j < itemSize) {
                            if ("我的消息"
                                    .equals(itemEntities[j].name)
                            ) {
                                //更新消息数量
                                itemEntities[j].numCount = msgEntity.messageNumber
                                isFind = true
                                break
                            }
                            j++
                        }
                        //更新对应板块
                        if (isFind) {
                            this@UserCenterFragment.functionsAdapter.notifyItemChanged(i)
                            break
                        }
                        i++
                    }

                    //写入我的找工/找活的数据数量
                    this@UserCenterFragment.tvUserCenterMyFindWorkerCheck.setVisibility(
                        if (msgEntity.job_view_count > 0) View.VISIBLE else View.INVISIBLE
                    )
                    // Uses the same "9+" rule as the notice badge, but zero or less hides the
                    // badge with INVISIBLE, so it keeps its layout space.
                    this@UserCenterFragment.tvUserCenterMyFindWorkerCheck.setText(
                        if (msgEntity.job_view_count > 9) "9+" else if (msgEntity.job_view_count < 0) "" else msgEntity
                            .job_view_count.toString() + ""
                    )

                    this@UserCenterFragment.tvUserCenterMyFindJobCheck.setVisibility(
                        if (msgEntity.resume_view_count > 0) View.VISIBLE else View.INVISIBLE
                    )
                    this@UserCenterFragment.tvUserCenterMyFindJobCheck.setText(
                        if (msgEntity.resume_view_count > 9) "9+" else if (msgEntity.resume_view_count < 0) "" else msgEntity
                            .resume_view_count.toString() + ""
                    )
                    //更新
                    val versionEntity: VersionInfoEntity = VersionInfoEntity()
                    // Copies the update fields from the message into a fresh VersionInfoEntity,
                    // with null checking and active values turned into "". isUpdate then decides,
                    // with the context, whether an update is offered.
                    versionEntity.setVersion(msgEntity.appVersion)
                    versionEntity
                        .setChecking(msgEntity.checking ?: "")
                    versionEntity.setActive(msgEntity.active ?: "")
                    versionEntity.setDesc(msgEntity.desc)
                    versionEntity
                        .setPackage_path(msgEntity.package_path)
                    versionEntity
                        .setUpdate_Type(msgEntity.update_type)
                    //更新下载安装内容
                    val isClientUpdate: Boolean =
                        versionEntity.isUpdate(this@UserCenterFragment.requireContext())
                    // Each emission that offers an update replaces updateDialog with a new
                    // instance. The download button and onActivityResult both use that latest
                    // instance. When no update is offered, the old instance stays in the field but
                    // the button is hidden.
                    if (isClientUpdate) {
                        //出现下载最新版本按钮
                        updateDialog = UpdateDialogFragment.newInstance(versionEntity)
                        this@UserCenterFragment.clDownload.setVisibility(View.VISIBLE)
                    } else {
                        //隐藏下载最新版本按钮
                        this@UserCenterFragment.clDownload.setVisibility(View.GONE)
                    }
                    // The adapter gets the update flag, and plate index 1 is refreshed so it can
                    // show that flag.
                    this@UserCenterFragment
                        .functionsAdapter.setNeedUpdateVersion(isClientUpdate)
                    //刷新其他功能板块
                    this@UserCenterFragment.functionsAdapter.notifyItemChanged(1)

                    // The global badge is the message total plus 1 when an update is available.
                    // For example, computeNumber() of 3 with an update gives 4.
                    CommonData.badgeViewData.setValue(msgEntity.computeNumber() + if (isClientUpdate) 1 else 0)
                    LogUtils.logObject("消息个数回调")
                }
            })

        coreUserViewModel.quickReleaseInfo
            .observe(this, Observer { entity ->
                setLoading(false)
                //记录发布找活
                RecordStatisticsViewModel.getViewModel()
                    .requestType("4")
                // Area and work-type info are passed as JSON strings. This observer is where every
                // fetchQuickRelease call in this class ends up: openFindJobPage, handleBannerKey
                // "to_add" and the publish prompt.
                FindJobReleaseRouter
                    .openQuickRelease(
                        getBaseActivity(),
                        JsonUtils.toJson(entity.getAreaInfo()),
                        JsonUtils.toJson(entity.getWorkTypeInfo())
                    )
            })

        // false only clears loading. true also opens my recruit list.
        userCenterViewModel.getFlagLiveDataForRead().observe(this, Observer<Boolean> { aBoolean ->
            setLoading(false)
            if (!aBoolean) {
                return@Observer
            }
            ReleaseResultRouter.openMyRecruitList(getBaseActivity())
        })

        userCenterViewModel.getResumeTopInfoLiveDataForRead()
            .observe(this, Observer { info ->
                setLoading(false)
                // A null info or is_top other than 1 opens the top page; otherwise the
                // top-management page opens.
                if (info == null || info.is_top != 1) {
                    //获取默认地区
                    val defaultArea = info?.default_top_area
                    //如果是未开通地区，则按评估结果进行处理
                    val theAreaCode = defaultArea?.toInt()
                    // isPush needs all three: top level "2", an area code of at most 36 (a null
                    // code counts as 40 and fails), and a code outside the listed set. When isPush
                    // holds, no area is passed. For example, level "2" with area "10" passes null,
                    // level "2" with "25" passes "25", and level "1" passes the default area
                    // unchanged.
                    val isUnPushAreaCode =
                        arrayOf(2, 25, 27, 32).contains(theAreaCode)
                    //如果未升级，则由服务端判定处理
                    val isPush =
                        TextUtils.equals("2", info?.default_top_level) && (theAreaCode ?: 40) <=
                                36 && !isUnPushAreaCode
                    val areaCode = if (isPush) null else defaultArea
                    //直接跳转置顶
                    ReleaseResultRouter.openResumeTop(getBaseActivity(), areaCode, true)
                } else {
                    //成功置顶
                    ReleaseResultRouter.openResumeTopManage(getBaseActivity())
                }
            })
    }

    /**
     * 刷新登录状态
     */
    fun refreshLoginState() {
        val isLogin = UserManager.getInstance().isLoggedIn()
        this.tvUserCenterLoginTips.setVisibility(if (isLogin) View.INVISIBLE else View.VISIBLE)
        this.llUserCenterInfoDetails.setVisibility(if (isLogin) View.VISIBLE else View.INVISIBLE)
        if (isLogin) {
            //没有单点登录
            if (UserManager.getInstance().getSingleSignToken() == null
                || UserManager.getInstance().getSingleSignToken()
                    .isEmpty()
            ) {
                userCenterViewModel.loadUuid()
            }
            userCenterViewModel.loadUserInfo()
        } else {
            this.ivAvatar.setImageResource(R.mipmap.user_center_ic_default_head)
            this.tvUserCenterFormalScore.setText("0")
            this.tvUserCenterTempScore.setText("0")
            this.tvUserCenterMyCollect.setText("0")
            //遮挡体验分
            this.tvUserCenterTempScoreTag.setVisibility(View.INVISIBLE)
            //更新广告大图
            updateBannerImages("", "")
        }
    }

    override fun onBecomeVisible() {
        Tracker.instance.track("1121")
    }

    /**
     * Passes the results of activities started for this fragment on to the latest update dialog.
     * When no update was found, updateDialog is null and nothing is forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateDialog?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Registers the view models with the base class before the view exists, so their loading and
     * messages reach this fragment. The SDK is initialised on every attach, using the uid current
     * at that moment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        observeViewModelList(
            userCenterViewModel,
            coreUserViewModel,
            settingViewModel
        )
        observeScaffoldViewModels(
            shareViewModel
        )
        // The uid is sent as an MD5 hash, not as raw text. The game-centre entry added in
        // onViewCreated sets the SDK up again when tapped, for the uid of that moment.
        val norreTorConfig: NorreTorConfig = NorreTorConfig.Builder()
            .debug(false)
            .ttAdExpressAdCode("YOUR_EXPRESS_AD_CODE")
            .ttAdVideoAdCode("YOUR_VIDEO_AD_CODE")
            .ttADSplashAd("YOUR_SPLASH_AD_CODE")
            .ttADBannerAd("YOUR_BANNER_AD_CODE")
            .showToolBar(false)
            .showTitleBar(true)
            .url("http://h5.game.example?uid=" + Md5Utils.md5(UserManager.getInstance().getUid()))
            .build()
        NorreTorSDK.init(norreTorConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.usercenter_fragment_user_center_v3, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * User info and banners load only when logged in. Messages and the novel switch load every
     * time, and refreshLoginState then updates the login-dependent views immediately, while the
     * loads report back through observers.
     */
    override fun onResume() {
        super.onResume()
        if (UserManager.getInstance().isLoggedIn()) {
            userCenterViewModel.loadUserInfo()
            userCenterViewModel.loadAdBanners()
        }
        //无论是否有帐号，都向外提供对于消息的通知信息
        userCenterViewModel.loadOriginalMessage()
        //检查并且加载小说
        lookNovelViewModel.loadNovelSwitch()
        refreshLoginState()
    }

    /**
     * Order matters here. initRecyclerView must run before the observers below, because they look
     * up plate index 1. initClickListeners uses views that exist only after the layout is
     * inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化顶部布局
        initTopLayout()
        //初始化列表
        initRecyclerView()

        //初始化监听
        initClickListeners()
        observeScrollTop()

        // For each of the three optional entries, plate 1 is first scanned by name, and the entry
        // is added only if absent, so repeated config emissions do not duplicate it. Beauty live
        // and game centre are inserted at position 0, so when both are added in one pass the game
        // centre ends up first. The gift entry is appended at the end. Switching a flag off later
        // does not remove an entry already added.
        CommonData.appConfigData.observe(this,
            { config ->
                LogUtils.logObject("美女回调")
                //线上配置
                var isAddBeautyLive = false
                if (config.isNeedBeautyLive) {
                    // getItem(1) may be null, and then nothing is added.
                    val functions = functionsAdapter.getItem(1)?.functions
                    if (functions != null) {
                        for (functionEntity in functions) {
                            if (functionEntity.name == "美女直播") {
                                isAddBeautyLive = true
                            }
                        }
                    }
                    if (!isAddBeautyLive) {
                        functionsAdapter.getItem(1)?.functions?.add(
                            0, UserCenterFunctionEntity(
                                R.drawable.usercenter_ic_beauty_live,
                                true,
                                "美女直播",
                                false,
                                onClickAction = {
                                    GameNavigator.openBeautyLive(getBaseActivity(), config.beauty_live_url)
                                })
                        )
                    }
                }

                //线上配置（控制游戏中心开关）
                var isAddGame = false
                if (config.isNeedUserCenterGame) {
                    val functions = functionsAdapter.getItem(1)?.functions
                    if (functions != null) {
                        for (functionEntity in functions) {
                            if (functionEntity.name == "游戏中心") {
                                isAddGame = true
                            }
                        }
                    }
                    if (!isAddGame) {
                        functionsAdapter.getItem(1)?.functions?.add(
                            0, UserCenterFunctionEntity(
                                R.mipmap.user_center_ic_game_center,
                                name = "游戏中心",
                                isShowRedPoint = false,
                                onClickAction = {
                                    Tracker.instance.track("1247")
                                    // Set up again for whoever is logged in now.
                                    com.daltato.router.core.UriRouter.getService(JGGameInitService::class.java)?.init()
                                    NorreTorSDK.startNorreTorMall(getBaseActivity())
                                })
                        )
                    }
                }

                //免费领好礼
                var isAddGift = false
                if (config.gift?.isUserVisible == true) {
                    val functions = functionsAdapter.getItem(1)?.functions
                    if (functions != null) {
                        for (functionEntity in functions) {
                            if (functionEntity.name == "免费领好礼") {
                                isAddGift = true
                            }
                        }
                    }
                    if (!isAddGift) {
                        functionsAdapter.getItem(1)?.functions?.add(
                            UserCenterFunctionEntity(
                                R.mipmap.usercenter_ic_share_game,
                                name = "免费领好礼",
                                isShowRedPoint = false,
                                onClickAction = {
                                    GameNavigator.openShare(getBaseActivity())
                                })
                        )
                    }
                }

                // True whenever any of the three entries was not already present, which includes
                // features that are switched off. For example, isNeedBeautyLive false leaves
                // isAddBeautyLive false, so plate 1 is refreshed on that emission even if nothing
                // changed.
                if (!isAddGame || !isAddBeautyLive || !isAddGift) {
                    functionsAdapter.notifyItemChanged(1)
                }
            })
        //免费领好礼
        CommonData.giftStatusData.observe(this@UserCenterFragment,
            { gift ->
                var hasAdd = false
                // Uses the same name, 免费领好礼, as the config observer, so whichever of the two runs
                // first adds the gift entry and the other finds it.
                if (gift.isUserVisible) {
                    if (functionsAdapter?.getItem(1)?.functions != null) {
                        for (functionEntity in functionsAdapter?.getItem(1)?.functions!!) {
                            if (functionEntity.name == "免费领好礼") {
                                hasAdd = true
                            }
                        }
                    }
                    if (!hasAdd) {
                        functionsAdapter?.getItem(1)?.functions?.add(
                            UserCenterFunctionEntity(
                                R.mipmap.usercenter_ic_share_game,
                                name = "免费领好礼",
                                isShowRedPoint = false,
                                onClickAction = {
                                    GameNavigator.openShare(getBaseActivity())
                                })
                        )
                    }
                }
                // Refreshes plate 1 whenever the gift entry was not already there, including
                // emissions where the gift is not user-visible and nothing was added.
                if (!hasAdd) {
                    functionsAdapter?.notifyItemChanged(1)
                }
            })
        lookNovelViewModel.getNovelLiveData().observe(this, {
            var hasAdd = false
            // When shown, the entry is appended once. Code "100007" is recorded only when it is
            // newly added, and "100008" on every tap. When hidden, every entry with that name is
            // removed through the iterator, which avoids a ConcurrentModificationException during
            // the loop. The plate is refreshed only when something changed.
            if (it.isUserCenterShow) {
                if (functionsAdapter?.getItem(1)?.functions != null) {
                    for (functionEntity in functionsAdapter?.getItem(1)?.functions!!) {
                        if (functionEntity.name == "免费看小说") {
                            hasAdd = true
                        }
                    }
                }
                if (!hasAdd) {
                    functionsAdapter?.getItem(1)?.functions?.add(
                        UserCenterFunctionEntity(
                            R.mipmap.usercenter_ic_free_to_look_novel,
                            false,
                            "免费看小说",
                            false,
                            onClickAction = {
                                NovelNavigator.openNovel()
                                lookNovelViewModel.recordClick("100008")
                            })
                    )
                    lookNovelViewModel.recordClick("100007")
                    functionsAdapter?.notifyItemChanged(1)
                }
            } else {
                var hasRemove = false
                val iterator = functionsAdapter.getItem(1)?.functions?.iterator()
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        val functionEntity = iterator.next()
                        if (functionEntity.name == "免费看小说") {
                            iterator.remove()
                            hasRemove = true
                        }
                    }
                }
                if (hasRemove) {
                    functionsAdapter?.notifyItemChanged(1)
                }
            }
        })
    }

}
