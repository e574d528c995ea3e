/*
 * Returns a stored first-look timestamp. On the first call, or whenever the stored value is null
 * or still the "default" fallback, it formats the current time, saves it under the same key and
 * returns it, so later calls return that same string.
 */
package com.daltato.usercenternew.storage

import app.util.date.formatCurrentTime
import com.daltato.storage.StorageFactory

/**
 * Description: 第一次看的消息时间存取
 */

object FirstLookStore {

    fun getFirstLookTime(): String? {
        val firstLookWithMessageIsEmpty = "firstLookWithMessageIsEmpty"
        val setting = StorageFactory.instance.getService(KeyValueStore::class.java)
        var value = setting.get(firstLookWithMessageIsEmpty, "default")
        if (value == "default" || value == null) {
            value = formatCurrentTime(System.currentTimeMillis())
            setting.save(firstLookWithMessageIsEmpty, value)
        }
        return value
    }
}
