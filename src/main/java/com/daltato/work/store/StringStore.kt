/*
 * Declares get, delete and save of strings under one key with no scope. getStore returns what
 * StorageFactory.getService gives for this interface.
 */
package com.daltato.work.store

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.DeleteAnnotation
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface StringStore {

    /**
     * defaultValue is required here, and the result is a non-null String.
     */
    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam defaultValue: String): String

    @DeleteAnnotation
    fun delete(@KeyParam key: String)

    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam value: String)

    companion object {
        fun getStore(): StringStore {
            return StorageFactory.getService(StringStore::class.java)
        }
    }
}
