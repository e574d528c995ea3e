/*
 * Declares get and save of Long values, each keyed by a scope and a key. getStore obtains the
 * implementation from StorageFactory.
 */
package com.daltato.work.store

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface LongStore {

    /**
     * No delete is declared and defaultValue must be passed, and the Long? result can still be
     * null.
     */
    @GetAnnotation
    fun get(@KeyParam scope: String, @KeyParam key: String,
            @GetParam defaultValue: Long): Long?

    @SaveAnnotation
    fun save(@KeyParam scope: String, @KeyParam key: String, @SaveParam value: Long)

    companion object {
        fun getStore(): LongStore {
            return StorageFactory.getService(LongStore::class.java)
        }
    }
}
