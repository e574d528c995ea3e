/*
 * Three flags per user live in BooleanStore, each with the user id as scope and its own fixed key.
 * Each method reads its flag, counting a missing value as true. When the value was true it
 * overwrites it with false, and it returns the value it read.
 */
package com.daltato.work.store

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory

// Each check returns true only until it has been consumed once for the current user.
object WorkerFlagChecker {

    fun consumeJobEditInfoFlag(): Boolean {
        val store = StorageFactory.getService(BooleanStore::class.java)
        val key = "job_edit_info"
        // Example: the first call reads null, saves false and returns true, and the next call
        // reads false and returns false without saving.
        val isFirst = store.get(UserDataModel.getInstance().userId, key) ?: true
        if (isFirst) {
            store.save(UserDataModel.getInstance().userId, key, false)
        }
        return isFirst
    }

    fun consumeWorkerReleaseWorkFlag(): Boolean {
        val store = StorageFactory.getService(BooleanStore::class.java)
        val key = "worker_release_work"
        val isFirst = store.get(UserDataModel.getInstance().userId, key) ?: true
        if (isFirst) {
            store.save(UserDataModel.getInstance().userId, key, false)
        }
        return isFirst
    }

    fun consumeWorkerReleaseWorkNewFlag(): Boolean {
        val store = StorageFactory.getService(BooleanStore::class.java)
        val key = "worker_release_work_new"
        val isFirst = store.get(UserDataModel.getInstance().userId, key) ?: true
        if (isFirst) {
            store.save(UserDataModel.getInstance().userId, key, false)
        }
        return isFirst
    }

}
