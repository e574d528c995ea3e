/*
 * Declares the typed key-value contract that callers use: each put reports success as a Boolean,
 * and each get returns the stored value or the supplied default.
 */
package com.daltato.storage.store

import android.os.Parcelable

/**
 * key-value 操作接口
 */
interface KeyValueStore {
    fun putBoolean(key: String, value: Boolean): Boolean
    /**
     * Defaults are nullable, so a get may return null.
     */
    fun getBoolean(key: String, defaultValue: Boolean?): Boolean?
    fun putInt(key: String, value: Int): Boolean
    fun getInt(key: String, defaultValue: Int?): Int?
    fun getLong(key: String, defaultValue: Long?): Long?
    fun putString(key: String, value: String): Boolean
    fun getString(key: String, defaultValue: String?): String?
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, defaultValue: T?): T?
    fun putParcelable(key: String, value: Parcelable): Boolean
    fun remove(key: String)
    /** The value under [key] of the type of [defaultValue], else [defaultValue]. */
    fun <T> get(key: String, defaultValue: T): T?
}
