package com.daltato.utils

import android.util.Log

/** One-argument logging under a fixed tag, through [LogUtils] (quiet unless LogUtils.debug). */
object LogUtil {
    private const val TAG = "LogUtil"

    @JvmStatic
    fun log(msg: String?) = LogUtils.d(TAG, msg ?: "")

    @JvmStatic
    fun d(msg: String?) = log(msg)

    @JvmStatic
    fun logError(e: Throwable?) = log(Log.getStackTraceString(e))
}
