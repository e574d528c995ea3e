/*
 * Declares boolean save and get calls keyed by a scope plus a key, for the storage layer to
 * implement from these annotations.
 */
package com.daltato.work.store

import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface BooleanStore {

    @SaveAnnotation
    fun save(@KeyParam scope: String, @KeyParam key: String, @SaveParam value: Boolean)

    /**
     * Omitting defaultValue passes true, and the result stays nullable.
     */
    @GetAnnotation
    fun get(@KeyParam scope: String, @KeyParam key: String, @GetParam defaultValue: Boolean = true): Boolean?

}
