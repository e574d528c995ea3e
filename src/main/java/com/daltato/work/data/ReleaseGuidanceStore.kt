/*
 * Stores one timestamp per user id in a key-value service interface obtained from StorageFactory.
 * getShowTime falls back to 0 when nothing is stored, and saveShowTime writes the current clock.
 */
package com.daltato.work.data

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

/**
 * 发布引导弹窗上次展示的时间（毫秒），按用户记录；未展示过为 0。
 */
class ReleaseGuidanceStore private constructor() {

    interface ShowTimeStore {

        @GetAnnotation
        fun get(@KeyParam key: String, @GetParam defaultValue: Long): Long?

        @SaveAnnotation
        fun save(@KeyParam key: String, @SaveParam value: Long)
    }

    /**
     * Fetched from StorageFactory on every access rather than kept in a field.
     */
    private val store: ShowTimeStore
        get() = StorageFactory.getService(ShowTimeStore::class.java)

    /**
     * Both the default argument and the null fallback give 0, so callers never see null.
     */
    fun getShowTime(): Long = store.get(UserDataModel.getInstance().userId, 0L) ?: 0L

    fun saveShowTime() = store.save(UserDataModel.getInstance().userId, System.currentTimeMillis())

    companion object {
        private val instance = ReleaseGuidanceStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
