package com.daltato.router.router.work

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.daltato.common.CommonData

/** 找活 / 找工人 list entry points, over the routes of WorkRouterFacade. */
object WorkRouter {
    /** 找活名片置顶 */
    fun toFindJobCardTop() = WorkRouterFacade.openFindJobSetTop()

    /** 我的找活名片 */
    fun toMyFindJobList(haveToolBar: Boolean) = WorkRouterFacade.openMyFindJobHomeWithToolbar(haveToolBar)

    /** 发布找活名片 (the quick release page) */
    fun toReleaseFindJob() = QuickReleaseRouter.openQuickRelease(null, null)

    fun openQuickRelease(areaJson: String?, workTypeJson: String?) = QuickReleaseRouter.openQuickRelease(areaJson, workTypeJson)

    /** 发布招工 */
    fun toRelease(activity: Activity) = WorkRouterFacade.openReleaseFindWorker()

    fun toReleaseWithCard(activity: Activity) = WorkRouterFacade.openReleaseFindWorker()

    /** 找工人筛选: the keyword page in worker mode */
    fun toFindWorkerFilter(activity: FragmentActivity, data: Int, source: String?, areaId: String?) =
        WorkRouterFacade.openSearchKeyInfo(activity, data, source, areaId)

    fun openNews(activity: Activity, data: Int) = WorkRouterFacade.openNewsHome(activity, data)
}
