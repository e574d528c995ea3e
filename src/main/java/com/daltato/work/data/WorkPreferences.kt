/*
 * A process-wide singleton wrapping one key-value store named WORK_PREFERENCES, which opens lazily
 * on the first read or write. getString passes null as the default.
 */
package com.daltato.work.data

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

/**
 * 招工/找活列表的本地偏好（如上次选中的工种 JSON）。
 */
class WorkPreferences private constructor() {

    private val store: KeyValueStore by lazy { StorageFactory.getStore("WORK_PREFERENCES") }

    fun getString(key: String): String? = store.getString(key, null)

    fun putString(key: String, value: String) = store.putString(key, value)

    companion object {
        private val instance = WorkPreferences()

        @JvmStatic
        fun getInstance() = instance
    }
}
