/*
 * Holds one on/off flag per id in the "_WorkDetail" store, which is created lazily once.
 */
package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object WorkDetailStore {
    private val storageDelegate: KeyValueStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StorageFactory.getStore("_WorkDetail")
    }

    /**
     * An id that was never written, or a null result, counts as enabled. The id is used as the raw
     * key, with no prefix.
     */
    fun isEnabled(id: String): Boolean {
        return getStorage().getBoolean(id, true) ?: true
    }

    fun setEnabled(id: String, flag: Boolean) {
        getStorage().putBoolean(id, flag)
    }

    /**
     * Returns the "_WorkDetail" store, created on first use.
     */
    private fun getStorage(): KeyValueStore = storageDelegate
}
