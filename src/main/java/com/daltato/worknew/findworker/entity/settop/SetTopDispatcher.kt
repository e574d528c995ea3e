/*
 * Extension on FindWorkerListEntity that sends the user to one of three screens based on its
 * status checks. The first branch that matches wins, so when isNotPass(), isTop() or isEnd() is
 * true, the release list opens even if isPass() would also match.
 */
package com.daltato.worknew.findworker.entity.settop

import android.app.Activity
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity
import com.daltato.work.settop.InfoSetTopFragment
import com.daltato.worknew.findworker.entity.FindWorkerListEntity

fun FindWorkerListEntity.dispatchSetTop(
    activity: Activity,
    sharePage: String,
    sharePath: String
) {
    if (isNotPass() || isTop() || isEnd()) {
        MyReleaseFindWorkerActivity.start(activity, true)
    } else if (isPass()) {
        WorkRouterFacade.openWorkDetail(
            activity,
            id,
            area_id,
            sharePage,
            sharePath,
            false,
            false
        )
    } else {
        // Reached only when isNotPass, isTop, isEnd and isPass all return false.
        InfoSetTopFragment.startSetTop(activity, id, area_id, false)
    }
}
