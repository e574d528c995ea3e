/*
 * Keeps the on/off flag and the last display time of the top-up prompt in the key-value store
 * named pay_statistics, through one lazily created instance.
 */
package com.daltato.common.data.pay

import com.daltato.storage.StorageFactory
import com.daltato.storage.store.KeyValueStore

/**
 * 充值引导弹窗：开关与上次展示时间
 */
class PayStatisticsStore private constructor(private val store: KeyValueStore) {

    /** 未设置过时为开启 */
    fun isEnabled(): Boolean = store.getBoolean(KEY_ENABLED, true) ?: true

    /**
     * The time is kept as a string of epoch milliseconds; a missing or unparsable value reads as
     * 0.
     */
    fun getLastShowTime(): Long = store.getString(KEY_LAST_SHOW_TIME, "")?.toLongOrNull() ?: 0L

    fun saveShowTime() {
        store.putString(KEY_LAST_SHOW_TIME, System.currentTimeMillis().toString())
    }

    companion object {
        private const val KEY_ENABLED = "pay_statistics_enabled"
        private const val KEY_LAST_SHOW_TIME = "pay_statistics_last_show_time"

        private val store by lazy { PayStatisticsStore(StorageFactory.getStore("pay_statistics")) }

        @JvmStatic
        fun getInstance(): PayStatisticsStore = store
    }
}
