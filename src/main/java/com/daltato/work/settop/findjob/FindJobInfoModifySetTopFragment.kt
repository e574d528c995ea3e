/*
 * Reuses the modify-top page for resumes. Only the business type changes, to
 * CommonData.typeResume, and launch opens this subclass with a null post id, so the parent skips
 * the list refresh after saving.
 */
package com.daltato.work.settop.findjob

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.daltato.common.CommonData
import com.daltato.work.settop.findworker.FindWorkerInfoModifySetTopFragment

/**
 * 修改找活名片的置顶城市与天数。
 */
@Route(path = "/work/FindJobInfoModifySetTopFragment")
class FindJobInfoModifySetTopFragment : FindWorkerInfoModifySetTopFragment() {

    override val businessType: String? get() = CommonData.typeResume

    companion object Launcher {
        fun launch(activity: Activity) =
            FindWorkerInfoModifySetTopFragment.open(activity, FindJobInfoModifySetTopFragment::class.java, null)
    }
}
