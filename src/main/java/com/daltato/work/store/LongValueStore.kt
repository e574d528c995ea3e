/*
 * Declares a Long store whose key defaults to the current user's id. save() with no arguments
 * stores the current time, and get() with no arguments returns that value or 0.
 */
package com.daltato.work.store

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface LongValueStore {

    /**
     * Defaults are evaluated on each call, so the user id and timestamp reflect the moment save
     * runs.
     */
    @SaveAnnotation
    fun save(@KeyParam key: String = UserDataModel.getInstance().userId,
             @SaveParam value: Long = System.currentTimeMillis())

    @GetAnnotation
    fun get(@KeyParam key: String = UserDataModel.getInstance().userId,
            @GetParam defaultValue: Long = 0L): Long

    companion object {
        fun getStore(): LongValueStore {
            return StorageFactory.getService(LongValueStore::class.java)
        }
    }
}
