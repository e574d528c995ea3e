/*
 * Uses reflection to turn an object into a map from each declared field name to its value's
 * toString(). Only the class's own fields are read, not inherited ones. A field whose read throws
 * is left out of the map.
 */
package com.daltato.workandaccount.util.bitmap

import java.util.HashMap

object FieldMapper {
    fun toFieldMap(obj: Any): MutableMap<String, String> {
        val map = HashMap<String, String>()
        val declaredFields = obj.javaClass.declaredFields
        for (declaredField in declaredFields) {
            try {
                val originalAccessible = declaredField.isAccessible
                declaredField.isAccessible = true
                val valueStr = declaredField.get(obj).toString()
                val key =  declaredField.name
                map[key] = valueStr
                // Accessibility is restored only when the read succeeds; a field that throws stays
                // accessible.
                declaredField.isAccessible = originalAccessible
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return map
    }
}
