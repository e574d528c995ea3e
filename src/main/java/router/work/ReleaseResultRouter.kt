package router.work

import android.app.Activity
import com.daltato.router.core.FragmentLauncher
import com.daltato.router.router.work.WorkRouterFacade

/**
 * 发布、名片、置顶相关页面的入口，走 WorkRouterFacade 的路由。
 */
object ReleaseResultRouter {

    /** 我的找活名片 */
    fun openFindWorkCard(activity: Activity) = WorkRouterFacade.openMyFindJobHome()

    fun openMyResume(activity: Activity) = WorkRouterFacade.openMyFindJobHomeFromUserCenter()

    /** 找活名片发布后：回到我的找活名片（可在此置顶） */
    fun openResult(activity: Activity, topArea: String?, message: String) = WorkRouterFacade.openMyFindJobHome()

    /** 快速发布找活名片 */
    fun openReleaseResume(activity: Activity) = WorkRouterFacade.openQuickReleaseWithData(null, null)

    /** 发布招工 */
    fun openPublishRecruit() = WorkRouterFacade.openReleaseFindWorker()

    fun openReleaseRecruit(activity: Activity) = WorkRouterFacade.openReleaseFindWorker()

    fun openRecruitPublish(activity: Activity) = WorkRouterFacade.openReleaseFindWorker()

    fun openReleaseJob(activity: Activity) = WorkRouterFacade.openReleaseFindWorker()

    /** 我的招工（置顶也在此页） */
    fun openMyRecruitList(activity: Activity) = WorkRouterFacade.openMyReleaseFindWorkerFromUserCenter()

    fun openRecruitTop() = WorkRouterFacade.openMyReleaseFindWorkerFromUserCenter()

    /** 找活名片置顶 / 修改置顶 */
    fun openResumeTop(activity: Activity, areaCode: String?, isPreSetTop: Boolean) =
        WorkRouterFacade.openInfoSetTop(areaCode, isPreSetTop, "")

    fun openResumeTopManage(activity: Activity) = WorkRouterFacade.openFindJobSetTop()

    fun startModifySetTop(activity: Activity) = WorkRouterFacade.openFindJobSetTop()

    /** 发布二手交易 */
    fun openSecondExchange(activity: Activity) = FragmentLauncher.openFragment("/work/ReleaseSecondExchangeFragment")
}
