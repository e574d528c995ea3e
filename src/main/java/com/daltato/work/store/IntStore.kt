/*
 * Declares save, get and delete of Int values under one key. getStore returns whatever
 * StorageFactory.getService gives for this interface's class.
 */
package com.daltato.work.store

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.DeleteAnnotation
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface IntStore {

    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam value: Int)

    /**
     * defaultValue has no Kotlin default, so every caller must pass one, and the result is still
     * nullable.
     */
    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam defaultValue: Int): Int?

    @DeleteAnnotation
    fun delete(@KeyParam key: String)

    companion object {
        fun getStore(): IntStore {
            return StorageFactory.getService(IntStore::class.java)
        }
    }
}
