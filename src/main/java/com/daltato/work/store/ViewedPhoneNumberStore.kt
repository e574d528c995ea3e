/*
 * Tracks per user whether an id was viewed, in two separate named stores. Each entry is keyed by
 * the user id followed directly by the id, and a missing entry reads as false.
 */
package com.daltato.work.store

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object ViewedPhoneNumberStore {
    private val findWorkerStore: KeyValueStore = StorageFactory.getStore("WORK_VIEWED_TEL_NUMBER_FIND_WORKER")
    private val findJobStore: KeyValueStore = StorageFactory.getStore("WORK_VIEWED_TEL_NUMBER_FIND_JOB")

    fun isFindJobViewed(id: String): Boolean {
        return findJobStore.getBoolean(UserDataModel.getInstance().userId + id, false) ?: false
    }

    fun isFindWorkerViewed(id: String): Boolean {
        return findWorkerStore.getBoolean(UserDataModel.getInstance().userId + id, false) ?: false
    }

    fun markFindJobViewed(id: String) {
        // Checking first means ResumeLookCounter().add() runs only the first time this user marks
        // the id, and markFindWorkerViewed has no such counter.
        if (!isFindJobViewed(id)) com.daltato.work.data.ResumeLookCounter().add()
        findJobStore.putBoolean(UserDataModel.getInstance().userId + id, true)
    }

    fun markFindWorkerViewed(id: String) {
        findWorkerStore.putBoolean(UserDataModel.getInstance().userId + id, true)
    }
}
