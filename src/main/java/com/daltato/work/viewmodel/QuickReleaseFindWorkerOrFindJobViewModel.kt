/*
 * Decides where a quick-release action for jobs or resumes leads, based on login state, whether
 * the user has a card, and whether the action came from the guidance page. releaseJob and
 * releaseResume store the guidance choice in releaseGuidance, send tracking, and then either
 * navigate at once or call showLoadingAndFetch. showLoadingAndFetch shows loading and asks
 * coreUserViewModel for quick-release info. jumpToRelease hides loading, opens the guide page or
 * the normal release page, and passes the area and work type held in
 * coreUserViewModel.quickReleaseInfo. releaseGuidance is the state shared by the two steps, and
 * jumpToRelease clears it once read.
 */
package com.daltato.work.viewmodel

import androidx.appcompat.app.AppCompatActivity
import com.base.base.BaseActivity
import com.base.base.BaseViewModel
import com.base.util.track.Tracker
import com.base.util.net.JsonUtils
import com.base.viewmodel.CoreUserViewModel
import com.base.viewmodel.FindJobStatusViewModel
import com.daltato.common.UserDataModel
import com.daltato.common.event.RefreshLocationAndWorkTypeEvent
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.locarea.AreaSelectLiveData
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.router.work.WorkNavigator
import com.daltato.utils.text.TextHelper
import com.daltato.work.findworker.viewmodel.FindWorkerHomeViewModel
import org.greenrobot.eventbus.EventBus
import router.work.ReleaseResultRouter
import router.work.FindJobReleaseRouter

/**
 *
 * 快捷发布求职，雇工
 *
 */
