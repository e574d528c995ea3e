/*
 * Counts per user and per calendar day by building the key from the user id followed by the
 * yyyyMMdd date, so each new day starts again at 0.
 */
package com.daltato.work.data

import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 当前用户今天查看过电话的找活名片数（ViewedPhoneNumberStore 标记新名片时加一）。
 */
class ResumeLookCounter {

    fun getLookCount(): Int = store.getInt(key(), 0) ?: 0

    fun add() {
        // Reads the count under today's key and writes it back plus one; e.g. 2 becomes 3.
        store.putInt(key(), getLookCount() + 1)
    }

    private fun key() = UserDataModel.getInstance().userId + SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())

    private companion object {
        // Opened on first use and shared by every instance.
        val store: KeyValueStore by lazy { StorageFactory.getStore("WORK_RESUME_LOOK_COUNT") }
    }
}
