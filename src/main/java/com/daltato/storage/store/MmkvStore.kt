/*
 * Adapts one MMKV instance to KeyValueStore by passing every call through MmkvHelper with that
 * instance, so the key, null and type checks live in one place. Instances are made only through
 * the companion factory, which opens either the library's default MMKV or one named by an id. MMKV
 * must already be initialized by MmkvInitializer.
 */
package com.daltato.storage.store

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import com.daltato.storage.core.MmkvHelper

/**
 * key-value 操作接口实现类
 */
internal class MmkvStore private constructor(private val mmkv: MMKV) : KeyValueStore {

    override fun putBoolean(key: String, value: Boolean): Boolean = MmkvHelper.put(mmkv, key, value)

    /**
     * Reading follows the class of defaultValue, so passing null returns null without consulting
     * storage.
     */
    override fun getBoolean(key: String, defaultValue: Boolean?): Boolean? =
        MmkvHelper.get(mmkv, key, defaultValue)

    override fun putInt(key: String, value: Int): Boolean = MmkvHelper.put(mmkv, key, value)

    override fun getInt(key: String, defaultValue: Int?): Int? =
        MmkvHelper.get(mmkv, key, defaultValue)

    override fun getLong(key: String, defaultValue: Long?): Long? =
        MmkvHelper.get(mmkv, key, defaultValue)

    override fun putString(key: String, value: String): Boolean =
        MmkvHelper.put(mmkv, key, value)

    override fun getString(key: String, defaultValue: String?): String? =
        MmkvHelper.get(mmkv, key, defaultValue)

    override fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? =
        MmkvHelper.getParcelable(mmkv, key, tClass, defaultValue)
    override fun putParcelable(key: String, value: Parcelable): Boolean =
        MmkvHelper.put(mmkv, key, value)

    override fun remove(key: String) = MmkvHelper.remove(mmkv, key)

    override fun <T> get(key: String, defaultValue: T): T? = MmkvHelper.get(mmkv, key, defaultValue)

    companion object MmkvStoreFactory {
        fun ofId(id: String): KeyValueStore = MmkvStore(MMKV.mmkvWithID(id))
        fun ofDefault(): KeyValueStore = MmkvStore(MMKV.defaultMMKV())
    }

}
