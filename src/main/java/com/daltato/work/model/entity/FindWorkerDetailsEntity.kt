/*
 * Holds a worker's detail info and optional quick-release job info, both null until assigned.
 */
package com.daltato.work.model.entity

import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.QuickReleaseFindJobInfo

class FindWorkerDetailsEntity : BaseErrCodeEntity() {
    var fast_info: QuickReleaseFindJobInfo? = null
        private set
    var info: FindWorkerInfo? = null

}
