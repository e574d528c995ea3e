/*
 * Persists in the "WORKER_NEW" store whether the home notification prompt was closed; the flag
 * reads false until set, and is only ever set to true.
 */
package com.daltato.worknew.base

import com.daltato.storage.StorageFactory

object WorkerNewHelperSettings {
    private val storage = StorageFactory.getStore("WORKER_NEW")

    //记录首页打开通知提示已关闭
    fun setHelperHomeCloseOpenNotify() {
        storage.putBoolean("WORKER_NEW_HELPER_HOME_IS_CLOSE_OPEN_NOTIFY", true)
    }

    fun getHelperHomeCloseOpenNotify() =
        storage.getBoolean("WORKER_NEW_HELPER_HOME_IS_CLOSE_OPEN_NOTIFY", false)
}
