/*
 * Declares string get and save keyed by a scope, which defaults to the current user's id, plus a
 * key. getStore obtains the implementation from StorageFactory.
 */
package com.daltato.work.store

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface ScopedStringStore {

    /**
     * The defaulted scope comes first, so callers relying on it must pass key and value by name,
     * as in save(key = k, value = v).
     */
    @SaveAnnotation
    fun save(@KeyParam scope: String = UserDataModel.getInstance().userId,
             @KeyParam key: String,
             @SaveParam value: String)


    @GetAnnotation
    fun get(@KeyParam scope: String = UserDataModel.getInstance().userId,
            @KeyParam key: String,
            @GetParam defaultValue: String = ""): String

    companion object {
        fun getStore(): ScopedStringStore {
            return StorageFactory.getService(ScopedStringStore::class.java)
        }
    }
}
