package router.work

import android.app.Activity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.util.IntentBuilder
import com.daltato.common.CommonData
import com.daltato.router.router.work.WorkRouterFacade

/** 招工置顶：个人中心没有信息 id，进我的招工，从列表里选一条置顶 */
fun ReleaseResultRouter.openRecruitTop() = WorkRouterFacade.openMyReleaseFindWorkerFromUserCenter()

/** 找活名片置顶：areaCode 为默认置顶地区（null 时由服务端判定） */
fun ReleaseResultRouter.openResumeTop(activity: Activity?, areaCode: String?, isModify: Boolean) =
    WorkRouterFacade.openInfoSetTop(areaCode, isModify, CommonData.typeResume)

/** 选择地址：/work/SelectAreaFragment 把所选地区（KEY_DATA）以 requestCode 返回 */
fun ReleaseResultRouter.startSelectAddress(activity: Activity, requestCode: Int) {
    (ARouter.getInstance().build("/work/SelectAreaFragment").navigation() as? Fragment)?.let {
        IntentBuilder.create().putBoolean("KEY_HAVE_TOOL_BAR", false).startForResult(activity, it.javaClass, requestCode)
    }
}
