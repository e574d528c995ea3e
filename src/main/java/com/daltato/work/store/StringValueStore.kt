/*
 * Declares get and save of strings under a single key. get passes an empty string as defaultValue
 * when the caller gives none.
 */
package com.daltato.work.store

import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface StringValueStore {

    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam defaultValue: String = "") : String

    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam value: String)
}
