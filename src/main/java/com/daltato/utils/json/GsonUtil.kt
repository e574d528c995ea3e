package com.daltato.utils.json

import java.lang.reflect.Type

/** The name some callers give [JsonUtils]. */
object GsonUtil {
    @JvmStatic
    fun toJson(any: Any?): String = JsonUtils.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = JsonUtils.fromJson(json, type)
}
