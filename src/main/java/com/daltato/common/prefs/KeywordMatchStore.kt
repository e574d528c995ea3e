/*
 * Returns the "keyword_match" store, calling StorageFactory.getStore again on each access with no
 * caching here.
 */
package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object KeywordMatchStore {
    fun getStorage(): KeyValueStore = StorageFactory.getStore("keyword_match")

    val storage: KeyValueStore
        @JvmName("storage") get() = getStorage()
}
