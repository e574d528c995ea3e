package com.daltato.common.prefs

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

object WorkAndAccountConfigStore {
    /**
     * StorageFactory.getStore runs anew on every call; nothing is cached here.
     */
    fun getStorage(): KeyValueStore = StorageFactory.getStore("WorkAndAccountConfig")
}
