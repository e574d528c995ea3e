/*
 * Observer that serialises each response's area info and work type with toJson2 and passes both
 * strings to openQuickRelease; one shared instance lives in the companion.
 */
package com.daltato.worknew.findworker

import androidx.lifecycle.Observer
import com.daltato.router.router.work.QuickReleaseRouter
import com.daltato.utils.json.JsonUtils
import com.daltato.worknew.findjob.entity.QuickReleaseFindJobRspEntity

class QuickReleaseObserver<T> : Observer<QuickReleaseFindJobRspEntity> {
    override fun onChanged(entity: QuickReleaseFindJobRspEntity) {
        QuickReleaseRouter.openQuickRelease(
            JsonUtils.toJson2(entity.areaInfo()),
            JsonUtils.toJson2(entity.workType())
        )
    }

    companion object {
        val instance = QuickReleaseObserver<Any>()
    }
}
