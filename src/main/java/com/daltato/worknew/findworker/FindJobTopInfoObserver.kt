/*
 * Routes on a top-info entity: an existing, unexpired resume top leads to openFindJobSetTop, and
 * any other state opens the find-job home and then the info set-top screen with an optional area.
 * One shared instance is kept in the companion.
 */
package com.daltato.worknew.findworker

import androidx.lifecycle.Observer
import com.daltato.common.CommonData
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.model.entity.FindJobTopInfoREntity

class FindJobTopInfoObserver<T> : Observer<FindJobTopInfoREntity> {
    override fun onChanged(entity: FindJobTopInfoREntity) {
        val resumeTop = entity.resume_top
        if (resumeTop != null && resumeTop.isHaveSetTop() && !resumeTop.isExpired()) {
            WorkRouterFacade.impl.openFindJobSetTop()
        } else {
            //配置城市且既非直辖市也非普通城市时，不传默认置顶区域
            val areaInfo =
                if (entity.isConfigCity() && !entity.isDirectlyCity() && !entity.isNormalCity()) {
                    null
                } else {
                    entity.default_top_area
                }
            // The home screen opens before the set-top call, which always passes false and the
            // find-job type.
            WorkRouterFacade.impl.openMyFindJobHomeOnTop()
            WorkRouterFacade.impl.openInfoSetTop(areaInfo, false, CommonData.TYPE_FIND_JOB)
        }
    }

    companion object {
        val instance = FindJobTopInfoObserver<Any>()
    }
}
