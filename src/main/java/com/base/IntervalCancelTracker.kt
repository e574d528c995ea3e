/*
 * Picks the next wait by passing normalInterval or cancelInterval to DateUtils.getMillisAfterDays.
 * increment counts calls in preferences under a key made from shareKey. Reaching maxCount resets
 * the count and arms a one-shot flag, so the next nextIntervalMillis call uses cancelInterval;
 * reset zeroes the stored count.
 */
package com.base

import android.content.Context
import com.base.util.SharedPrefsUtil
import com.base.util.helpers.DateUtils
import com.daltato.utils.LogUtils

class IntervalCancelTracker(
    private val context: Context,
    shareKey: String,
    private val normalInterval: Int,
    private val maxCount: Int,
    private val cancelInterval: Int,
) {
    private var count = 0
    private val storageKey = "KEY_INTERVALS_AND_CANCEL_TIME"
    private val counterKey =
        "${storageKey}_${shareKey}_CONTINUOUS_CANCEL_TIME"
    /**
     * Held only in memory, so an armed flag is lost when the instance is dropped.
     */
    private var shouldUseCancelTime = false

    init {
        loadCount()
    }

    fun loadCount() {
        val value = SharedPrefsUtil.get(context, storageKey, counterKey)
        if (!value.isNullOrEmpty()) {
            count = value.toInt()
        }
    }

    fun nextIntervalMillis(): Long {
        loadCount()
        LogUtils.logObject("IntervalsAndCancelTime : 已经 $count，当前$maxCount")
        return when {
            // With both values at zero this matches the normal branch, and increment never counts.
            maxCount == 0 && cancelInterval == 0 -> {
                DateUtils.getMillisAfterDays(normalInterval, 0)
            }

            shouldUseCancelTime -> {
                shouldUseCancelTime = false
                DateUtils.getMillisAfterDays(cancelInterval, 0)
            }

            else -> {
                DateUtils.getMillisAfterDays(normalInterval, 0)
            }
        }
    }

    fun increment() {
        loadCount()
        if (maxCount == 0 || cancelInterval == 0) return
        // For example, with maxCount 3 the first two calls store 1 and 2, and the third stores 0
        // and arms the flag.
        if (++count >= maxCount) {
            shouldUseCancelTime = true
            count = 0
        }
        SharedPrefsUtil.put(context, storageKey, counterKey, count.toString())
    }

    fun reset() {
        count = 0
        SharedPrefsUtil.put(context, storageKey, counterKey, "0")
    }
}

/** The name some callers give IntervalCancelTracker. */
typealias PopFrequencyConfig = IntervalCancelTracker
