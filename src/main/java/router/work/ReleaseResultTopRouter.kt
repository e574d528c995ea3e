package router.work

import android.app.Activity
import com.daltato.common.CommonData
import com.daltato.router.router.work.WorkRouterFacade

/** 招工置顶：个人中心没有信息 id，进我的招工，从列表里选一条置顶 */
fun ReleaseResultRouter.openRecruitTop() = WorkRouterFacade.openMyReleaseFindWorkerFromUserCenter()

/** 找活名片置顶：areaCode 为默认置顶地区（null 时由服务端判定） */
fun ReleaseResultRouter.openResumeTop(activity: Activity?, areaCode: String?, isModify: Boolean) =
    WorkRouterFacade.openInfoSetTop(areaCode, isModify, CommonData.typeResume)
