/*
 * Declares Long timestamps stored under a two-part key made of key and field, both tagged
 * KeyParam. StorageFactory.getService supplies the implementation each time store is read.
 */
package com.daltato.common.storage.timed

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface TimedStore {
    companion object {
        val store: TimedStore
            get() = StorageFactory.getService(TimedStore::class.java)

        /** store under the name other callers use. */
        val instance: TimedStore
            get() = store
    }

    @SaveAnnotation
    fun put(@KeyParam key: String, @KeyParam field: String, @SaveParam millis: Long)

    /**
     * Returns a nullable Long, so callers must handle null as well as defValue.
     */
    @GetAnnotation
    fun get(@KeyParam key: String, @KeyParam field: String, @GetParam defValue: Long): Long?
}
