/*
 * Declares a string key-value store whose implementation comes from StorageFactory by interface
 * class; all three companion accessors go through getStore.
 */
package com.daltato.workandaccount.cache

import com.daltato.storage.StorageFactory
import com.daltato.storage.service.annotation.GetAnnotation
import com.daltato.storage.service.annotation.GetParam
import com.daltato.storage.service.annotation.KeyParam
import com.daltato.storage.service.annotation.SaveAnnotation
import com.daltato.storage.service.annotation.SaveParam

/**
 *  description  轻存储
 */
interface KeyValueStore {

    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam value: String)

    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam defaultValue: String = ""): String?

    companion object {
        fun getStore(): KeyValueStore = StorageFactory.getService(KeyValueStore::class.java)
        // The JvmName is needed because this property's default JVM getter would be named getStore
        // and clash with the function above.
        val store: KeyValueStore @JvmName("storeValue") get() = getStore()
        val instance: KeyValueStore get() = getStore()
    }

}
