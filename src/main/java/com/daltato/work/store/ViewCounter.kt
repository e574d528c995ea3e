/*
 * Keeps a per-user counter in CounterStore, keyed by the current user's id. increment reads the
 * stored Int, treats a missing value as 0 and saves it plus one, and getCount reads the same key.
 */
package com.daltato.work.store

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

class ViewCounter {

    interface CounterStore {

        @GetAnnotation
        fun get(@KeyParam key: String, @GetParam defaultValue: Int): Int?

        @SaveAnnotation
        fun save(@KeyParam key: String, @SaveParam value: Int)

    }

    fun increment() {
        val store = StorageFactory.getService(CounterStore::class.java)
        // Example: a stored 4 is saved back as 5, while a null read becomes 0 and is saved as 1.
        val num = store.get(UserDataModel.getInstance().userId, 0) ?: 0
        StorageFactory.getService(CounterStore::class.java).save(UserDataModel.getInstance().userId, num + 1)
    }

    fun getCount(): Int {
        val store = StorageFactory.getService(CounterStore::class.java)
        return store.get(UserDataModel.getInstance().userId, 0) ?: 0
    }
}
