/*
 * Push config payload: the inherited worker-type list plus an optional list of city ids.
 */
package com.daltato.work.work_type_manger.repository

import androidx.annotation.Keep
import com.base.model.entity.WorkerTypeEntity
import com.daltato.common.entity.BaseListData

@Keep
class WorkPushConfigInfo(
    val city_id: List<String>?
) : BaseListData<WorkerTypeEntity>()
