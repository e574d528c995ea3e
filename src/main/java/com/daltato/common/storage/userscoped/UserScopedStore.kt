/*
 * Declares per-user boolean and timestamp entries whose key parameters default to the signed-in
 * user id from UserDataModel. StorageFactory.getService supplies the implementation.
 */
package com.daltato.common.storage.userscoped

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface UserScopedStore {
    companion object {
        val store: UserScopedStore
            get() = StorageFactory.getService(UserScopedStore::class.java)
    }

    /**
     * Kotlin evaluates these defaults at each call, so the current user id is read per call. Java
     * callers must pass every argument.
     */
    @GetAnnotation
    fun getValue(@KeyParam key: String = UserDataModel.getInstance().userId, @GetParam defValue: Boolean = false): Boolean

    @SaveAnnotation
    fun putValue(@KeyParam key: String, @SaveParam value: Boolean)

    @GetAnnotation
    fun getLastestTime(@KeyParam key: String = "latestTime", @KeyParam uid: String = UserDataModel.getInstance().userId,
    @GetParam defValue: Long = 0): Long

    /**
     * With all defaults, this writes System.currentTimeMillis() at call time under key
     * "latestTime" plus the current uid, the same pair getLastestTime reads with 0 as its default.
     */
    @SaveAnnotation
    fun saveTime(@KeyParam key: String = "latestTime", @KeyParam uid: String = UserDataModel.getInstance().userId,
    @SaveParam millis: Long = System.currentTimeMillis())
}
