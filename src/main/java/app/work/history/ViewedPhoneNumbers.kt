/*
 * Answers, for the current user, whether a worker's or a job's phone number has been viewed. It
 * reads Boolean flags from two separate KeyValueStore instances under userId followed by id, and
 * it only reads them.
 */
package app.work.history

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

/**
 * 记录用户已查看过的工人 / 岗位手机号。
 */
object ViewedPhoneNumbers {

    /** 工人电话查看记录存储 */
    private val workerStore: KeyValueStore =
        StorageFactory.getStore("WORK_VIEWED_TEL_NUMBER_FIND_WORKER")

    /** 岗位电话查看记录存储 */
    private val jobStore: KeyValueStore =
        StorageFactory.getStore("WORK_VIEWED_TEL_NUMBER_FIND_JOB")

    fun isWorkerPhoneViewed(id: String): Boolean {
        return workerStore.get(UserDataModel.getInstance().userId + id, false) ?: false
    }

    fun isJobPhoneViewed(id: String): Boolean {
        return jobStore.get(UserDataModel.getInstance().userId + id, false) ?: false
    }
}
