package com.daltato.work.findjob.editinfo

import com.daltato.work.model.entity.FindWorkerInfo

/**
 * 从 [FindWorkerInfo] 取出 id 的映射函数
 */
private object WorkerIdMapper : (FindWorkerInfo) -> String {
    /**
     * Returns the entity's id as is, with no formatting or checks.
     */
    override fun invoke(it: FindWorkerInfo): String = it.id
}
