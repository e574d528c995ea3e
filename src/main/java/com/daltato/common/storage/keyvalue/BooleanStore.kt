/*
 * Declares a single boolean value with no key parameter, read with a fallback default and written
 * by save. StorageFactory.getService supplies the implementation on every access to store.
 */
package com.daltato.common.storage.keyvalue

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface BooleanStore {
    companion object {
        val store: BooleanStore
            get() = StorageFactory.getService(BooleanStore::class.java)
    }

    @GetAnnotation
    fun getFlag(@GetParam defValue: Boolean): Boolean?

    @SaveAnnotation
    fun save(@SaveParam flag: Boolean)
}
