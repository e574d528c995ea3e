package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object DefaultStore {
    /**
     * The synchronized lazy means concurrent first callers share one store, resolved once.
     */
    private val storageDelegate: KeyValueStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StorageFactory.defaultStore
    }

    /**
     * Returns the default store, created on first use.
     */
    fun getStorage(): KeyValueStore = storageDelegate
}
