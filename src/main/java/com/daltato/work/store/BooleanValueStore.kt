/*
 * Declares save, get and delete of booleans under a single key, for the storage layer to implement
 * from the annotations.
 */
package com.daltato.work.store

import com.daltato.storage.kv.annotation.DeleteAnnotation
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface BooleanValueStore {

    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam value: Boolean)

    /**
     * Unlike BooleanStore, the result is non-null and the default is false.
     */
    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam defaultValue: Boolean = false): Boolean

    @DeleteAnnotation
    fun delete(@KeyParam key: String)
}
