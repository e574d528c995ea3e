/*
 * Shares one "user_single" KeyValueStore, created lazily under a lock on first access and returned
 * by all three accessors.
 */
package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object UserSingleStore {
    private val storageDelegate: KeyValueStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        StorageFactory.getStore("user_single")
    }

    /**
     * Returns the "user_single" store, created on first use.
     */
    fun getStorage(): KeyValueStore = storageDelegate

    /**
     * The JVM getter is renamed because getStorage() and storage() already use both default names.
     */
    @get:JvmName("storageValue")
    val storage: KeyValueStore get() = storageDelegate

    fun storage(): KeyValueStore = storageDelegate
}
