/*
 * Wraps Gson for one-off conversion between JSON text and objects, creating a fresh Gson on every
 * call.
 */
package com.daltato.workandaccount.json

import com.google.gson.Gson

/**
 * Description: GsonUtils
 * */
object GsonUtils {

    fun <T> fromJson(jsonData: String, type: Class<T>): T {
        val gson = Gson()
        return gson.fromJson(jsonData, type)
    }

    fun toJson(ts: Any): String {
        val gson = Gson()
        return gson.toJson(ts)
    }
}
