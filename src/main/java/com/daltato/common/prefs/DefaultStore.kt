/*
 * Shares one default KeyValueStore from StorageFactory, created on first access and returned by
 * every accessor.
 */
package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object DefaultStore {
    private val storageDelegate: KeyValueStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StorageFactory.getDefaultStore()
    }

    /**
     * Returns the default store, created on first use.
     */
    fun getStorage(): KeyValueStore = storageDelegate

    val storage: KeyValueStore
        /**
         * Renamed so its JVM getter does not clash with getStorage().
         */
        @JvmName("storage") get() = storageDelegate
}
