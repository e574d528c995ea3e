package router.work

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.common.CommonData
import com.daltato.router.fragment.FragmentIntentBuilder
import com.daltato.router.router.work.WorkRouterFacade

/** The pages opened after a release choice (招工 / 找活 / 二手交易). */
object ReleaseResultRouter {
    /** 发布招工 */
    fun openPublishRecruit() = WorkRouterFacade.openReleaseFindWorker()

    fun openReleaseRecruit(activity: Activity?) = openPublishRecruit()

    fun openRecruitPublish(activity: Activity?) = openPublishRecruit()

    fun openReleaseJob(activity: Activity?) = openPublishRecruit()

    /** 我的招工（来自个人中心） */
    fun openMyRecruitList(activity: Activity?) = WorkRouterFacade.openMyReleaseFindWorkerFromUserCenter()

    /** 我的找活名片（来自个人中心） */
    fun openMyResume(activity: Activity?) = WorkRouterFacade.openMyFindJobHomeFromUserCenter()

    /** 我的找活名片 */
    fun openFindWorkCard(activity: Activity?) = WorkRouterFacade.openMyFindJobHome()

    /** 已有简历时的发布简历: the card itself */
    fun openReleaseResume(activity: Activity?) = openFindWorkCard(activity)

    /** 发布结果: 找活名片未通过审核或无需置顶时回到我的找活名片 */
    fun route(activity: Activity?) = openFindWorkCard(activity)

    fun openReleaseResult() = openFindWorkCard(null)

    /** 找活名片发布成功: the server's message, then 我的找活名片 (topArea: the set-top area the server proposes) */
    fun openResult(activity: Activity?, topArea: String?, message: String) {
        if (activity != null && message.isNotEmpty()) android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
        openFindWorkCard(activity)
    }

    fun openReleaseResultSafe() = openReleaseResult()

    /** 找活名片置顶 */
    fun openResumeTopManage(activity: Activity?) = WorkRouterFacade.openFindJobSetTop()

    /** 招工置顶: from 我的招工, where each post is set on top */
    fun openRecruitTop() = WorkRouterFacade.openMyReleaseFindWorkerFromUserCenter()

    /** 找活名片置顶, in the given area (null: the server's default) */
    fun openResumeTop(activity: Activity?, areaCode: String?, isPreSetTop: Boolean) =
        WorkRouterFacade.openInfoSetTop(areaCode, isPreSetTop, CommonData.typeResume)

    fun startModifySetTop(activity: Activity?) = WorkRouterFacade.openFindJobSetTop()

    /** 发布二手交易 */
    fun openSecondExchange(activity: Activity?) {
        (ARouter.getInstance().build("/work/ReleaseSecondExchangeFragment").navigation() as? Fragment)?.let {
            FragmentIntentBuilder().putExtra("KEY_HAVE_TOOL_BAR", false).start(it.javaClass)
        }
    }
}
