/*
 * Keeps one value in a shared slot for handing objects between callers: put stores it, and take
 * returns it once and then clears the slot. Both only work on the main thread; off it, put is
 * ignored and take returns the default without clearing anything.
 */
package com.daltato.utils

object DataTransUtils{
    private var transferData: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> take(def: T? = null): T? {
        if(!MainThreadChecker.isMainThread()){
            LogUtils.logObject("DataTransUtils必须在UI线程操作")
            return def
        }
        try {
            val result = transferData ?: return def
            // T is erased, so this cast is not checked here; a wrong type surfaces where the
            // caller uses the value.
            return result as T
        } catch (e: Exception) {
            LogUtils.logObject("转换异常：${e.message ?: "异常信息为空"}")
            return def
        }finally {
            // Runs after both the null and the cast paths, so a second take after one put gets the
            // default.
            transferData = null
        }
    }

    fun <T> getData(): T? = take<T>()

    /** take without a type, for callers that cast the value themselves. */
    fun take(): Any? = take<Any>()

    fun put(value: Any?){
        if(!MainThreadChecker.isMainThread()){
            LogUtils.logObject("DataTransUtils必须在UI线程操作")
            return
        }
        transferData = value
    }
}
