/*
 * Keeps per-user date strings in the "_WORK" store, which is created lazily once. Each key joins
 * the uid with a fixed suffix per event, so users never share an entry.
 */
package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object WorkDateStore {
    private val storageDelegate: KeyValueStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StorageFactory.getStore("_WORK")
    }

    /**
     * A missing key, or a null from the store, gives "". For example, uid "42" reads
     * "42_keyLastEnterMyResumeAndShowShareDate".
     */
    fun getLastEnterResumeShowShareDate(uid: String): String {
        return getStorage().getString("${uid}_keyLastEnterMyResumeAndShowShareDate", "") ?: ""
    }

    /**
     * The date string is stored exactly as passed, without any format check.
     */
    fun setLastEnterResumeShowShareDate(uid: String, yyyymmdd: String) {
        getStorage().putString("${uid}_keyLastEnterMyResumeAndShowShareDate", yyyymmdd)
    }

    fun getLastShareFindWorkDate(uid: String): String {
        return getStorage().getString("${uid}_keyLastShareMyFindWorkDate", "") ?: ""
    }

    fun setLastShareFindWorkDate(uid: String, yyyymmdd: String) {
        getStorage().putString("${uid}_keyLastShareMyFindWorkDate", yyyymmdd)
    }

    /**
     * Returns the "_WORK" store, created on first use.
     */
    private fun getStorage(): KeyValueStore = storageDelegate
}
