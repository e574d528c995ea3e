/*
 * Declares a string store addressed by keys the caller supplies. StorageFactory.getService
 * supplies the implementation, and the annotations tag each method as get, save or remove and each
 * parameter as key, default or value.
 */
package com.daltato.common.storage.keyedstore

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.RemoveAnnotation
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface KeyedStore {
    companion object {
        /**
         * Asks StorageFactory on every access rather than caching the instance.
         */
        val store: KeyedStore
            get() = StorageFactory.getService(KeyedStore::class.java)

        @JvmStatic
        fun getInstance(): KeyedStore = store
    }

    /**
     * get and getString are declared identically, with the same annotations and parameters.
     */
    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam defValue: String): String?

    @GetAnnotation
    fun getString(@KeyParam key: String, @GetParam defValue: String): String?

    @SaveAnnotation
    fun put(@KeyParam key: String, @SaveParam value: String)

    @RemoveAnnotation
    fun remove(@KeyParam key: String)
}
