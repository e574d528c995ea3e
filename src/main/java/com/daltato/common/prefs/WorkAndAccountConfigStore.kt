/*
 * Exposes the "WorkAndAccountConfig" store under several names. Every accessor goes through
 * getStorage(), which asks StorageFactory.getStore on each call instead of holding an instance.
 */
package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object WorkAndAccountConfigStore {
    fun getStorage(): KeyValueStore = StorageFactory.getStore("WorkAndAccountConfig")

    /** The same store under the names the callers use. */
    val storage: KeyValueStore @JvmName("storageValue") get() = getStorage()
    val kv: KeyValueStore get() = getStorage()
    val cache: KeyValueStore get() = getStorage()
    fun storage(): KeyValueStore = getStorage()
    fun getPreferences(): KeyValueStore = getStorage()
    fun getInstance(): KeyValueStore = getStorage()
}
