package com.base.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MapUtils {
    /** The fields of [obj] as name to value, read through its JSON form. */
    @JvmStatic
    fun parseMap(obj: Any?): HashMap<String, Any?> {
        val gson = Gson()
        return gson.fromJson(gson.toJson(obj), object : TypeToken<HashMap<String, Any?>>() {}.type) ?: HashMap()
    }
}