class QuickReleaseFindWorkerOrFindJobViewModel(
    private val baseActivity: AppCompatActivity,
    private val findJobStatusViewModel: FindJobStatusViewModel,
    val coreUserViewModel: CoreUserViewModel,
    private val pageCallBack: EventViewModel? = null,
    private val findWorkerHomeViewModel: FindWorkerHomeViewModel? = null
) : BaseViewModel() {
    /**
     * Written by every releaseJob and releaseResume call and read and cleared by jumpToRelease, so
     * the most recent release call decides which page jumpToRelease opens.
     */
    private var releaseGuidance = false

    /**
     * If baseActivity is not a BaseActivity, no loading indicator appears, but the fetch still
     * runs; jumpToRelease makes the matching showLoading(false) call.
     */
    private fun showLoadingAndFetch() {
        (baseActivity as? BaseActivity)?.showLoading(true)
        /** 执行请求 */
        coreUserViewModel.fetchQuickRelease(true)
    }


    /**
     * 雇工登录与未登录分别处理
     */
    fun releaseJob(buriedPoint: String? = null, isReleaseGuidance: Boolean = false) {
        // Stored before branching, so even the guidance branch, which opens a page without
        // fetching, leaves the flag set for a later jumpToRelease.
        releaseGuidance = isReleaseGuidance //设置是否广告引导页
        if (isReleaseGuidance) {
            // The logged-in and logged-out guidance branches open the same page; they differ only
            // in the statistic sent, a click for logged-in users and a count for logged-out users.
            if (UserDataModel.getInstance().isLoggedIn) {
                //展示广告引导轮播页面
                QuickReleaseStatisticsViewModel.StatisticsHelper.instance.trackClick(QuickReleaseStatisticsViewModel.StatisticsEvent.ENUM_LOGIN_TO_RELEASE_JOB)
                ReleaseResultRouter.openReleaseJob(baseActivity)
            } else {
                // 雇主未登录=>去发布=>发布页=>广告引导页
                QuickReleaseStatisticsViewModel.StatisticsHelper.instance.trackCount(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_TO_RELEASE_JOB)
                ReleaseResultRouter.openReleaseJob(baseActivity)
            }
        } else {
            //1. 埋点
            if (TextHelper.isNonEmpty(buriedPoint)) Tracker.instance.track(buriedPoint!!)
            //2. 跳转雇主端页面
            WorkNavigator.openWork()
        }
    }

    fun hasCard() = findJobStatusViewModel.hasCard()

    /**
     * 发布 - 这里将开启服务发布
     */
    fun jumpToRelease() {
        (baseActivity as? BaseActivity)?.showLoading(false)
        // The flag is cleared before navigating, so a later jumpToRelease with no new guidance
        // request opens the normal release page.
        if (releaseGuidance) {
            releaseGuidance = false
            // Both branches pass the same area and work-type JSON; only the destination differs.
            // If quickReleaseInfo has no value yet, the value? chain passes null to toPrettyJson.
            FindJobReleaseRouter.openReleaseGuide((baseActivity),JsonUtils.toPrettyJson(coreUserViewModel.quickReleaseInfo.value?.getAreaInfo()),JsonUtils.toPrettyJson( coreUserViewModel.quickReleaseInfo.value?.getWorkTypeInfo()))
        } else {
            FindJobReleaseRouter.openRelease((baseActivity),JsonUtils.toPrettyJson(coreUserViewModel.quickReleaseInfo.value?.getAreaInfo()),JsonUtils.toPrettyJson( coreUserViewModel.quickReleaseInfo.value?.getWorkTypeInfo()))
        }
    }

    /**
     * 发布简历相关操作，不含请求必要参数
     * @param buriedPoint 埋点
     * @param loginAndHaveCardPoint 已登录已有简历的埋点
     * @param loginAndNotHaveCardPoint  已登录未有简历的埋点
     * @param logoutPoint 未登录的埋点
     * @param isReleaseGuidance 是否是发布广告引导页
     */
    fun releaseResume(
        buriedPoint: String? = null,
        loginAndHaveCardPoint: String? = null,
        loginAndNotHaveCardPoint: String? = null,
        logoutPoint: String? = null,
        isReleaseGuidance: Boolean = false
    ) {
        releaseGuidance = isReleaseGuidance //设置是否是广告引导页
        if (isReleaseGuidance) {//是否展示发布简历广告引导页
            if (UserDataModel.getInstance().isLoggedIn) {
                QuickReleaseStatisticsViewModel.StatisticsHelper.instance.trackClick(QuickReleaseStatisticsViewModel.StatisticsEvent.ENUM_LOGIN_TO_RELEASE_RESUME)
                // A user who already has a card skips the release flow and is sent to the main
                // screen's find_worker tab instead.
                if (findJobStatusViewModel.hasCard()) {//已有简历
                    var areaId: String? = null
                    // The card's area is used only when no zone is saved, and its occupation only
                    // when findWorkerHomeViewModel is null or hasTypes is not true. For example,
                    // with a saved zone and hasTypes true, both stay null and no event is posted.
                    if (!AreaSelectLiveData.getLazyInstance().hasSavedZone())
                        areaId = findJobStatusViewModel.getCardStatus(). value?.area_id
                    var workType: String? = null
                    if (findWorkerHomeViewModel?.hasTypes() != true)
                        workType = findJobStatusViewModel.getCardStatus(). value?.occupation_id
                    // Navigation is started first, and the event is then posted so that the
                    // find_worker page can apply whichever of the two values is non-empty.
                    MainNavigator.openMainActivityWithoutContext("find_worker")
                    if (TextHelper.isNonEmpty(areaId) || TextHelper.isNonEmpty(workType)) {
                        EventBus.getDefault().post(RefreshLocationAndWorkTypeEvent(areaId, workType, "find_worker"))
                    }
                } else {
                    //发布简历页面轮播广告页
                    showLoadingAndFetch()
                }
            } else {
                //雇工未登录=>去发布=>发布页=>广告引导页
                QuickReleaseStatisticsViewModel.StatisticsHelper.instance.trackCount(QuickReleaseStatisticsViewModel.StatisticsCancelEvent.ENUM_LOGOUT_TO_RELEASE_RESUME)
                // A logged-out user always goes through the fetch, whatever card state is cached.
                showLoadingAndFetch()
            }
        } else {
            //1. 埋点
            if (TextHelper.isNonEmpty(buriedPoint)) Tracker.instance.track(buriedPoint!!)
            //2. 登录与未登录分别处理
            if (UserDataModel.getInstance().isLoggedIn) {
                // With a card, the resume release page opens directly; without one, the fetch path
                // leads to jumpToRelease.
                if (findJobStatusViewModel.hasCard()) {
                    //2.1 已登录 - 有简历 =》发布简历页
                    if (TextHelper.isNonEmpty(loginAndHaveCardPoint)) Tracker.instance.track(loginAndHaveCardPoint!!)
                    ReleaseResultRouter.openReleaseResume(baseActivity)
                } else {
                    //2.2 已登录 - 无简历 =》发布简历轮播页
                    if (TextHelper.isNonEmpty(loginAndNotHaveCardPoint)) Tracker.instance.track(loginAndNotHaveCardPoint!!)
                    showLoadingAndFetch()
                }
            } else {
                //2.3 没登录 =》发布简历轮播页
                if (TextHelper.isNonEmpty(logoutPoint)) Tracker.instance.track(logoutPoint!!)
                showLoadingAndFetch()
            }
        }
    }
}
