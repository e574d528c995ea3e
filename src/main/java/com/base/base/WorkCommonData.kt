package com.base.base

/**
 * The name some callers give WorkerTypeManager's shared instance.
 */
object WorkCommonData {
    @JvmStatic
    fun get(): WorkerTypeManager = WorkerTypeManager.getInstance()
}
